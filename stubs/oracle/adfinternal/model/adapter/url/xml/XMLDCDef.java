// Stand-in for ADF's oracle.adfinternal.model.adapter.url.xml.XMLDCDef: a URL data control over XML data,
// whose structure comes from its XSD: the first global element, or the one RootElement names.
package oracle.adfinternal.model.adapter.url.xml;

import java.io.IOException;
import java.io.InputStream;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.adapter.dataformat.xml.SchemaParser;
import oracle.adfinternal.model.adapter.url.SmartURL;
import oracle.adfinternal.model.adapter.url.URLDCDef;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLDCDef extends URLDCDef {
  private String _schemaLocation;
  private String _xslLocation;
  private String _rootElement;

  public XMLDCDef() {
    super(null);
  }

  /**
   * @param name the data control's name
   * @param schemaLocation the XSD's URL or path
   * @param xslLocation a stylesheet the data goes through, or empty
   */
  public XMLDCDef(String name, String schemaLocation, String xslLocation) {
    super(name);
    _schemaLocation = schemaLocation;
    _xslLocation = xslLocation;
  }

  public void setRootElement(String element) {
    _rootElement = element;
  }

  public void setXSLLocation(String location) {
    _xslLocation = location;
  }

  /**
   * @return the structure of the root element: an attribute per simple element or XML attribute, an accessor
   * per complex element, a collection where it may repeat
   */
  protected StructureDef buildDataStructure(String name, boolean[] isCollection) {
    Document xsd;
    try (InputStream in = new SmartURL(_schemaLocation).openStream()) {
      xsd = new SchemaParser().parse(in).getDocument();
    } catch (IOException e) {
      throw new AdapterException(e);
    }
    Element root = SchemaParser.findElement(xsd.getDocumentElement(), _rootElement);
    if (root == null) {
      throw new AdapterException("No element " + (_rootElement == null ? "" : _rootElement) + " in " + _schemaLocation);
    }
    _rootElement = root.getAttribute("name");
    return SchemaParser.buildStructure(xsd.getDocumentElement(), root, name + "." + _rootElement);
  }

  protected void writeFormat(Element def) {
    def.setAttribute("SourceType", "XML");
    set(def, "SchemaLocation", _schemaLocation);
    set(def, "TransformerLocation", _xslLocation);
    set(def, "RootElement", _rootElement);
  }

  protected void readFormat(Element def) {
    _schemaLocation = get(def, "SchemaLocation");
    _xslLocation = get(def, "TransformerLocation");
    _rootElement = get(def, "RootElement");
  }
}
