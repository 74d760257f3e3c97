// Stand-in for Oracle's oracle.bali.xml.util.ContextualActionProvider: the context menu actions of a node.
package oracle.bali.xml.util;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface ContextualActionProvider {
  /**
   * @return the actions, javax.swing.Action
   */
  List getContextualActions(XmlContext context, XmlKey key, Node node);
}
