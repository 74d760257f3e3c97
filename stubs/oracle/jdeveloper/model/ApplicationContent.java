// Stand-in for JDeveloper's oracle.jdeveloper.model.ApplicationContent: where an application keeps its files;
// here the application is the active project folder, its META-INF the .adf/META-INF of connections.xml.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public class ApplicationContent {
  private final Project _project;

  private ApplicationContent(Project project) {
    _project = project;
  }

  /**
   * @param workspace the application
   * @return its content
   */
  public static ApplicationContent getInstance(Workspace workspace) {
    return new ApplicationContent((Project)workspace.getChildren().next());
  }

  /**
   * @return the folder of the application's META-INF files, ending with a slash
   */
  public URL getMetaInfURL() {
    return _project.getURL(".adf/META-INF/");
  }
}
