// Stand-in for Oracle's oracle.bali.xml.dom.NodeChangeDetails: which nodes a change of an XML model touched,
// with their attributes' values before it.
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public class NodeChangeDetails {
  /** Details of a change nothing is known about. */
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE = new NodeChangeDetails();

  private final Set<Node> _changed = new LinkedHashSet<Node>();
  private final Map<Node, Map<QualifiedName, String>> _prior = new HashMap<Node, Map<QualifiedName, String>>();

  public NodeChangeDetails() {
  }

  /**
   * @param node an element whose attribute changed
   * @param attribute the attribute
   * @param prior its value before, null if it had none
   */
  public NodeChangeDetails(Node node, QualifiedName attribute, String prior) {
    _changed.add(node);
    Map<QualifiedName, String> values = new HashMap<QualifiedName, String>();
    values.put(attribute, prior);
    _prior.put(node, values);
  }

  public Set getChangedNodes() {
    return Collections.unmodifiableSet(_changed);
  }

  /**
   * @param node a changed node
   * @return its changed attributes' values before the change, by name
   */
  public Map getPriorAttributeValues(Node node) {
    Map<QualifiedName, String> values = _prior.get(node);
    return values == null ? Collections.emptyMap() : values;
  }
}
