// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.managers.BeanManager: finds the bean definitions of a
// project, in the newer model.
package oracle.adfdtinternal.model.ide.managers;

import oracle.adf.dt.objects.JUDTBean;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public final class BeanManager {
  private BeanManager() {
  }

  /**
   * @return the definition of the structure, or null if the project has no file for it
   */
  public static BeanStructure findBeanDefinition(Project project, String fullName) {
    return fullName != null && URLFileSystem.exists(JUDTBean.getURL(project, fullName)) ?
           new BeanStructure(project, fullName) : null;
  }
}
