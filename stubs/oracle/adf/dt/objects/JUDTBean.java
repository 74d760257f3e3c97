// Stand-in for JDeveloper's oracle.adf.dt.objects.JUDTBean: a bean definition file of the project, read back.
package oracle.adf.dt.objects;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JUDTBean {
  private final Project _project;
  private final String _fullName;
  private Element _root;

  /**
   * @param project the project
   * @param fullName the structure's name; its file is that path, .xml, in the metadata directory
   */
  public JUDTBean(Project project, String fullName) {
    _project = project;
    _fullName = fullName;
  }

  /**
   * @return the file's URL
   */
  public static URL getURL(Project project, String fullName) {
    return URLFactory.newURL(ADFMSettings.getMetadataDirectory(project), fullName.replace('.', '/') + ".xml");
  }

  public Project getProject() {
    return _project;
  }

  public String getFullName() {
    return _fullName;
  }

  /**
   * @return the JavaBean element of the file
   */
  protected Element getRoot() {
    if (_root == null) {
      try (InputStream in = getURL(_project, _fullName).openStream()) {
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        parser.parse(in);
        _root = parser.getDocument().getDocument().getDocumentElement();
      } catch (IOException | XMLParseException e) {
        throw new IllegalStateException("Cannot read the bean definition of " + _fullName, e);
      }
    }
    return _root;
  }

  private ArrayList<Element> children(String tag) {
    ArrayList<Element> list = new ArrayList<Element>();
    for (Node n = getRoot().getFirstChild(); n != null; n = n.getNextSibling()) {
      if (tag.equals(n.getLocalName())) {
        list.add((Element)n);
      }
    }
    return list;
  }

  /**
   * @return the methods that return structures, JUDTMethod
   */
  public Collection getMethodAccessors() {
    ArrayList<JUDTMethod> methods = new ArrayList<JUDTMethod>();
    for (Element e : children("MethodAction")) {
      if (e.getElementsByTagNameNS("*", "ReturnAccessor").getLength() > 0) {
        methods.add(newMethod(e));
      }
    }
    return methods;
  }

  /**
   * @param method a MethodAction element
   * @return its object
   */
  protected JUDTMethod newMethod(Element method) {
    return new JUDTMethod(method);
  }

  /**
   * @return the scalar attributes, JUDTGenericAttr
   */
  public ArrayList getAttributes() {
    ArrayList<JUDTGenericAttr> attributes = new ArrayList<JUDTGenericAttr>();
    for (Element e : children("Attribute")) {
      attributes.add(new JUDTGenericAttr(e));
    }
    return attributes;
  }

  /**
   * @return the accessors, JUDTBeanAccessorAttribute
   */
  public ArrayList getAccesors() {
    ArrayList<JUDTBeanAccessorAttribute> accessors = new ArrayList<JUDTBeanAccessorAttribute>();
    for (Element e : children("AccessorAttribute")) {
      accessors.add(new JUDTBeanAccessorAttribute(_project, e));
    }
    return accessors;
  }
}
