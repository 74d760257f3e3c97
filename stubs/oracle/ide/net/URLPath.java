// Stand-in for JDeveloper's oracle.ide.net.URLPath: a list of folder and jar URLs.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath {
  private final List<URL> _entries = new ArrayList<URL>();

  public void add(URL url) {
    _entries.add(url);
  }

  public void add(URLPath path) {
    _entries.addAll(path._entries);
  }

  public URL[] getEntries() {
    return _entries.toArray(new URL[_entries.size()]);
  }

  /**
   * @param url a file
   * @return its path relative to the first entry that holds it, or its whole path
   */
  public String toRelativePath(URL url) {
    for (URL entry : _entries) {
      String base = entry.toString().endsWith("/") ? entry.toString() : entry + "/";
      if (url.toString().startsWith(base)) {
        return url.toString().substring(base.length());
      }
    }
    return url.getPath();
  }
}
