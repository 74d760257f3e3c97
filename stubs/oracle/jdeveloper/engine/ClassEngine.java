// Stand-in for JDeveloper's oracle.jdeveloper.engine.ClassEngine: the methods and constructors of a
// class of the project, read by reflection from the class the JavaManager compiled.
package oracle.jdeveloper.engine;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.JavaManager;

public class ClassEngine {
  private final String _className;
  private final JavaClass _javaClass;

  /**
   * @param project the project
   * @param className the class's qualified name
   * @throws IllegalArgumentException if the project has no such class
   */
  public ClassEngine(Project project, String className) {
    _className = className;
    _javaClass = JavaManager.getJavaManager(project).getClass(className);
    if (_javaClass == null) {
      throw new IllegalArgumentException("No class " + className + " in project " + project.getShortLabel());
    }
  }

  public String getClassName() {
    return _className;
  }

  public JavaClass getJavaClass() {
    return _javaClass;
  }

  /**
   * @return the class with its source, or null if it has none in the project
   */
  public SourceClass getSourceClass() {
    return _javaClass instanceof SourceClass ? (SourceClass)_javaClass : null;
  }

  /**
   * The instance methods of the class, its own and inherited, by name; not
   * those of java.lang.Object nor those an ignored class or interface declares.
   * @param ignoredClasses qualified names of the ignored supertypes
   * @param publicOnly true for the public methods only
   * @return the methods
   */
  public MethodInfo[] getMethods(Set ignoredClasses, boolean publicOnly) {
    Class<?> c = _javaClass.getReflectedClass();
    Set<String> ignored = new HashSet<String>();
    for (Class<?> t : supertypes(c, new ArrayList<Class<?>>())) {
      if (t == Object.class || ignoredClasses.contains(t.getName())) {
        for (Method m : t.getMethods()) {
          ignored.add(m.getName() + Arrays.toString(m.getParameterTypes()));
        }
      }
    }
    List<MethodInfo> infos = new ArrayList<MethodInfo>();
    for (Method m : sorted(publicOnly ? c.getMethods() : c.getDeclaredMethods())) {
      if (!Modifier.isStatic(m.getModifiers()) && !m.isSynthetic() &&
          !ignored.contains(m.getName() + Arrays.toString(m.getParameterTypes()))) {
        infos.add(new MethodInfo(m.getName(), m.getGenericReturnType().getTypeName(), parameters(m)));
      }
    }
    return infos.toArray(new MethodInfo[infos.size()]);
  }

  /**
   * @param ignoredClasses qualified names of ignored classes: an ignored class has no constructors here
   * @param publicOnly true for the public constructors only
   * @return the constructors, named after the class
   */
  public MethodInfo[] getConstructorMethods(Set ignoredClasses, boolean publicOnly) {
    Class<?> c = _javaClass.getReflectedClass();
    List<MethodInfo> infos = new ArrayList<MethodInfo>();
    if (!ignoredClasses.contains(c.getName()) && !Modifier.isAbstract(c.getModifiers())) {
      for (Constructor<?> k : sorted(publicOnly ? c.getConstructors() : c.getDeclaredConstructors())) {
        infos.add(new MethodInfo(c.getSimpleName(), c.getName(), parameters(k)));
      }
    }
    return infos.toArray(new MethodInfo[infos.size()]);
  }

  private static <T extends Executable> List<T> sorted(T[] members) {
    List<T> list = new ArrayList<T>(Arrays.asList(members));
    list.sort(Comparator.comparing((T m) -> m.getName()).thenComparing(m -> m.getParameterCount()));
    return list;
  }

  private static List<List<String>> parameters(Executable m) {
    List<List<String>> params = new ArrayList<List<String>>();
    for (Parameter p : m.getParameters()) {
      params.add(Arrays.asList(p.getParameterizedType().getTypeName(), p.getName()));
    }
    return params;
  }

  private static List<Class<?>> supertypes(Class<?> c, List<Class<?>> found) {
    if (c != null && !found.contains(c)) {
      found.add(c);
      supertypes(c.getSuperclass(), found);
      for (Class<?> i : c.getInterfaces()) {
        supertypes(i, found);
      }
    }
    return found;
  }
}
