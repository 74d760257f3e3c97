// Stand-in for the Oracle XDK's oracle.xml.parser.v2.XMLDocument: a DOM document, kept in the JDK's DOM.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This stub wraps a JDK DOM Document instead of being one, unlike the Oracle XDK class, which
 * itself implements org.w3c.dom.Document; here, DOM methods other than the two create methods are
 * reached through getDocument.
 */
public class XMLDocument {
  private final Document _document;

  /**
   * An empty document.
   */
  public XMLDocument() {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      _document = f.newDocumentBuilder().newDocument();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  public XMLDocument(Document document) {
    _document = document;
  }

  /**
   * @return the JDK's DOM of the document
   */
  public Document getDocument() {
    return _document;
  }

  public Element createElementNS(String namespace, String name) {
    return _document.createElementNS(namespace, name);
  }

  public Element createElement(String name) {
    return _document.createElement(name);
  }

  /**
   * Writes the document, indented, in UTF-8.
   * @param out where to
   */
  public void print(OutputStream out) {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      out.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n".getBytes(StandardCharsets.UTF_8));
      t.transform(new DOMSource(_document), new StreamResult(out));
    } catch (TransformerException | IOException e) {
      throw new IllegalStateException(e);
    }
  }
}
