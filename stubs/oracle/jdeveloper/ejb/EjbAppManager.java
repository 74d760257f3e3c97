// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbAppManager: the EJB module of a project.
package oracle.jdeveloper.ejb;

import oracle.ide.model.Project;

public final class EjbAppManager {
  private EjbAppManager() {
  }

  /**
   * @param project a project
   * @return the engine over the project's enterprise beans
   */
  public static EjbModuleEngine getEjbModuleEngine(Project project) {
    return project == null ? null : new EjbModuleEngine(project);
  }

  /**
   * @param project a project
   * @return the project's EJB module
   */
  public static EjbModuleContainer getEjbModuleContainer(Project project) {
    return new EjbModuleContainer(project);
  }
}
