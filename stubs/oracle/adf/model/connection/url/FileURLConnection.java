// Stand-in for ADF's oracle.adf.model.connection.url.FileURLConnection: a URL connection to a file: URL.
package oracle.adf.model.connection.url;

import java.net.URL;

public class FileURLConnection extends URLConnection {
  public FileURLConnection(String name, URL url, AuthenticationScheme authentication) {
    super(name, url, authentication);
  }

  public void open() {
  }

  public Object getInteraction() {
    return new FileInteraction(getURL());
  }
}
