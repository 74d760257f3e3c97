// Stand-in for ADF's oracle.adfinternal.model.adapter.url.SmartURL: a URL, or a file path relative to the
// active project's folder.
package oracle.adfinternal.model.adapter.url;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class SmartURL {
  private final URL _url;

  public SmartURL(String location) {
    URL url;
    try {
      url = new URL(location.trim());
    } catch (MalformedURLException e) {
      File f = new File(location.trim());
      if (!f.isAbsolute() && Ide.getActiveProject() != null) {
        f = new File(URLFileSystem.getPlatformPathName(Ide.getActiveProject().getURL()), location.trim());
      }
      url = URLFactory.newFileURL(f);
    }
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  public InputStream openStream() throws IOException {
    return _url.openStream();
  }
}
