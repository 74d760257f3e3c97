// Stand-in for JDeveloper's oracle.ide.model.Node: a document of the project, by its URL.
package oracle.ide.model;

import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Node implements Element {
  private URL _url;

  public Node() {
  }

  public Node(URL url) {
    _url = url;
  }

  public URL getURL() {
    return _url;
  }

  public String getShortLabel() {
    return _url == null ? "" : URLFileSystem.getFileName(_url);
  }

  public String toString() {
    return String.valueOf(_url);
  }
}
