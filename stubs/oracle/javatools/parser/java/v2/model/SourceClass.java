// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.SourceClass: a class of the project, named
// by its source file as it is now, its members read from the compiled class.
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

  /**
   * @return the class's simple name in its source file
   */
  public String getName() {
    return _file.getPrimaryClass().getSimpleName().toString();
  }

  /**
   * @return the class's qualified name in its source file
   */
  public String getQualifiedName() {
    String pkg = _file.getPackage();
    return pkg.isEmpty() ? getName() : pkg + "." + getName();
  }
}
