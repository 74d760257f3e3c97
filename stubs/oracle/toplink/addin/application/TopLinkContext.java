// Stand-in for TopLink's oracle.toplink.addin.application.TopLinkContext: a TopLink file of a JDeveloper project.
package oracle.toplink.addin.application;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public abstract class TopLinkContext {
  private final Project _project;
  private final Node _node;

  protected TopLinkContext(Project project, Node node) {
    _project = project;
    _node = node;
  }

  public Project getJDevProject() {
    return _project;
  }

  public Node getNode() {
    return _node;
  }
}
