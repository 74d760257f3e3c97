// Stand-in for Oracle's oracle.security.wss.config.UsernameTokenConfigType: a username token: the user name,
// password, its type, and whether a nonce and a creation time go with it.
package oracle.security.wss.config;

public class UsernameTokenConfigType {
  private String _name;
  private String _password;
  private String _passwordType;
  private boolean _addNonce;
  private boolean _addCreated;

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public String getPassword() {
    return _password;
  }

  public void setPassword(String password) {
    _password = password;
  }

  public String getPasswordType() {
    return _passwordType;
  }

  public void setPasswordType(String passwordType) {
    _passwordType = passwordType;
  }

  public boolean isAddNonce() {
    return _addNonce;
  }

  public void setAddNonce(boolean addNonce) {
    _addNonce = addNonce;
  }

  public boolean isAddCreated() {
    return _addCreated;
  }

  public void setAddCreated(boolean addCreated) {
    _addCreated = addCreated;
  }
}
