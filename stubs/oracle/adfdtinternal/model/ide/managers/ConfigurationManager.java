// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.managers.ConfigurationManager: finds a project's DataControls.dcx.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public final class ConfigurationManager {
  private ConfigurationManager() {
  }

  /**
   * @param project a project
   * @return the node of its DataControls.dcx, or null if it has none
   */
  public static DataControlConfigurationNode findConfigurationNodeInProject(Project project) {
    URL url = getConfigurationURL(project);
    return URLFileSystem.exists(url) ? (DataControlConfigurationNode)NodeFactory.findOrCreate(url) : null;
  }

  /**
   * @param project a project
   * @return the node of its DataControls.dcx, new if it has none
   */
  public static DataControlConfigurationNode findOrCreateConfigurationNode(Project project) {
    return (DataControlConfigurationNode)NodeFactory.findOrCreate(getConfigurationURL(project));
  }

  private static URL getConfigurationURL(Project project) {
    return URLFactory.newURL(ADFMSettings.getMetadataDirectory(project), "DataControls.dcx");
  }
}
