// Stand-in for JDeveloper's oracle.jdeveloper.engine.EngineUtils: helpers on class and type names.
package oracle.jdeveloper.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;

public final class EngineUtils {
  private EngineUtils() {
  }

  public static String getShortName(String className) {
    return className.substring(className.lastIndexOf('.') + 1);
  }

  public static String getPackage(String className) {
    int dot = className.lastIndexOf('.');
    return dot < 0 ? "" : className.substring(0, dot);
  }

  /**
   * @param javaClass a class
   * @param name an interface's simple or qualified name
   * @return true if the class or a supertype implements the interface
   */
  public static boolean isInterfaceImplemented(JavaClass javaClass, String name) {
    List<Class<?>> types = new ArrayList<Class<?>>();
    if (javaClass != null) {
      types.add(javaClass.getReflectedClass());
    }
    for (int i = 0; i < types.size(); i++) {
      Class<?> t = types.get(i);
      if (t.isInterface() && (t.getName().equals(name) || t.getSimpleName().equals(name))) {
        return true;
      }
      if (t.getSuperclass() != null) {
        types.add(t.getSuperclass());
      }
      for (Class<?> s : t.getInterfaces()) {
        types.add(s);
      }
    }
    return false;
  }

  public static boolean isArray(String type) {
    return type.endsWith("[]");
  }

  /**
   * @param javaManager the project's classes
   * @param type a type name, maybe with type arguments
   * @return true if the type is a java.util.Collection
   */
  public static boolean isCollection(JavaManager javaManager, String type) {
    if (isArray(type)) {
      return false;
    }
    int lt = type.indexOf('<');
    JavaClass c = javaManager.getClass(lt < 0 ? type : type.substring(0, lt));
    return c != null && Collection.class.isAssignableFrom(c.getReflectedClass());
  }

  /**
   * @param type a type name, maybe an array or with type arguments
   * @return true if its element type is a class outside the JDK's java and javax packages
   */
  public static boolean isComplex(String type) {
    String element = type.replace("[]", "");
    int lt = element.indexOf('<');
    if (lt >= 0) {
      element = element.substring(lt + 1, element.lastIndexOf('>')).replaceFirst("^\\? extends ", "");
    }
    return element.indexOf('.') > 0 && !element.startsWith("java.") && !element.startsWith("javax.");
  }
}
