// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbEngine: one enterprise bean with its interfaces.
package oracle.jdeveloper.ejb;

import oracle.ide.model.Project;
import oracle.jdeveloper.engine.ClassEngine;

public class EjbEngine {
  private final Project _project;
  private final int _ejbType;
  private final String _ejbName;
  private final int _versionId;
  private final String[] _interfaces;

  /**
   * @param project the bean's project
   * @param ejbType 1 session, 2 entity, 3 message driven
   * @param ejbName the bean's name
   * @param versionId the EJB version id (EjbUtils)
   * @param interfaces the home, local home, remote and local interfaces' names, or nulls
   */
  public EjbEngine(Project project, int ejbType, String ejbName, int versionId, String... interfaces) {
    _project = project;
    _ejbType = ejbType;
    _ejbName = ejbName;
    _versionId = versionId;
    _interfaces = interfaces;
  }

  public int getEjbType() {
    return _ejbType;
  }

  public String getEjbName() {
    return _ejbName;
  }

  public int getEjbVersionId() {
    return _versionId;
  }

  public String getHome() {
    return _interfaces[0];
  }

  public String getLocalHome() {
    return _interfaces[1];
  }

  public String getRemote() {
    return _interfaces[2];
  }

  public String getLocal() {
    return _interfaces[3];
  }

  public Project getProject() {
    return _project;
  }

  public ClassEngine getLocalEngine() {
    return new ClassEngine(_project, getLocal());
  }

  public ClassEngine getRemoteEngine() {
    return new ClassEngine(_project, getRemote());
  }
}
