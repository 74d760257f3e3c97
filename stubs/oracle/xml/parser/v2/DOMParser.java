// Stand-in for the Oracle XDK's oracle.xml.parser.v2.DOMParser: parses with the JDK's parser.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.dom.DOMSource;

import oracle.xml.parser.schema.XMLSchema;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class DOMParser {
  /** The attribute whose XMLSchema value makes parse validate the document. */
  public static final String SCHEMA_OBJECT = "oracle.xml.parser.XMLParser.SchemaObject";

  private boolean _preserveWhitespace = true;
  private XMLSchema _schema;
  private XMLDocument _document;

  /**
   * @param name SCHEMA_OBJECT, with an XMLSchema to validate against; other attributes are not used
   * @param value the value
   */
  public void setAttribute(String name, Object value) {
    if (SCHEMA_OBJECT.equals(name)) {
      _schema = (XMLSchema)value;
    }
  }

  /**
   * @param preserve false to drop the text nodes that are only white space
   */
  public void setPreserveWhitespace(boolean preserve) {
    _preserveWhitespace = preserve;
  }

  /**
   * @param in the XML to parse
   * @throws XMLParseException if it is not well-formed, or not valid against the schema set
   */
  public void parse(InputStream in) throws XMLParseException, IOException {
    try {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Document doc = f.newDocumentBuilder().parse(in);
      if (_schema != null) {
        _schema.getSchema().newValidator().validate(new DOMSource(doc));
      }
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
