// Stand-in for TopLink's oracle.toplink.workbench.internal.addin.application.TopLinkContextManager: the TopLink
// files of a project, found in its folder (but the output folder): maps (*.mwp) and sessions configurations
// (*sessions.xml), one context per file.
package oracle.toplink.workbench.internal.addin.application;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.workbench.model.MWProject;

public class TopLinkContextManager {
  private final Map<String, TopLinkContext> _contexts = new LinkedHashMap<String, TopLinkContext>();

  public Iterator topLinkProjectContexts(Project project) {
    return contexts(project, TopLinkProjectContext.class).iterator();
  }

  public Iterator topLinkSessionsContexts(Project project) {
    return contexts(project, TopLinkSessionsContext.class).iterator();
  }

  /**
   * @param node a map or sessions configuration of the active project
   * @return its context, or null
   */
  public TopLinkContext getTopLinkContext(Node node) {
    contexts(Ide.getActiveProject(), TopLinkContext.class);
    return _contexts.get(URLFileSystem.getPlatformPathName(node.getURL()));
  }

  /**
   * @return the project's contexts of that type, files found since the last call added
   */
  public synchronized List contexts(Project project, Class type) {
    File folder = new File(URLFileSystem.getPlatformPathName(project.getURL()));
    List<File> files = new ArrayList<File>();
    find(folder, new File(folder, "classes"), files);
    List<TopLinkContext> found = new ArrayList<TopLinkContext>();
    for (File f : files) {
      TopLinkContext context = _contexts.get(f.getPath());
      if (context == null) {
        Node node = NodeFactory.findOrCreate(URLFactory.newFileURL(f));
        context = f.getName().endsWith(".mwp") ?
          new TopLinkProjectContext(project, (MWProjectNode)node, new MWProject(f, project)) :
          new TopLinkSessionsContext(project, (SessionsNode)node, new TopLinkConfiguration(f, project));
        _contexts.put(f.getPath(), context);
      }
      if (type.isInstance(context)) {
        found.add(context);
      }
    }
    return found;
  }

  private static void find(File folder, File output, List<File> files) {
    File[] children = folder.listFiles();
    if (children == null) {
      return;
    }
    Arrays.sort(children);
    for (File f : children) {
      if (f.isDirectory() && !f.equals(output)) {
        find(f, output, files);
      } else if (f.getName().endsWith(".mwp") || f.getName().endsWith("sessions.xml")) {
        files.add(f);
      }
    }
  }
}
