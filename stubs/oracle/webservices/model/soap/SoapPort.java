// Stand-in for Oracle's oracle.webservices.model.soap.SoapPort: the SOAP extension of a port: its endpoint
// and HTTP credentials.
package oracle.webservices.model.soap;

public class SoapPort {
  /** The extension type of a port's SOAP settings. */
  public static final Object EXTENSION_TYPE = SoapPort.class;

  private String _addressUrl;
  private String _username;
  private String _password;

  public String getAddressUrl() {
    return _addressUrl;
  }

  public void setAddressUrl(String url) {
    _addressUrl = url;
  }

  public String getUsername() {
    return _username;
  }

  public void setUsername(String username) {
    _username = username;
  }

  public String getPassword() {
    return _password;
  }

  public void setPassword(String password) {
    _password = password;
  }
}
