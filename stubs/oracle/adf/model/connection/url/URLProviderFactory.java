// Stand-in for ADF's oracle.adf.model.connection.url.URLProviderFactory: makes URL connections, from the
// wizard's attributes or from their JNDI reference.
package oracle.adf.model.connection.url;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.spi.ObjectFactory;

import oracle.adf.model.adapter.AdapterException;

public class URLProviderFactory implements ObjectFactory {
  /**
   * @param attrs "name", "url" and maybe "authentication" (an AuthenticationScheme)
   * @param env not used
   * @return an HttpURLConnection for http: and https: URLs, else a FileURLConnection
   */
  public Object newInstance(Attributes attrs, Hashtable env) {
    String name;
    String url;
    AuthenticationScheme scheme;
    URL u;
    try {
      name = (String)attrs.get("name").get();
      url = (String)attrs.get("url").get();
      Attribute auth = attrs.get("authentication");
      scheme = auth == null ? null : (AuthenticationScheme)auth.get();
      u = new URL(url);
    } catch (NamingException | MalformedURLException e) {
      throw new AdapterException("No URL connection: " + e.getMessage());
    }
    return u.getProtocol().startsWith("http") ? new HttpURLConnection(name, u, scheme) :
           new FileURLConnection(name, u, scheme);
  }

  /**
   * @param ref a URL connection's reference
   * @param name its name in the context
   * @return the connection
   */
  public Object getObjectInstance(Object ref, Name name, Context ctx, Hashtable env) throws NamingException {
    Reference reference = (Reference)ref;
    javax.naming.directory.BasicAttributes attrs = new javax.naming.directory.BasicAttributes();
    attrs.put("name", name.toString());
    attrs.put("url", reference.get("url").getContent());
    RefAddr realm = reference.get("realm");
    if (realm != null) {
      ChallengeAuthentication auth =
        new ChallengeAuthentication((String)realm.getContent(),
                                    Boolean.parseBoolean((String)reference.get("digest").getContent()));
      Map credentials = new HashMap();
      credentials.put("username", reference.get("username").getContent());
      credentials.put("password", reference.get("password").getContent());
      auth.loadCredentials(credentials);
      attrs.put("authentication", auth);
    }
    return newInstance(attrs, env);
  }
}
