// Stand-in for JDeveloper's oracle.jdeveloper.ejb.cmp.CmpProperties: the project of an EJB wizard.
package oracle.jdeveloper.ejb.cmp;

import oracle.ide.model.Project;
import oracle.ide.util.Namespace;

public final class CmpProperties {
  private static final String PROJECT = "CmpProperties.project";

  private CmpProperties() {
  }

  public static Project getProject(Namespace namespace) {
    return (Project)namespace.get(PROJECT);
  }

  public static void setProject(Namespace namespace, Project project) {
    namespace.put(PROJECT, project);
  }
}
