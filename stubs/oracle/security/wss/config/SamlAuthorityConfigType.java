// Stand-in for Oracle's oracle.security.wss.config.SamlAuthorityConfigType: the SAML authority that issues the
// assertions.
package oracle.security.wss.config;

public class SamlAuthorityConfigType {
  private String _endpointAddress;
  private String _authUserName;
  private String _authPassword;
  private boolean _requireSignature;

  public String getEndpointAddress() {
    return _endpointAddress;
  }

  public void setEndpointAddress(String endpointAddress) {
    _endpointAddress = endpointAddress;
  }

  public String getAuthUserName() {
    return _authUserName;
  }

  public void setAuthUserName(String authUserName) {
    _authUserName = authUserName;
  }

  public String getAuthPassword() {
    return _authPassword;
  }

  public void setAuthPassword(String authPassword) {
    _authPassword = authPassword;
  }

  public boolean isRequireSignature() {
    return _requireSignature;
  }

  public void setRequireSignature(boolean requireSignature) {
    _requireSignature = requireSignature;
  }
}
