// Stand-in for TopLink's oracle.toplink.tsceditor.model.session.TopLinkMapContainer: a session of a sessions
// configuration, and the maps of the project whose runtime project XML it loads.
package oracle.toplink.tsceditor.model.session;

import java.util.Iterator;

import oracle.ide.model.Project;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

public class TopLinkMapContainer extends AbstractModelObject {
  private final String _projectXml;
  private final Project _project;

  public TopLinkMapContainer(String name, String projectXml, Project project) {
    super(name);
    _projectXml = projectXml;
    _project = project;
  }

  /**
   * @return the project's maps whose runtime project XML the session loads
   */
  public Iterator toplinkProjectContexts() {
    return new FilteringIterator(TopLinkMappingsAddin.getAddin().getTopLinkContextManager()
                                   .topLinkProjectContexts(_project)) {
      protected boolean accept(Object next) {
        MWProject map = ((TopLinkProjectContext)next).getMwProject();
        return (map.getProjectDeploymentXmlDirectory() + map.getProjectDeploymentXmlFileName())
          .equalsIgnoreCase(_projectXml);
      }
    };
  }

  public String getIconKey() {
    return "toplink.session";
  }
}
