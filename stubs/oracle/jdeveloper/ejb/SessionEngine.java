// Stand-in for JDeveloper's oracle.jdeveloper.ejb.SessionEngine: a bean of an ejb-jar.xml, with its session type.
package oracle.jdeveloper.ejb;

import oracle.ide.model.Project;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

public class SessionEngine extends EjbEngine {
  private final String _sessionType;

  public SessionEngine(Project project, Ejb ejb, int versionId) {
    super(project, ejb.getEjbType(), ejb.getEjbName(), versionId,
          ejb instanceof Session ? new String[] { ((Session)ejb).getHome(), ((Session)ejb).getLocalHome(),
                                                  ((Session)ejb).getRemote(), ((Session)ejb).getLocal() } :
          new String[4]);
    _sessionType = ejb instanceof Session ? ((Session)ejb).getSessionType() : null;
  }

  /**
   * @return Stateless or Stateful; null for a bean that is no session bean
   */
  public String getSessionType() {
    return _sessionType;
  }
}
