// Stand-in for Oracle's oracle.bali.xml.dom.util.DomUtils: DOM helpers; changes go through the document's model.
package oracle.bali.xml.dom.util;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

public final class DomUtils {
  private DomUtils() {
  }

  /**
   * @return the attribute's value, or null if the element has none
   */
  public static String getAttributeNS(Element e, String namespace, String name) {
    return e.hasAttributeNS(namespace, name) ? e.getAttributeNS(namespace, name) : null;
  }

  /**
   * Sets an attribute through the model of the element's document, whose listeners hear it.
   */
  public static void setAttribute(Element e, String namespace, String name, String value) {
    XmlModel.forDocument(e.getOwnerDocument()).setAttribute(e, namespace, name, value);
  }
}
