// Stand-in for TopLink's oracle.toplink.addin.application.TopLinkProjectContext: a TopLink map of a project.
package oracle.toplink.addin.application;

import oracle.ide.model.Project;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.workbench.model.MWProject;

public class TopLinkProjectContext extends TopLinkContext {
  private final MWProject _map;

  public TopLinkProjectContext(Project project, MWProjectNode node, MWProject map) {
    super(project, node);
    _map = map;
  }

  public MWProject getMwProject() {
    return _map;
  }

  public String getProjectName() {
    return _map.getName();
  }
}
