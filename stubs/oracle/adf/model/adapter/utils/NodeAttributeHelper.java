// Stand-in for ADF's oracle.adf.model.adapter.utils.NodeAttributeHelper: reads a node's attributes.
package oracle.adf.model.adapter.utils;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class NodeAttributeHelper {
  private final NamedNodeMap _attributes;

  public NodeAttributeHelper(NamedNodeMap attributes) {
    _attributes = attributes;
  }

  /**
   * @return the attribute's value, or null if the node has none
   */
  public String getValue(String name) {
    Node n = _attributes == null ? null : _attributes.getNamedItem(name);
    return n == null ? null : n.getNodeValue();
  }
}
