// Stand-in for Oracle's oracle.security.wss.config.KeyConfigType: a key of a key store: its alias and password.
package oracle.security.wss.config;

public class KeyConfigType {
  private String _alias;
  private String _keyPass;

  public String getAlias() {
    return _alias;
  }

  public void setAlias(String alias) {
    _alias = alias;
  }

  public String getKeyPass() {
    return _keyPass;
  }

  public void setKeyPass(String keyPass) {
    _keyPass = keyPass;
  }
}
