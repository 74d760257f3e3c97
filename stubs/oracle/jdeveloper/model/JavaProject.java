// Stand-in for JDeveloper's oracle.jdeveloper.model.JavaProject: where the project's Java sources and classes are.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.ide.model.Project;

public class JavaProject {
  private final Project _project;

  private JavaProject(Project project) {
    _project = project;
  }

  public static JavaProject getInstance(Project project) {
    return new JavaProject(project);
  }

  /**
   * @return the source root, src/ in the project folder
   */
  public URL getSourceDirectory() {
    return _project.getURL("src/");
  }

  /**
   * @return the output directory, classes/ in the project folder
   */
  public URL getOutputDirectory() {
    return _project.getURL("classes/");
  }
}
