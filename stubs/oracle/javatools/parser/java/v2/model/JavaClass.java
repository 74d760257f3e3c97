// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaClass: a class, read by reflection.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JavaClass implements JavaType {
  private final Class<?> _class;

  /**
   * @param reflected the class, as loaded
   */
  public JavaClass(Class<?> reflected) {
    _class = reflected;
  }

  /**
   * @return the class as loaded
   */
  public Class<?> getReflectedClass() {
    return _class;
  }

  public String getName() {
    return _class.getSimpleName();
  }

  public String getQualifiedName() {
    return _class.getTypeName();
  }

  /**
   * @return the qualified name, without type arguments
   */
  public String getRawName() {
    return _class.getTypeName();
  }

  /**
   * @param name a method's name
   * @param parameters the types of its parameters
   * @return the public method, or null
   */
  public JavaMethod getMethod(String name, JavaType[] parameters) {
    for (Method m : _class.getMethods()) {
      boolean same = m.getName().equals(name) && m.getParameterCount() == parameters.length;
      for (int i = 0; same && i < parameters.length; i++) {
        same = parameters[i] != null &&
               m.getParameterTypes()[i].getTypeName().equals(parameters[i].getQualifiedName());
      }
      if (same) {
        return new JavaMethod(m);
      }
    }
    return null;
  }

  /**
   * @return the fields the class declares itself
   */
  public Collection getDeclaredFields() {
    List<JavaField> fields = new ArrayList<JavaField>();
    for (Field f : _class.getDeclaredFields()) {
      if (!f.isSynthetic()) {
        fields.add(new JavaField(f));
      }
    }
    return fields;
  }
}
