// Stand-in for the element objects of JDeveloper's XML binding (oracle.javatools.xml.bind): an element of a
// descriptor whose values are child elements, kept in the order its schema gives.
package oracle.javatools.xml.bind;

import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BoundElement {
  private final Element _element;
  private final List<String> _order;

  /**
   * @param element the element
   * @param order the names of its children, in the schema's order
   */
  protected BoundElement(Element element, String... order) {
    _element = element;
    _order = Arrays.asList(order);
  }

  public Element getElement() {
    return _element;
  }

  protected String getText(String tag) {
    for (Node c = _element.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (tag.equals(c.getLocalName()) || tag.equals(c.getNodeName())) {
        return c.getTextContent().trim();
      }
    }
    return null;
  }

  /**
   * Sets a child's text, making the child in its place if it is missing.
   * @param tag the child's name
   * @param text its text; null leaves it out
   */
  protected void setText(String tag, String text) {
    Node before = null;
    for (Node c = _element.getFirstChild(); c != null; c = c.getNextSibling()) {
      String name = c.getLocalName() != null ? c.getLocalName() : c.getNodeName();
      if (tag.equals(name)) {
        c.setTextContent(text);
        return;
      }
      if (before == null && _order.indexOf(name) > _order.indexOf(tag)) {
        before = c;
      }
    }
    if (text != null) {
      Element child = _element.getOwnerDocument().createElementNS(_element.getNamespaceURI(), tag);
      child.setTextContent(text);
      _element.insertBefore(child, before);
    }
  }
}
