// Stand-in for TopLink's oracle.toplink.addin.application.TopLinkSessionsContext: a sessions configuration of a
// project.
package oracle.toplink.addin.application;

import oracle.ide.model.Project;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;

public class TopLinkSessionsContext extends TopLinkContext {
  private final TopLinkConfiguration _sessions;

  public TopLinkSessionsContext(Project project, SessionsNode node, TopLinkConfiguration sessions) {
    super(project, node);
    _sessions = sessions;
  }

  public TopLinkConfiguration getTopLinkSessions() {
    return _sessions;
  }
}
