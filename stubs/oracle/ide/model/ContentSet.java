// Stand-in for JDeveloper's oracle.ide.model.ContentSet: the source roots of a project.
package oracle.ide.model;

import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.JavaProject;

public class ContentSet {
  private final Project _project;

  ContentSet(Project project) {
    _project = project;
  }

  /**
   * @return the project's source root, src/
   */
  public URLPath getAllRootDirs() {
    URLPath path = new URLPath();
    path.add(JavaProject.getInstance(_project).getSourceDirectory());
    return path;
  }
}
