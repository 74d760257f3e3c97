// Stand-in for ADF's oracle.adf.model.adapter.dataformat.xml.SchemaParser: reads an XML schema (JDK's javax.xml).
package oracle.adf.model.adapter.dataformat.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.SchemaFactory;

import oracle.adf.model.adapter.AdapterException;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class SchemaParser {
  /**
   * @param in the schema
   * @return it, parsed and compiled
   * @throws AdapterException if it is no valid schema
   */
  public XMLSchema parse(InputStream in) {
    try {
      byte[] bytes = in.readAllBytes();
      DOMParser parser = new DOMParser();
      parser.setPreserveWhitespace(false);
      parser.parse(new ByteArrayInputStream(bytes));
      Document doc = parser.getDocument().getDocument();
      if (!XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(doc.getDocumentElement().getNamespaceURI())) {
        throw new AdapterException("Not an XML schema: " + doc.getDocumentElement().getNodeName());
      }
      return new XMLSchema(SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
                             .newSchema(new DOMSource(doc)), doc);
    } catch (IOException | XMLParseException | SAXException e) {
      throw new AdapterException("Invalid XML schema: " + e.getMessage());
    }
  }
}
