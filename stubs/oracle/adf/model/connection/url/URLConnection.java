// Stand-in for ADF's oracle.adf.model.connection.url.URLConnection: a named connection to a URL, kept in the
// connection context by its JNDI reference.
package oracle.adf.model.connection.url;

import java.net.URL;
import java.util.Map;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;

public abstract class URLConnection implements Referenceable {
  private final String _name;
  private final URL _url;
  private final AuthenticationScheme _authentication;

  protected URLConnection(String name, URL url, AuthenticationScheme authentication) {
    _name = name;
    _url = url;
    _authentication = authentication;
  }

  public String getName() {
    return _name;
  }

  public URL getURL() {
    return _url;
  }

  /**
   * @return the credentials, or null for none
   */
  public AuthenticationScheme getAuthenticationScheme() {
    return _authentication;
  }

  /**
   * Makes the connection ready to use.
   */
  public abstract void open();

  /**
   * @return what reads the URL: an HTTPClient.HTTPConnection, or a FileInteraction
   */
  public abstract Object getInteraction();

  public void close() {
  }

  public void release() {
  }

  /**
   * @return the URL and credentials, as URLProviderFactory reads them back
   */
  public Reference getReference() {
    Reference ref = new Reference(getClass().getName(), URLProviderFactory.class.getName(), null);
    ref.add(new StringRefAddr("url", _url.toString()));
    if (_authentication instanceof ChallengeAuthentication) {
      ChallengeAuthentication auth = (ChallengeAuthentication)_authentication;
      Map credentials = auth.getCredentials();
      ref.add(new StringRefAddr("realm", auth.getRealm()));
      ref.add(new StringRefAddr("digest", String.valueOf(auth.isDigest())));
      ref.add(new StringRefAddr("username", (String)credentials.get("username")));
      ref.add(new StringRefAddr("password", (String)credentials.get("password")));
    }
    return ref;
  }
}
