// Stand-in for JDeveloper's oracle.ide.model.Workspace: the application; here it holds the active project.
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

public class Workspace {
  private final Project _project;

  public Workspace(Project project) {
    _project = project;
  }

  /**
   * @return the projects
   */
  public Iterator getChildren() {
    return Collections.singletonList(_project).iterator();
  }
}
