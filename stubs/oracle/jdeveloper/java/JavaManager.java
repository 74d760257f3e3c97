// Stand-in for JDeveloper's oracle.jdeveloper.java.JavaManager: the project's classes, compiled from
// its sources with the JDK's javac and read by reflection.
package oracle.jdeveloper.java;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Array;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import javax.tools.ToolProvider;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.model.JavaProject;

public class JavaManager {
  private static final Map<Project, JavaManager> _managers = new HashMap<Project, JavaManager>();
  private static final Map<String, Class<?>> _primitives = new HashMap<String, Class<?>>();
  static {
    for (Class<?> c : new Class<?>[] { boolean.class, byte.class, char.class, short.class, int.class,
                                       long.class, float.class, double.class, void.class }) {
      _primitives.put(c.getName(), c);
    }
  }

  private final File _sources;
  private final File _classes;
  private ClassLoader _loader;

  private JavaManager(Project project) {
    JavaProject javaProject = JavaProject.getInstance(project);
    _sources = new File(URLFileSystem.getPlatformPathName(javaProject.getSourceDirectory()));
    _classes = new File(URLFileSystem.getPlatformPathName(javaProject.getOutputDirectory()));
  }

  public static synchronized JavaManager getJavaManager(Project project) {
    JavaManager manager = _managers.get(project);
    if (manager == null) {
      manager = new JavaManager(project);
      _managers.put(project, manager);
    }
    return manager;
  }

  /**
   * A class of the project, compiled when its class file is older than its
   * source, or a class of the libraries.
   * @param name the qualified name
   * @return the class, or null if there is none of that name
   * @throws IllegalStateException if the project's source does not compile
   */
  public JavaClass getClass(String name) {
    if (_primitives.containsKey(name)) {
      return new JavaClass(_primitives.get(name));
    }
    File source = new File(_sources, name.replace('.', '/') + ".java");
    try {
      if (source.isFile()) {
        return new SourceClass(Class.forName(name, false, compile(source, name)), new SourceFile(source));
      }
      return new JavaClass(Class.forName(name, false, JavaManager.class.getClassLoader()));
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * @param url a Java file of the project's sources
   * @return the file, its primary class compiled, or null if it declares none or does not compile
   */
  public JavaFile getFile(URL url) {
    SourceFile source = new SourceFile(new File(URLFileSystem.getPlatformPathName(url)));
    if (source.getPrimaryClass() == null) {
      return null;
    }
    String name = source.getPrimaryClass().getSimpleName().toString();
    try {
      JavaClass primary = getClass(source.getPackage().isEmpty() ? name : source.getPackage() + "." + name);
      return primary == null ? null : new JavaFile(primary);
    } catch (IllegalStateException e) {
      return null;
    }
  }

  /**
   * @param type a class
   * @param dimensions the array's dimensions
   * @return the array type of that class
   */
  public JavaType getArrayType(JavaType type, int dimensions) {
    Class<?> c = ((JavaClass)type).getReflectedClass();
    return new JavaClass(Array.newInstance(c, new int[dimensions]).getClass());
  }

  private synchronized ClassLoader compile(File source, String name) {
    File classFile = new File(_classes, name.replace('.', '/') + ".class");
    if (classFile.lastModified() < source.lastModified()) {
      _classes.mkdirs();
      ByteArrayOutputStream errors = new ByteArrayOutputStream();
      int rc = ToolProvider.getSystemJavaCompiler().run(null, errors, errors, "-d", _classes.getPath(),
                 "-sourcepath", _sources.getPath(), "-classpath", System.getProperty("java.class.path"),
                 "-parameters", "-g", "-proc:none", "-implicit:class", "-nowarn", source.getPath());
      if (rc != 0) {
        throw new IllegalStateException("javac cannot compile " + source + ":\n" + errors);
      }
      _loader = null;
    }
    if (_loader == null) {
      _loader = new URLClassLoader(new URL[] { URLFactory.newDirURL(_classes) },
                                   JavaManager.class.getClassLoader());
    }
    return _loader;
  }
}
