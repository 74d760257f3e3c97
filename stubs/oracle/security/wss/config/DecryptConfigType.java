// Stand-in for Oracle's oracle.security.wss.config.DecryptConfigType: decryption of the response body.
package oracle.security.wss.config;

public class DecryptConfigType {
  private boolean _encryptBody;

  public boolean isEncryptBody() {
    return _encryptBody;
  }

  public void setEncryptBody(boolean encryptBody) {
    _encryptBody = encryptBody;
  }
}
