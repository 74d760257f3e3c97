// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbEngine: one enterprise bean.
package oracle.jdeveloper.ejb;

import oracle.ide.model.Project;

public class EjbEngine {
  private final Project _project;
  private final int _ejbType;

  /**
   * @param project the bean's project
   * @param ejbType 1 session, 2 entity, 3 message driven
   */
  public EjbEngine(Project project, int ejbType) {
    _project = project;
    _ejbType = ejbType;
  }

  public int getEjbType() {
    return _ejbType;
  }

  public Project getProject() {
    return _project;
  }
}
