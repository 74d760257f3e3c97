// Stand-in for ADF's oracle.adf.model.connection.url.HttpURLConnection: a URL connection over HTTP, through the
// served HTTPClient package, with Basic or Digest credentials.
package oracle.adf.model.connection.url;

import java.net.URL;
import java.util.Map;

import HTTPClient.HTTPConnection;
import HTTPClient.ProtocolNotSuppException;

import oracle.adf.model.adapter.AdapterException;

public class HttpURLConnection extends URLConnection {
  private HTTPConnection _connection;

  public HttpURLConnection(String name, URL url, AuthenticationScheme authentication) {
    super(name, url, authentication);
  }

  public void open() {
    try {
      _connection = new HTTPConnection(getURL());
    } catch (ProtocolNotSuppException e) {
      throw new AdapterException(e);
    }
    _connection.setAllowUserInteraction(false);
    if (getAuthenticationScheme() instanceof ChallengeAuthentication) {
      ChallengeAuthentication auth = (ChallengeAuthentication)getAuthenticationScheme();
      Map credentials = auth.getCredentials();
      String user = (String)credentials.get("username");
      String password = (String)credentials.get("password");
      if (auth.isDigest()) {
        _connection.addDigestAuthorization(auth.getRealm(), user, password);
      } else {
        _connection.addBasicAuthorization(auth.getRealm(), user, password);
      }
    }
  }

  /**
   * @return the HTTPClient connection to the URL's host, open() first
   */
  public Object getInteraction() {
    return _connection;
  }

  public void close() {
    if (_connection != null) {
      _connection.stop();
    }
  }
}
