// Stand-in for Oracle's oracle.security.wss.config.KeyStoreConfigType: a key store: its path, password and type.
package oracle.security.wss.config;

public class KeyStoreConfigType {
  private String _path;
  private String _storePass;
  private String _type;

  public String getPath() {
    return _path;
  }

  public void setPath(String path) {
    _path = path;
  }

  public String getStorePass() {
    return _storePass;
  }

  public void setStorePass(String storePass) {
    _storePass = storePass;
  }

  public String getType() {
    return _type;
  }

  public void setType(String type) {
    _type = type;
  }
}
