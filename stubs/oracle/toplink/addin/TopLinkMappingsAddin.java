// Stand-in for TopLink's oracle.toplink.addin.TopLinkMappingsAddin: the TopLink Workbench in JDeveloper, here
// only its registry of the projects' TopLink files.
package oracle.toplink.addin;

import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;

public final class TopLinkMappingsAddin {
  private static final TopLinkMappingsAddin _addin = new TopLinkMappingsAddin();
  private final TopLinkContextManager _contexts = new TopLinkContextManager();

  public static TopLinkMappingsAddin getAddin() {
    return _addin;
  }

  public TopLinkContextManager getTopLinkContextManager() {
    return _contexts;
  }
}
