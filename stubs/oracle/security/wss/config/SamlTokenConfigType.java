// Stand-in for Oracle's oracle.security.wss.config.SamlTokenConfigType: a SAML token: subject, issuer, name
// format, confirmation method and authority.
package oracle.security.wss.config;

public class SamlTokenConfigType {
  private String _name;
  private String _issuerName;
  private String _nameFormat;
  private SubjectConfirmationMethodConfigType _subjectConfirmationMethod;
  private SamlAuthorityConfigType _samlAuthority;

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public String getIssuerName() {
    return _issuerName;
  }

  public void setIssuerName(String issuerName) {
    _issuerName = issuerName;
  }

  public String getNameFormat() {
    return _nameFormat;
  }

  public void setNameFormat(String nameFormat) {
    _nameFormat = nameFormat;
  }

  public SubjectConfirmationMethodConfigType getSubjectConfirmationMethod() {
    return _subjectConfirmationMethod;
  }

  public void setSubjectConfirmationMethod(SubjectConfirmationMethodConfigType subjectConfirmationMethod) {
    _subjectConfirmationMethod = subjectConfirmationMethod;
  }

  public SamlAuthorityConfigType getSamlAuthority() {
    return _samlAuthority;
  }

  public void setSamlAuthority(SamlAuthorityConfigType samlAuthority) {
    _samlAuthority = samlAuthority;
  }
}
