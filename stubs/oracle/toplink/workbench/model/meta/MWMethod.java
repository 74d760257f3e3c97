// Stand-in for TopLink's oracle.toplink.workbench.model.meta.MWMethod: a constructor or method of a class.
package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MWMethod {
  private final MWClass _owner;
  private final Executable _member;

  MWMethod(MWClass owner, Executable member) {
    _owner = owner;
    _member = member;
  }

  public String getName() {
    return isConstructor() ? _member.getDeclaringClass().getSimpleName() : _member.getName();
  }

  public boolean isConstructor() {
    return _member instanceof Constructor;
  }

  /**
   * @return true if it is the get method of an attribute of its class
   */
  public boolean isBeanFieldGetMethod() {
    return isAccessorOfAttribute(0);
  }

  /**
   * @return true if it is the set method of an attribute of its class
   */
  public boolean isBeanFieldSetMethod() {
    return isAccessorOfAttribute(1);
  }

  private boolean isAccessorOfAttribute(int parameters) {
    for (Iterator i = _owner.allAttributes(); i.hasNext(); ) {
      MWClassAttribute a = (MWClassAttribute)i.next();
      if (this == (parameters == 0 ? a.guessGetMethod() : a.guessSetMethod())) {
        return true;
      }
    }
    return false;
  }

  public MWModifier getModifier() {
    return new MWModifier(_member.getModifiers());
  }

  public MWTypeDeclaration getReturnTypeDeclaration() {
    return new MWTypeDeclaration(_owner.getRepository(),
                                 isConstructor() ? void.class : ((Method)_member).getReturnType());
  }

  public int parameterTypeDeclarationsSize() {
    return _member.getParameterCount();
  }

  public Iterator parameterTypeDeclarations() {
    List<MWTypeDeclaration> declarations = new ArrayList<MWTypeDeclaration>();
    for (Class<?> p : _member.getParameterTypes()) {
      declarations.add(new MWTypeDeclaration(_owner.getRepository(), p));
    }
    return declarations.iterator();
  }

  /** True if its parameters are of these classes. */
  boolean hasParameters(String... types) {
    Class<?>[] declared = _member.getParameterTypes();
    for (int i = 0; i < types.length; i++) {
      if (i >= declared.length || !declared[i].getName().equals(types[i])) {
        return false;
      }
    }
    return declared.length == types.length;
  }
}
