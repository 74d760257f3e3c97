// Stand-in for JDeveloper's oracle.jdeveloper.library.ProjectLibrary: another project's output as a library.
package oracle.jdeveloper.library;

import oracle.ide.model.Element;
import oracle.ide.net.URLPath;

public class ProjectLibrary extends JLibrary implements Element {
  public ProjectLibrary(String name, URLPath classPath) {
    super(name, classPath);
  }
}
