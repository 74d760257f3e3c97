// Stand-in for TopLink's oracle.toplink.workbench.model.meta.MWClass: a class with its methods and attributes.
package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MWClass {
  private final MWClassRepository _repository;
  private final String _name;
  private List<MWMethod> _methods;
  private List<MWClassAttribute> _attributes;

  MWClass(MWClassRepository repository, String name) {
    _repository = repository;
    _name = name;
  }

  public String getName() {
    return _name;
  }

  MWClassRepository getRepository() {
    return _repository;
  }

  private Class<?> reflected() {
    return _repository.reflect(_name);
  }

  /**
   * @return the constructors and methods the class declares
   */
  public synchronized Iterator methods() {
    if (_methods == null) {
      _methods = new ArrayList<MWMethod>();
      Class<?> c = reflected();
      if (c != null) {
        for (Constructor<?> k : c.getDeclaredConstructors()) {
          _methods.add(new MWMethod(this, k));
        }
        for (Method m : c.getDeclaredMethods()) {
          if (!m.isSynthetic()) {
            _methods.add(new MWMethod(this, m));
          }
        }
      }
    }
    return _methods.iterator();
  }

  /**
   * @return the instance fields of the class and of its superclasses
   */
  public synchronized Iterator allAttributes() {
    if (_attributes == null) {
      _attributes = new ArrayList<MWClassAttribute>();
      for (Class<?> c = reflected(); c != null && c != Object.class; c = c.getSuperclass()) {
        for (Field f : c.getDeclaredFields()) {
          if (!f.isSynthetic() && !Modifier.isStatic(f.getModifiers())) {
            _attributes.add(new MWClassAttribute(this, f));
          }
        }
      }
    }
    return _attributes.iterator();
  }

  public boolean isValueHolder() {
    return _name.startsWith("oracle.toplink.indirection.ValueHolder");
  }

  public boolean isVoid() {
    return _name.equals("void");
  }

  public boolean isAssignableToCollection() {
    Class<?> c = reflected();
    return c != null && Collection.class.isAssignableFrom(c);
  }
}
