// Stand-in for ADF's oracle.adf.model.connection.url.ChallengeAuthentication: HTTP Basic or Digest credentials.
package oracle.adf.model.connection.url;

public class ChallengeAuthentication extends AuthenticationScheme {
  private final String _realm;
  private final boolean _digest;

  /**
   * @param realm the server's realm
   * @param digest true for Digest, false for Basic
   */
  public ChallengeAuthentication(String realm, boolean digest) {
    _realm = realm == null ? "" : realm;
    _digest = digest;
  }

  public String getRealm() {
    return _realm;
  }

  public boolean isDigest() {
    return _digest;
  }
}
