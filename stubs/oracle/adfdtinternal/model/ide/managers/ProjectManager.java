// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.managers.ProjectManager: project settings. A stand-in
// project folder has no default package.
package oracle.adfdtinternal.model.ide.managers;

import oracle.ide.model.Project;

public final class ProjectManager {
  private ProjectManager() {
  }

  /**
   * @return the project's default package: none, ""
   */
  public static String getProjectDefaultPackage(Project project) {
    return "";
  }
}
