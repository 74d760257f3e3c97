// Stand-in for the Oracle XDK's oracle.xml.parser.v2.DOMParser: parses with the JDK's parser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class DOMParser {
  private boolean _preserveWhitespace = true;
  private XMLDocument _document;

  /**
   * @param preserve false to drop the text nodes that are only white space
   */
  public void setPreserveWhitespace(boolean preserve) {
    _preserveWhitespace = preserve;
  }

  /**
   * @param in the XML to parse
   * @throws XMLParseException if it is not well-formed
   */
  public void parse(InputStream in) throws XMLParseException, IOException {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document doc = f.newDocumentBuilder().parse(in);
      if (!_preserveWhitespace) {
        strip(doc.getDocumentElement());
      }
      _document = new XMLDocument(doc);
    } catch (SAXException e) {
      throw new XMLParseException(e.getMessage());
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  public XMLDocument getDocument() {
    return _document;
  }

  private static void strip(Node node) {
    for (Node child = node.getFirstChild(); child != null; ) {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
        node.removeChild(child);
      } else {
        strip(child);
      }
      child = next;
    }
  }
}
