// Stand-in for ADF's oracle.adf.model.connection.url.AuthenticationScheme: how a URL connection authenticates.
package oracle.adf.model.connection.url;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthenticationScheme {
  private final Map _credentials = new HashMap();

  /**
   * @param credentials "username" and "password"
   */
  public void loadCredentials(Map credentials) {
    _credentials.putAll(credentials);
  }

  public Map getCredentials() {
    return _credentials;
  }
}
