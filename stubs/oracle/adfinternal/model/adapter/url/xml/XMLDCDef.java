// Stand-in for ADF's oracle.adfinternal.model.adapter.url.xml.XMLDCDef: a URL data control over XML data,
// whose structure comes from its XSD: the first global element, or the one RootElement names.
package oracle.adfinternal.model.adapter.url.xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.XMLConstants;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.adapter.dataformat.xml.SchemaParser;
import oracle.adfinternal.model.adapter.url.SmartURL;
import oracle.adfinternal.model.adapter.url.URLDCDef;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLDCDef extends URLDCDef {
  private static final String XS = XMLConstants.W3C_XML_SCHEMA_NS_URI;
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

  public String getSchemaLocation() {
    return _schemaLocation;
  }

  public String getXSLLocation() {
    return _xslLocation;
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
    Element root = null;
    for (Node n = xsd.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, "element") && (root == null && _rootElement == null ||
                                 ((Element)n).getAttribute("name").equals(_rootElement))) {
        root = (Element)n;
      }
    }
    if (root == null) {
      throw new AdapterException("No element " + (_rootElement == null ? "" : _rootElement) + " in " + _schemaLocation);
    }
    _rootElement = root.getAttribute("name");
    return structure(xsd, root, name + "." + _rootElement, new HashSet<String>());
  }

  private StructureDef structure(Document xsd, Element element, String fullName, Set<String> open) {
    StructureDef s = new StructureDef(fullName);
    Element type = complexType(xsd, element);
    if (type == null || !open.add(fullName)) {
      return s;
    }
    for (Element e : descendants(type, "element")) {
      Element decl = e.hasAttribute("ref") ? global(xsd, "element", e.getAttribute("ref")) : e;
      String name = decl.getAttribute("name");
      boolean many = "unbounded".equals(e.getAttribute("maxOccurs")) ||
                     e.hasAttribute("maxOccurs") && Integer.parseInt(e.getAttribute("maxOccurs")) > 1;
      if (complexType(xsd, decl) == null) {
        s.addAttribute(new AttributeDef(name, s, javaType(decl.getAttribute("type"))));
      } else {
        AccessorDef accessor = new AccessorDef(name, s, many);
        accessor.setStructure(structure(xsd, decl, fullName + "." + name, open));
        s.addAccessor(accessor);
      }
    }
    for (Element a : descendants(type, "attribute")) {
      s.addAttribute(new AttributeDef(a.getAttribute("name"), s, javaType(a.getAttribute("type"))));
    }
    return s;
  }

  private static Element complexType(Document xsd, Element element) {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, "complexType")) {
        return (Element)n;
      }
    }
    return element.hasAttribute("type") ? global(xsd, "complexType", element.getAttribute("type")) : null;
  }

  /** The elements of a kind in a type's content model, not inside the nested elements' own types. */
  private static java.util.List<Element> descendants(Element type, String kind) {
    java.util.List<Element> found = new java.util.ArrayList<Element>();
    for (Node n = type.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, kind)) {
        found.add((Element)n);
      } else if (n instanceof Element && !isXs(n, "element")) {
        found.addAll(descendants((Element)n, kind));
      }
    }
    return found;
  }

  private static Element global(Document xsd, String kind, String qname) {
    String local = qname.substring(qname.indexOf(':') + 1);
    for (Node n = xsd.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, kind) && ((Element)n).getAttribute("name").equals(local)) {
        return (Element)n;
      }
    }
    return null;
  }

  private static boolean isXs(Node n, String name) {
    return n instanceof Element && XS.equals(n.getNamespaceURI()) && name.equals(n.getLocalName());
  }

  private static String javaType(String xsType) {
    String t = xsType.substring(xsType.indexOf(':') + 1);
    switch (t) {
      case "int": case "integer": case "short": case "byte": case "positiveInteger": case "nonNegativeInteger":
        return "java.lang.Integer";
      case "long":
        return "java.lang.Long";
      case "decimal":
        return "java.math.BigDecimal";
      case "double": case "float":
        return "java.lang.Double";
      case "boolean":
        return "java.lang.Boolean";
      case "date": case "dateTime": case "time":
        return "java.util.Date";
      default:
        return "java.lang.String";
    }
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
