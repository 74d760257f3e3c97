// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.JavaField: a field, read by reflection.
package oracle.javatools.parser.java.v2.model;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class JavaField {
  private final Field _field;

  public JavaField(Field field) {
    _field = field;
  }

  public String getName() {
    return _field.getName();
  }

  /**
   * @return the field's modifiers, as java.lang.reflect.Modifier has them
   */
  public int getModifiers() {
    return _field.getModifiers();
  }

  public JavaType getResolvedType() {
    return new JavaClass(_field.getType());
  }

  /**
   * @return the types of the field's annotations
   */
  public Collection getAnnotations() {
    List<JavaType> types = new ArrayList<JavaType>();
    for (Annotation a : _field.getAnnotations()) {
      types.add(new JavaClass(a.annotationType()));
    }
    return types;
  }
}
