// Stand-in for TopLink's oracle.toplink.workbench.model.meta.MWClassAttribute: a field of a class, and the
// methods that by their names and parameters go with it.
package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

public class MWClassAttribute {
  private final MWClass _owner;
  private final Field _field;

  MWClassAttribute(MWClass owner, Field field) {
    _owner = owner;
    _field = field;
  }

  public String getName() {
    return _field.getName();
  }

  public MWClass getType() {
    return _owner.getRepository().typeNamed(_field.getType().getTypeName());
  }

  public boolean isAssignableToCollection() {
    return Collection.class.isAssignableFrom(_field.getType());
  }

  private String capitalized() {
    return Character.toUpperCase(getName().charAt(0)) + getName().substring(1);
  }

  /**
   * @return get&lt;Name&gt;(), or is&lt;Name&gt;() for a boolean, or null
   */
  public MWMethod guessGetMethod() {
    MWMethod get = find("get" + capitalized());
    return get != null || _field.getType() != boolean.class ? get : find("is" + capitalized());
  }

  /**
   * @return set&lt;Name&gt;(value), or null
   */
  public MWMethod guessSetMethod() {
    return find("set" + capitalized(), _field.getType().getName());
  }

  /**
   * @return add&lt;Element&gt;(element), or null
   */
  public MWMethod guessAddMethod(MWClass element) {
    return find("add" + simpleName(element), element.getName());
  }

  /**
   * @return remove&lt;Element&gt;(element), or null
   */
  public MWMethod guessRemoveMethod(MWClass element) {
    return find("remove" + simpleName(element), element.getName());
  }

  /**
   * @return add&lt;Element&gt;(index, element), or null
   */
  public MWMethod guessAddInsertMethod(MWClass element) {
    return find("add" + simpleName(element), "int", element.getName());
  }

  private static String simpleName(MWClass c) {
    return c.getName().substring(c.getName().lastIndexOf('.') + 1);
  }

  private MWMethod find(String name, String... parameters) {
    for (Iterator i = _owner.methods(); i.hasNext(); ) {
      MWMethod m = (MWMethod)i.next();
      if (!m.isConstructor() && m.getName().equals(name) && m.hasParameters(parameters)) {
        return m;
      }
    }
    return null;
  }
}
