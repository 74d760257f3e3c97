// Stand-in for Oracle's oracle.security.wss.config.SignatureConfigType: signing of the request: the body, the
// method, and a timestamp.
package oracle.security.wss.config;

public class SignatureConfigType {
  private boolean _signBody;
  private String _signatureMethod;
  private TimestampConfigType _addTimestamp;

  public void setSignBody(boolean signBody) {
    _signBody = signBody;
  }

  public String getSignatureMethod() {
    return _signatureMethod;
  }

  public void setSignatureMethod(String signatureMethod) {
    _signatureMethod = signatureMethod;
  }

  public TimestampConfigType getAddTimestamp() {
    return _addTimestamp;
  }

  public void setAddTimestamp(TimestampConfigType addTimestamp) {
    _addTimestamp = addTimestamp;
  }
}
