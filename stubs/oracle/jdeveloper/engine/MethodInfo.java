// Stand-in for JDeveloper's oracle.jdeveloper.engine.MethodInfo: a method or constructor as the class engine reads it.
package oracle.jdeveloper.engine;

import java.util.List;

public class MethodInfo {
  /** The method's name. */
  public String name;
  /** The return type, with its type arguments; the class for a constructor. */
  public String type;
  /** Per parameter its type, then its name. */
  public List<List<String>> parameters;

  public MethodInfo(String name, String type, List<List<String>> parameters) {
    this.name = name;
    this.type = type;
    this.parameters = parameters;
  }

  public String getName() {
    return name;
  }
}
