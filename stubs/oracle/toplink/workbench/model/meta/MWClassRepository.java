// Stand-in for TopLink's oracle.toplink.workbench.model.meta.MWClassRepository: the classes a map refers to,
// one object per name, their details read from the JDeveloper project's compiled classes.
package oracle.toplink.workbench.model.meta;

import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.toplink.workbench.external.meta.ExternalType;

public class MWClassRepository {
  private final Project _project;
  private final Map<String, MWClass> _classes = new HashMap<String, MWClass>();
  private final Map<String, ExternalType> _types = new HashMap<String, ExternalType>();

  public MWClassRepository(Project project) {
    _project = project;
  }

  /**
   * @param name a class's qualified name, a primitive's name or void
   * @return the class
   */
  public synchronized MWClass typeNamed(String name) {
    return _classes.computeIfAbsent(name, n -> new MWClass(this, n));
  }

  /**
   * @param name a class's qualified name
   * @return the class as the Workbench lists it
   */
  public synchronized ExternalType externalTypeNamed(String name) {
    return _types.computeIfAbsent(name, ExternalType::new);
  }

  /** The class of that name in the project or its libraries, or null. */
  Class<?> reflect(String name) {
    JavaClass c = JavaManager.getJavaManager(_project).getClass(name);
    return c == null ? null : c.getReflectedClass();
  }
}
