// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.ejb.Ejb: an enterprise bean of an ejb-jar.xml.
package oracle.jdeveloper.xml.j2ee.ejb;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Ejb {
  private final Element _element;

  public Ejb(Element element) {
    _element = element;
  }

  /**
   * @return 1 session, 2 entity, 3 message driven
   */
  public int getEjbType() {
    String tag = _element.getLocalName();
    return "session".equals(tag) ? 1 : "entity".equals(tag) ? 2 : 3;
  }

  public String getEjbName() {
    return getText("ejb-name");
  }

  /**
   * @param tag a child element's name
   * @return its text, or null if the bean has no such child
   */
  protected String getText(String tag) {
    NodeList children = _element.getElementsByTagNameNS("*", tag);
    return children.getLength() == 0 ? null : children.item(0).getTextContent().trim();
  }
}
