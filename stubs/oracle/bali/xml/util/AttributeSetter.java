// Stand-in for Oracle's oracle.bali.xml.util.AttributeSetter: sets an attribute the property inspector edits.
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

public interface AttributeSetter {
  /**
   * @return true if the value was taken
   */
  boolean setAttribute(XmlContext context, XmlKey key, Attr attr, Node node, Object value);
}
