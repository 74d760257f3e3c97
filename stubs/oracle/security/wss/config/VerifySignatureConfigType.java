// Stand-in for Oracle's oracle.security.wss.config.VerifySignatureConfigType: verifying the signature of the
// response, and its timestamp.
package oracle.security.wss.config;

public class VerifySignatureConfigType {
  private boolean _signBody;
  private TimestampConfigType _verifyTimestamp;

  public void setSignBody(boolean signBody) {
    _signBody = signBody;
  }

  public TimestampConfigType getVerifyTimestamp() {
    return _verifyTimestamp;
  }

  public void setVerifyTimestamp(TimestampConfigType verifyTimestamp) {
    _verifyTimestamp = verifyTimestamp;
  }
}
