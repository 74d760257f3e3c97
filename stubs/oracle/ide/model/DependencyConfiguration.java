// Stand-in for JDeveloper's oracle.ide.model.DependencyConfiguration: the projects a project depends on.
// A stand-in project folder depends on no other project.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.List;

public class DependencyConfiguration {
  private DependencyConfiguration() {
  }

  public static DependencyConfiguration getInstance(Project project) {
    return new DependencyConfiguration();
  }

  /**
   * @return the dependencies: none
   */
  public List getAllDependenciesList() {
    return new ArrayList();
  }
}
