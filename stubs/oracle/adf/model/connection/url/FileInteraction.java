// Stand-in for ADF's oracle.adf.model.connection.url.FileInteraction: reads the file of a file: URL connection.
package oracle.adf.model.connection.url;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FileInteraction {
  private final URL _url;

  public FileInteraction(URL url) {
    _url = url;
  }

  /**
   * @return the file's content
   * @throws IOException if it cannot be read
   */
  public InputStream getInputStream() throws IOException {
    return _url.openStream();
  }
}
