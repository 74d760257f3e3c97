// Stand-in for JDeveloper's oracle.ide.Context: what the user has selected, in which project.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context {
  private Project _project;
  private Element _element;
  private Node _node;
  private final Map<String, Object> _properties = new HashMap<String, Object>();

  /**
   * A context on a node of a project; the node is also the selected element.
   * @param project the project
   * @param node the node, or null
   */
  public Context(Project project, Node node) {
    _project = project;
    _node = node;
    _element = node;
  }

  /**
   * @param node the selected node
   * @return a context on the node in the active project
   */
  public static Context newIdeContext(Node node) {
    return new Context(Ide.getActiveProject(), node);
  }

  public Project getProject() {
    return _project;
  }

  public Node getNode() {
    return _node;
  }

  /**
   * @return the view the selection is in: none here
   */
  public Object getView() {
    return null;
  }

  public Element getElement() {
    return _element;
  }

  public void setElement(Element element) {
    _element = element;
  }

  /**
   * @param key a key
   * @return what the IDE put in the context under it, or null
   */
  public Object getProperty(String key) {
    return _properties.get(key);
  }

  public void setProperty(String key, Object value) {
    _properties.put(key, value);
  }
}
