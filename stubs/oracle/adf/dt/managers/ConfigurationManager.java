// Stand-in for JDeveloper's oracle.adf.dt.managers.ConfigurationManager: the older name of the finder of a
// project's DataControls.dcx.
package oracle.adf.dt.managers;

import oracle.adf.dt.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.model.Project;

public final class ConfigurationManager {
  private ConfigurationManager() {
  }

  /**
   * @return the node of the project's DataControls.dcx, or null if it has none
   */
  public static DataControlConfigurationNode findConfigurationNodeInProject(Project project) {
    return (DataControlConfigurationNode)
      oracle.adfdtinternal.model.ide.managers.ConfigurationManager.findConfigurationNodeInProject(project);
  }
}
