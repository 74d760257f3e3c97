// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaType: a resolved Java type.
package oracle.javatools.parser.java.v2.model;

public interface JavaType {
  /**
   * @return the type's qualified name
   */
  String getQualifiedName();
}
