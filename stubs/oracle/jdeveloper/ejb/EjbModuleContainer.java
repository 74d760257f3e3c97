// Stand-in for JDeveloper's EJB module container of a project: its ejb-jar.xml, src/META-INF/ejb-jar.xml.
package oracle.jdeveloper.ejb;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;

public class EjbModuleContainer {
  private final URL _descriptor;

  EjbModuleContainer(Project project) {
    _descriptor = URLFactory.newURL(JavaProject.getInstance(project).getSourceDirectory(), "META-INF/ejb-jar.xml");
  }

  /**
   * @return the EJB version id of the project's ejb-jar.xml, -1 if it has none
   */
  public int getEjbVersionId() {
    return URLFileSystem.exists(_descriptor) ?
           EjbUtils.getEjbVersionId(new EjbJarNode(_descriptor).getDescriptorVersion()) : -1;
  }
}
