// Stand-in for Oracle's oracle.bali.xml.util.NodeCustomizer: edits a node of an XML document in a dialog.
package oracle.bali.xml.util;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface NodeCustomizer {
  /**
   * @return true if the user committed the edit
   */
  boolean customizeNode(XmlContext context, Node node, XmlKey key);

  boolean isNodeCustomizable(XmlContext context, Node node, XmlKey key);
}
