// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaVariable: a parameter of a method.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Parameter;

public class JavaVariable {
  private final Parameter _parameter;

  public JavaVariable(Parameter parameter) {
    _parameter = parameter;
  }

  public String getName() {
    return _parameter.getName();
  }

  public JavaType getResolvedType() {
    return new JavaClass(_parameter.getType());
  }
}
