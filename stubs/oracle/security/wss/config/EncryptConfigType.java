// Stand-in for Oracle's oracle.security.wss.config.EncryptConfigType: encryption of the request: the body, for a
// recipient key, with a method.
package oracle.security.wss.config;

public class EncryptConfigType {
  private boolean _encryptBody;
  private KeyConfigType _recipientKey;
  private String _encryptionMethod;

  public void setEncryptBody(boolean encryptBody) {
    _encryptBody = encryptBody;
  }

  public KeyConfigType getRecipientKey() {
    return _recipientKey;
  }

  public void setRecipientKey(KeyConfigType recipientKey) {
    _recipientKey = recipientKey;
  }

  public String getEncryptionMethod() {
    return _encryptionMethod;
  }

  public void setEncryptionMethod(String encryptionMethod) {
    _encryptionMethod = encryptionMethod;
  }
}
