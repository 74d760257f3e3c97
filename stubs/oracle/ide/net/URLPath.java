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
}
