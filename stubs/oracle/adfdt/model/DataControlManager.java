// Stand-in for JDeveloper's oracle.adfdt.model.DataControlManager: the data controls of the active project.
package oracle.adfdt.model;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.Ide;

public class DataControlManager {
  private static final DataControlManager _instance = new DataControlManager();

  public static DataControlManager getInstance() {
    return _instance;
  }

  /**
   * @return the data control, or null
   */
  public DataControl findDataControl(String id) {
    DataControlConfigurationNode node = ConfigurationManager.findConfigurationNodeInProject(Ide.getActiveProject());
    return node == null ? null : node.getConfiguration().findDataControl(id);
  }
}
