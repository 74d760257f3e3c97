// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode:
// the project's DataControls.dcx, one AdapterDataControl element per data control.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.objects.Configuration;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DataControlConfigurationNode extends Node {
  /** The namespace of the DataControls.dcx root. */
  public static final String CONFIG_NS = "http://xmlns.oracle.com/adfm/configuration";
  /** The namespace of the data control entries. */
  public static final String DC_NS = "http://xmlns.oracle.com/adfm/datacontrol";

  private XMLDocument _document;

  public DataControlConfigurationNode(URL url) {
    super(url);
  }

  /**
   * @return the document, read from the file, or new with no data control
   */
  public Document getDocument() {
    if (_document == null) {
      File file = getFile();
      if (file.exists()) {
        try (InputStream in = new FileInputStream(file)) {
          DOMParser parser = new DOMParser();
          parser.setPreserveWhitespace(false);
          parser.parse(in);
          _document = parser.getDocument();
        } catch (IOException | XMLParseException e) {
          throw new IllegalStateException("Cannot read " + file + ": " + e.getMessage(), e);
        }
      } else {
        _document = new XMLDocument();
        Element root = _document.createElementNS(CONFIG_NS, "DataControlConfigs");
        root.setAttribute("id", "DataControls");
        _document.getDocument().appendChild(root);
      }
    }
    return _document.getDocument();
  }

  /**
   * Writes the document to the file.
   */
  public void save() {
    getDocument();
    getFile().getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(getFile())) {
      _document.print(out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * @return the AdapterDataControl elements
   */
  public List<Element> getDataControlElements() {
    List<Element> list = new ArrayList<Element>();
    NodeList nodes = getDocument().getDocumentElement().getElementsByTagNameNS("*", "AdapterDataControl");
    for (int i = 0; i < nodes.getLength(); i++) {
      list.add((Element)nodes.item(i));
    }
    return list;
  }

  /**
   * @param id a data control's name
   * @return its element, or null
   */
  public Element findDataControlElement(String id) {
    for (Element e : getDataControlElements()) {
      if (e.getAttribute("id").equals(id)) {
        return e;
      }
    }
    return null;
  }

  /**
   * Adds a data control's entry, in place of one of the same name.
   * @param id the name
   * @param implDef the class of its definition
   * @param beanClass the name of its structure
   * @param creatableTypes the classes of its collections' elements
   * @param source an element whose children are the definition's settings
   * @return the entry
   */
  public Element putDataControl(String id, String implDef, String beanClass, List<String> creatableTypes,
                                org.w3c.dom.Node source) {
    Document doc = getDocument();
    Element dc = doc.createElementNS(DC_NS, "AdapterDataControl");
    dc.setAttribute("id", id);
    dc.setAttribute("ImplDef", implDef);
    dc.setAttribute("BeanClass", beanClass);
    Element src = doc.createElementNS(DC_NS, "Source");
    for (org.w3c.dom.Node n = source == null ? null : source.getFirstChild(); n != null; n = n.getNextSibling()) {
      src.appendChild(doc.importNode(n, true));
    }
    dc.appendChild(src);
    Element types = doc.createElementNS(DC_NS, "CreatableTypes");
    for (String type : creatableTypes) {
      Element t = doc.createElementNS(DC_NS, "TypeInfo");
      t.setAttribute("FullName", type);
      types.appendChild(t);
    }
    dc.appendChild(types);
    Element old = findDataControlElement(id);
    if (old != null) {
      doc.getDocumentElement().replaceChild(dc, old);
    } else {
      doc.getDocumentElement().appendChild(dc);
    }
    return dc;
  }

  /**
   * @return the data controls as the design-time model sees them
   */
  public Configuration getConfiguration() {
    return new Configuration(this);
  }

  private File getFile() {
    return new File(URLFileSystem.getPlatformPathName(getURL()));
  }
}
