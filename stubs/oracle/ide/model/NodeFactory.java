// Stand-in for JDeveloper's oracle.ide.model.NodeFactory: one node per URL, its type by the file's name.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.dt.navigator.nodes.DataControlConfigurationNode;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.ejb.SessionContainer;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;

public final class NodeFactory {
  private static final Map<String, Node> _nodes = new HashMap<String, Node>();

  private NodeFactory() {
  }

  /**
   * @param url a file of the project; for a bean of an ejb-jar.xml, with the bean's name as fragment
   * @return its node, of the type JDeveloper gives the file's name
   */
  public static Node findOrCreate(URL url) {
    String name = URLFileSystem.getFileName(url).toLowerCase();
    Class type = name.endsWith(".java") ? JavaSourceNode.class :
                 name.equals("datacontrols.dcx") ? DataControlConfigurationNode.class :
                 name.equals("ejb-jar.xml") ? (url.getRef() != null ? SessionContainer.class : EjbJarNode.class) :
                 name.endsWith(".csv") || name.endsWith(".txt") ? TextNode.class :
                 name.endsWith(".mwp") ? MWProjectNode.class : name.endsWith("sessions.xml") ? SessionsNode.class :
                 name.endsWith(".xml") ? XMLDataNode.class : name.endsWith(".wsdl") ? XMLSourceNode.class : Node.class;
    return findOrCreate(type, url);
  }

  /**
   * @param type the node class
   * @param url the file
   * @return the cached node for the URL, or a new node of the type
   */
  public static Node findOrCreate(Class type, URL url) {
    Node node = _nodes.get(url.toString());
    if (node == null || !type.isInstance(node)) {
      try {
        node = (Node)type.getConstructor(URL.class).newInstance(url);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("No node type " + type.getName(), e);
      }
      _nodes.put(url.toString(), node);
    }
    return node;
  }

  /**
   * Forgets the node of a URL.
   * @param url the URL
   */
  public static void uncache(URL url) {
    _nodes.remove(url.toString());
  }
}
