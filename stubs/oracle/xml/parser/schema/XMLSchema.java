// Stand-in for the Oracle XDK's oracle.xml.parser.schema.XMLSchema: a parsed XML schema, as the JDK's
// javax.xml.validation Schema and its DOM.
package oracle.xml.parser.schema;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;

public class XMLSchema {
  private final Schema _schema;
  private final Document _document;

  public XMLSchema(Schema schema, Document document) {
    _schema = schema;
    _document = document;
  }

  public Schema getSchema() {
    return _schema;
  }

  /**
   * @return the schema document
   */
  public Document getDocument() {
    return _document;
  }
}
