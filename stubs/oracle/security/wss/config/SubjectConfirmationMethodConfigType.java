// Stand-in for Oracle's oracle.security.wss.config.SubjectConfirmationMethodConfigType: how a SAML subject is
// confirmed.
package oracle.security.wss.config;

public class SubjectConfirmationMethodConfigType {
  private String _confirmationMethod;

  public String getConfirmationMethod() {
    return _confirmationMethod;
  }

  public void setConfirmationMethod(String confirmationMethod) {
    _confirmationMethod = confirmationMethod;
  }
}
