// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaPackage: a package, by name.
package oracle.javatools.parser.java.v2.model;

public class JavaPackage {
  private final String _name;

  public JavaPackage(String name) {
    _name = name;
  }

  public String getQualifiedName() {
    return _name;
  }
}
