// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode: an ejb-jar.xml, in a folder or a jar.
package oracle.jdeveloper.xml.j2ee.ejb;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class EjbJarNode extends Node {
  public EjbJarNode(URL url) {
    super(url);
  }

  /**
   * This stub reads and parses the file again on every call and keeps no parsed document between
   * calls, so each getter sees the file as it is on disk.
   */
  private Document read() {
    try (InputStream in = getURL().openStream()) {
      DOMParser parser = new DOMParser();
      parser.setPreserveWhitespace(false);
      parser.parse(in);
      return parser.getDocument().getDocument();
    } catch (IOException | XMLParseException e) {
      throw new IllegalStateException("Cannot read " + getURL() + ": " + e.getMessage(), e);
    }
  }

  /**
   * @return the EJB version: the root's version attribute, or the one its DTD names
   */
  public String getDescriptorVersion() {
    Document doc = read();
    String version = doc.getDocumentElement().getAttribute("version");
    DocumentType type = doc.getDoctype();
    if (version.isEmpty() && type != null && type.getPublicId() != null) {
      version = type.getPublicId().contains("2.0") ? "2.0" : type.getPublicId().contains("1.1") ? "1.1" : "";
    }
    return version;
  }

  public EjbJar getEjbJar() {
    return new EjbJar(read().getDocumentElement());
  }
}
