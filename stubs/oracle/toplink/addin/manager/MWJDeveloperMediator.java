// Stand-in for TopLink's oracle.toplink.addin.manager.MWJDeveloperMediator: the TopLink contexts of nodes and
// projects, from the addin's registry.
package oracle.toplink.addin.manager;

import java.util.Collection;

import oracle.ide.model.Project;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;

public final class MWJDeveloperMediator {
  private static final MWJDeveloperMediator _instance = new MWJDeveloperMediator();

  public static MWJDeveloperMediator instance() {
    return _instance;
  }

  private static TopLinkContextManager contexts() {
    return TopLinkMappingsAddin.getAddin().getTopLinkContextManager();
  }

  public TopLinkSessionsContext getTopLinkSessionsContext(SessionsNode node) {
    return (TopLinkSessionsContext)contexts().getTopLinkContext(node);
  }

  public TopLinkProjectContext getTopLinkProjectContext(MWProjectNode node) {
    return (TopLinkProjectContext)contexts().getTopLinkContext(node);
  }

  public Collection getTopLinkProjectContexts(Project project) {
    return contexts().contexts(project, TopLinkProjectContext.class);
  }

  public Collection getTopLinkSessionsContexts(Project project) {
    return contexts().contexts(project, TopLinkSessionsContext.class);
  }
}
