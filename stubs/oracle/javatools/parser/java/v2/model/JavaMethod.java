// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaMethod: a method of a class.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

public class JavaMethod {
  private final Method _method;

  public JavaMethod(Method method) {
    _method = method;
  }

  /**
   * @return its parameters, as JavaVariables
   */
  public Iterable getParameters() {
    List<JavaVariable> parameters = new ArrayList<JavaVariable>();
    for (Parameter p : _method.getParameters()) {
      parameters.add(new JavaVariable(p));
    }
    return parameters;
  }
}
