// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbModuleEngine: finds the enterprise beans of a project,
// in its ejb-jar.xml or, for EJB 3.0, by the annotations of its sources.
package oracle.jdeveloper.ejb;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;

public class EjbModuleEngine {
  private final Project _project;

  public EjbModuleEngine(Project project) {
    _project = project;
  }

  /**
   * @param node a bean of an ejb-jar.xml, or an EJB 3.0 bean's Java file
   * @return the bean's engine, or null
   */
  public EjbEngine getEjbEngine(Node node) {
    if (node instanceof SessionContainer) {
      return ((SessionContainer)node).getSessionEngine();
    }
    return node instanceof JavaSourceNode ? getEjb30Engine((JavaSourceNode)node) : null;
  }

  /**
   * An EJB 3.0 bean: its business interfaces are those of its implements
   * clause annotated Remote or Local; a single one without either is local.
   * @param node a Java file
   * @return the bean its class declares by annotation, or null if it is none
   */
  public EjbEngine getEjb30Engine(JavaSourceNode node) {
    SourceFile source = node.getSourceFile();
    int type = source.isAnnotated("javax.ejb.Stateless") || source.isAnnotated("javax.ejb.Stateful") ? 1 :
               source.isAnnotated("javax.ejb.MessageDriven") ? 3 : 0;
    if (type == 0) {
      return null;
    }
    String remote = null;
    String local = null;
    File sources = new File(URLFileSystem.getPlatformPathName(JavaProject.getInstance(_project).getSourceDirectory()));
    for (String name : source.getInterfaceNames()) {
      File file = new File(sources, name.replace('.', '/') + ".java");
      SourceFile iface = file.exists() ? new SourceFile(file) : null;
      if (iface != null && iface.isAnnotated("javax.ejb.Remote")) {
        remote = name;
      } else if (iface != null && iface.isAnnotated("javax.ejb.Local") || source.getInterfaceNames().size() == 1) {
        local = name;
      }
    }
    return new EjbEngine(_project, type, source.getPrimaryClass().getSimpleName().toString(), 4,
                         null, null, remote, local);
  }

  /**
   * Sets the project up as a client of an EJB 3.0 bean. The stand-in project
   * needs no more than the libraries and web.xml reference its caller adds.
   * @param beanSource the bean's Java file
   */
  public void configEjb30Client(URL beanSource) {
  }
}
