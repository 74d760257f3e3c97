// Stand-in for JDeveloper's oracle.adf.dt.managers.BeanManager: finds the bean definitions of a project.
package oracle.adf.dt.managers;

import oracle.adf.dt.objects.JUDTBean;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public final class BeanManager {
  private BeanManager() {
  }

  /**
   * @return the definition of the structure, or null if the project has no file for it
   */
  public static JUDTBean findBeanDefinition(Project project, String fullName) {
    return fullName != null && URLFileSystem.exists(JUDTBean.getURL(project, fullName)) ?
           new JUDTBean(project, fullName) : null;
  }
}
