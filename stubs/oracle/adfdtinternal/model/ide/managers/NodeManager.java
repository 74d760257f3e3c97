// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.managers.NodeManager: finds the ADF nodes of a project.
package oracle.adfdtinternal.model.ide.managers;

import java.net.URL;

import oracle.adfdtinternal.model.ide.navigator.nodes.BeanModelXmlNode;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class NodeManager {
  private static final NodeManager _instance = new NodeManager();

  public static NodeManager getInstance() {
    return _instance;
  }

  /**
   * @param project a project
   * @param className a class's qualified name
   * @return the node of the class's bean definition file, or null if it has none
   */
  public BeanModelXmlNode findStructureDefNode(Project project, String className) {
    URL url = URLFactory.newURL(ADFMSettings.getMetadataDirectory(project), className.replace('.', '/') + ".xml");
    return URLFileSystem.exists(url) ? (BeanModelXmlNode)NodeFactory.findOrCreate(BeanModelXmlNode.class, url) : null;
  }
}
