// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.SourceClass: a class of the project, with its source file.
package oracle.javatools.parser.java.v2.model;

public class SourceClass extends JavaClass {
  private final SourceFile _file;

  /**
   * @param reflected the compiled class
   * @param file its source
   */
  public SourceClass(Class<?> reflected, SourceFile file) {
    super(reflected);
    _file = file;
  }

  public SourceFile getOwningSourceFile() {
    return _file;
  }
}
