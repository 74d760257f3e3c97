// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbModuleEngine: finds the enterprise beans of a project.
package oracle.jdeveloper.ejb;

import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.model.JavaSourceNode;

public class EjbModuleEngine {
  private final Project _project;

  public EjbModuleEngine(Project project) {
    _project = project;
  }

  /**
   * @param node a Java file
   * @return the EJB 3.0 bean its class declares by annotation, or null if it is none
   */
  public EjbEngine getEjb30Engine(JavaSourceNode node) {
    SourceFile source = node.getSourceFile();
    if (source.isAnnotated("javax.ejb.Stateless") || source.isAnnotated("javax.ejb.Stateful")) {
      return new EjbEngine(_project, 1);
    }
    if (source.isAnnotated("javax.ejb.MessageDriven")) {
      return new EjbEngine(_project, 3);
    }
    return null;
  }
}
