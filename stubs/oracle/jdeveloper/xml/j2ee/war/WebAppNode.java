// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.war.WebAppNode: a project's web.xml,
// public_html/WEB-INF/web.xml in the project folder.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Element;

public class WebAppNode extends Node {
  private XMLDocument _document;

  public WebAppNode(URL url) {
    super(url);
  }

  /**
   * @param project a project
   * @param create true to make a web.xml where the project has none
   * @param open not used
   * @return the project's web.xml, or null if it has none and create is false
   * @throws DeployException if the web.xml does not parse
   */
  public static WebAppNode findOrCreateIn(Project project, boolean create, boolean open) throws DeployException {
    WebAppNode node = new WebAppNode(project.getURL("public_html/WEB-INF/web.xml"));
    File file = node.getFile();
    if (file.exists()) {
      try (InputStream in = new FileInputStream(file)) {
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        parser.parse(in);
        node._document = parser.getDocument();
      } catch (IOException | XMLParseException e) {
        throw new DeployException("Cannot read " + file, e);
      }
    } else if (create) {
      node._document = new XMLDocument();
      Element root = node._document.createElementNS("http://java.sun.com/xml/ns/j2ee", "web-app");
      root.setAttribute("version", "2.4");
      node._document.getDocument().appendChild(root);
    } else {
      return null;
    }
    return node;
  }

  public WebApp getWebApp() {
    return new WebApp(_document.getDocument().getDocumentElement());
  }

  /**
   * Saves the web.xml.
   * @throws IOException if it cannot be written
   */
  public void commit() throws IOException {
    getFile().getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(getFile())) {
      _document.print(out);
    }
  }

  private File getFile() {
    return new File(URLFileSystem.getPlatformPathName(getURL()));
  }
}
