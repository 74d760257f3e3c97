// Stand-in for JDeveloper's oracle.javatools.xml.bind.ElementList: the children of one name of an element.
package oracle.javatools.xml.bind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ElementList {
  private final Element _parent;
  private final String _tag;
  private final Function<Element, BoundElement> _bind;

  /**
   * @param parent the element
   * @param tag the children's name
   * @param bind makes the object of a child
   */
  public ElementList(Element parent, String tag, Function<Element, BoundElement> bind) {
    _parent = parent;
    _tag = tag;
    _bind = bind;
  }

  public Iterator iterator() {
    List<BoundElement> items = new ArrayList<BoundElement>();
    for (Node c = _parent.getFirstChild(); c != null; c = c.getNextSibling()) {
      if (c instanceof Element && _tag.equals(c.getLocalName() != null ? c.getLocalName() : c.getNodeName())) {
        items.add(_bind.apply((Element)c));
      }
    }
    return items.iterator();
  }

  /**
   * Appends an element made by the same document.
   * @param item a BoundElement
   */
  public void add(Object item) {
    _parent.appendChild(((BoundElement)item).getElement());
  }
}
