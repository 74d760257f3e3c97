// Stand-in for JDeveloper's oracle.jdeveloper.library.JLibrary: a named library of folders and jars.
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

public class JLibrary {
  private final String _name;
  private final URLPath _classPath;

  public JLibrary(String name, URLPath classPath) {
    _name = name;
    _classPath = classPath;
  }

  public String getShortLabel() {
    return _name;
  }

  /**
   * @return a copy of the library's source path: none here
   */
  public URLPath getSourcePath() {
    return new URLPath();
  }

  /**
   * @return a copy of the library's class path
   */
  public URLPath getClassPath() {
    URLPath copy = new URLPath();
    copy.add(_classPath);
    return copy;
  }
}
