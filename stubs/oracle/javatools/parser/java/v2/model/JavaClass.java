// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaClass: a class, read by reflection.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Field;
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
