// Stand-in for ADF's oracle.adf.model.adapter.dataformat.xml.SchemaParser: reads an XML schema (JDK's javax.xml)
// and makes the structure of its elements.
package oracle.adf.model.adapter.dataformat.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.SchemaFactory;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class SchemaParser {
  private static final String XS = XMLConstants.W3C_XML_SCHEMA_NS_URI;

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
      if (!XS.equals(doc.getDocumentElement().getNamespaceURI())) {
        throw new AdapterException("Not an XML schema: " + doc.getDocumentElement().getNodeName());
      }
      return new XMLSchema(SchemaFactory.newInstance(XS).newSchema(new DOMSource(doc)), doc);
    } catch (IOException | XMLParseException | SAXException e) {
      throw new AdapterException("Invalid XML schema: " + e.getMessage());
    }
  }

  /**
   * @param schema an xs:schema element
   * @param name a global element's name, or null for the first
   * @return the element's declaration, or null
   */
  public static Element findElement(Element schema, String name) {
    for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, "element") && (name == null || ((Element)n).getAttribute("name").equals(name))) {
        return (Element)n;
      }
    }
    return null;
  }

  /**
   * The structure of an element: an attribute per simple element or XML
   * attribute, an accessor per complex element, a collection where it may repeat.
   * @param schema the xs:schema element the declaration is in
   * @param element the element's declaration
   * @param fullName the structure's name; nested ones add their element's name
   * @return the structure
   */
  public static StructureDef buildStructure(Element schema, Element element, String fullName) {
    return structure(schema, element, fullName, new HashSet<String>());
  }

  private static StructureDef structure(Element schema, Element element, String fullName, Set<String> open) {
    StructureDef s = new StructureDef(fullName);
    Element type = complexType(schema, element);
    if (type == null || !open.add(fullName)) {
      return s;
    }
    for (Element e : contentOf(type, "element")) {
      Element decl = e.hasAttribute("ref") ? global(schema, "element", e.getAttribute("ref")) : e;
      String name = decl.getAttribute("name");
      if (complexType(schema, decl) == null) {
        s.addAttribute(new AttributeDef(name, s, javaType(decl.getAttribute("type"))));
      } else {
        AccessorDef accessor = new AccessorDef(name, s, isRepeated(e));
        accessor.setStructure(structure(schema, decl, fullName + "." + name, open));
        s.addAccessor(accessor);
      }
    }
    for (Element a : contentOf(type, "attribute")) {
      s.addAttribute(new AttributeDef(a.getAttribute("name"), s, javaType(a.getAttribute("type"))));
    }
    return s;
  }

  /**
   * @return true if the element may occur more than once
   */
  public static boolean isRepeated(Element element) {
    String max = element.getAttribute("maxOccurs");
    return "unbounded".equals(max) || !max.isEmpty() && Integer.parseInt(max) > 1;
  }

  /**
   * @return the element's complex type, inline or global, or null for a simple element
   */
  public static Element complexType(Element schema, Element element) {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, "complexType")) {
        return (Element)n;
      }
    }
    return element.hasAttribute("type") ? global(schema, "complexType", element.getAttribute("type")) : null;
  }

  /**
   * @return the declarations of a kind in a type's content model, not inside the nested elements' own types
   */
  public static List<Element> contentOf(Element type, String kind) {
    List<Element> found = new ArrayList<Element>();
    for (Node n = type.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, kind)) {
        found.add((Element)n);
      } else if (n instanceof Element && !isXs(n, "element")) {
        found.addAll(contentOf((Element)n, kind));
      }
    }
    return found;
  }

  private static Element global(Element schema, String kind, String qname) {
    String local = qname.substring(qname.indexOf(':') + 1);
    for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (isXs(n, kind) && ((Element)n).getAttribute("name").equals(local)) {
        return (Element)n;
      }
    }
    return null;
  }

  private static boolean isXs(Node n, String name) {
    return n instanceof Element && XS.equals(n.getNamespaceURI()) && name.equals(n.getLocalName());
  }

  /**
   * @param xsType a built-in XML schema type, maybe prefixed
   * @return the Java type of its values
   */
  public static String javaType(String xsType) {
    switch (xsType.substring(xsType.indexOf(':') + 1)) {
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
}
