// Stand-in for JDeveloper's oracle.jdeveloper.model.PathsConfiguration: a project's paths; here its source path,
// the source folder.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration {
  private final Project _project;

  private PathsConfiguration(Project project) {
    _project = project;
  }

  public static PathsConfiguration getInstance(Project project) {
    return new PathsConfiguration(project);
  }

  public URLPath getSourcePath() {
    URLPath path = new URLPath();
    path.add(JavaProject.getInstance(_project).getSourceDirectory());
    return path;
  }
}
