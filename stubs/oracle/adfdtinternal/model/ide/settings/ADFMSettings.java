// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.settings.ADFMSettings: the project's ADF model settings.
package oracle.adfdtinternal.model.ide.settings;

import java.net.URL;

import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.model.Project;

public class ADFMSettings {
  private final Project _project;

  private ADFMSettings(Project project) {
    _project = project;
  }

  public static ADFMSettings getInstance(Project project) {
    return new ADFMSettings(project);
  }

  /**
   * @return true if the project's DataControls.dcx has a data control
   */
  public boolean hasDataControls() {
    DataControlConfigurationNode node = ConfigurationManager.findConfigurationNodeInProject(_project);
    return node != null && !node.getDataControlElements().isEmpty();
  }

  /**
   * @param project a project
   * @return where its ADF metadata is kept, adfmsrc/ in the project folder
   */
  public static URL getMetadataDirectory(Project project) {
    return project.getURL("adfmsrc/");
  }
}
