// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.jdev.JdevUtils: helpers between the ADF model and the IDE.
package oracle.adfdtinternal.model.ide.jdev;

import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdtinternal.model.ide.navigator.nodes.BeanModelXmlNode;
import oracle.adfdtinternal.model.ide.objects.builders.BeanStructureDefinitionBuilder;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

public final class JdevUtils {
  private JdevUtils() {
  }

  /**
   * Takes a node out of the project.
   * @param project the project
   * @param node the node
   */
  public static void removeNodeFromProject(Project project, BeanModelXmlNode node) {
    NodeFactory.uncache(node.getURL());
  }

  /**
   * @param structure a bean definition
   * @return the object that keeps it in step with its class
   */
  public static BeanStructureNode getBeanStructureNodeObject(BeanStructure structure) {
    return new BeanStructureNode(structure.getFullName());
  }

  /** The design-time object of a bean definition. */
  public static class BeanStructureNode {
    private final String _className;

    BeanStructureNode(String className) {
      _className = className;
    }

    /**
     * Builds the bean definition again from the class.
     * @param project the project
     */
    public void updateWithClassChanges(Project project) {
      BeanStructureDefinitionBuilder.build(project, _className);
    }
  }
}
