// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaFile: a Java file of the project and the
// class it declares.
package oracle.javatools.parser.java.v2.model;

public class JavaFile {
  private final JavaClass _primary;

  public JavaFile(JavaClass primary) {
    _primary = primary;
  }

  /**
   * @return the top-level class named like the file
   */
  public JavaClass getPrimaryClass() {
    return _primary;
  }
}
