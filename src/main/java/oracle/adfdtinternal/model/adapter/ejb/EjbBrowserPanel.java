/*
 * Builds a wizard page that shows the session beans found in a project as a tree and passes the
 * one the user picks on to the wizard context. On forward entry, onEntry scans the project's
 * content roots, then its libraries, then its dependency libraries. Each source and class path URL
 * is probed for META-INF/ejb-jar.xml, and every session bean found becomes a leaf holding a
 * SessionElement. The tree runs root, then one group node per source, then one node per URL with
 * its EJB version, then the beans. A set of scanned URLs is shared across these scans, so each URL
 * is listed once, under the first group that reaches it; selecting a bean enables the second
 * wizard button, and onExit copies that bean's version id and session into the context.
 */
package oracle.adfdtinternal.model.adapter.ejb;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.adapter.ejb.resource.EjbDataControlArb;
import oracle.ide.model.ContentSet;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.ProjectLibrary;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.resource.EJBArb;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

public final class EjbBrowserPanel extends DefaultTraversablePanel
  implements EjbConstants {
  public static String HELP_ID = "f1_ejbdc_browser_page_html";

  /**
   * Top of the tree; its label is replaced by a no-EJBs message when scanning adds no groups.
   */
  private DefaultMutableTreeNode _rootNode;
  private DefaultTreeModel _treeModel;
  private JTree _tree;
  private WizardCallbacks _wizardCallbacks;
  /**
   * Holds the last selected SessionElement; it stays null until a bean is picked and is not
   * cleared when a non-bean node is selected afterwards.
   */
  private Object _currSelection;
  /**
   * URLs already scanned by _addSessionNodes; kept across calls and forward entries, so a URL
   * reached again, such as a jar on both a library path and a dependency path, adds no second
   * node.
   */
  private Set _seenPathEntries;

  /**
   * Must run before layoutComponents, which wraps _tree in a scroll pane and attaches the
   * selection listener to it.
   */
  private void initFields() {
    _rootNode =
      new DefaultMutableTreeNode(EjbDataControlArb.getString(EjbDataControlArb.EJB_BROWSER_EJB21_ROOT));
    _treeModel = new DefaultTreeModel(_rootNode);
    _tree = new JTree(_treeModel);
    _seenPathEntries = new HashSet();
  }

  public EjbBrowserPanel() {
    initFields();

    setLayout(new GridBagLayout());
    layoutComponents();

    setHelpID(getHelpId());
  }

  protected String getHelpId() {
    return HELP_ID;
  }

  protected void layoutComponents() {
    JScrollPane treeScrollPane = new JScrollPane(_tree);

    _tree.setShowsRootHandles(false);
    // Set the leaf-node icon.
    Icon leafIcon = EJBArb.getIcon(174);

    // When the icon lookup returns null, the tree keeps its default renderer and leaf icon.
    if (leafIcon != null) {
      final DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
      renderer.setLeafIcon(leafIcon);
      _tree.setCellRenderer(renderer);
    }
      _tree.addTreeSelectionListener(new TreeSelectionListener() {
          public void valueChanged(TreeSelectionEvent evt) {
            TreePath path = evt.getPath();
            DefaultMutableTreeNode node =
              (DefaultMutableTreeNode)path.getLastPathComponent();
            Object custObj = node.getUserObject();

            // Only bean leaves count as a choice: of the three flags, only the second button is
            // enabled, and the element is remembered for onExit.
            if (custObj instanceof SessionElement) {
              _wizardCallbacks.wizardEnableButtons(Boolean.FALSE,
                                                   Boolean.TRUE,
                                                   Boolean.FALSE);
              _currSelection = custObj;
            } else {
              // Disable other selections.
              _wizardCallbacks.wizardEnableButtons(Boolean.FALSE,
                                                   Boolean.FALSE,
                                                   Boolean.FALSE);
            }
          }
        });

    add(treeScrollPane,
        gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
  }

  public void onEntry(TraversableContext context) {
    // Coming back from a later page keeps the tree, the selection and the button state as they
    // were.
    if (context.getDirection() != TraversableContext.FORWARD_TRAVERSAL) {
      return;
    }

    // Stored before any scan because the selection listener and the button updates at the end of
    // this method both call it.
    _wizardCallbacks = context.getWizardCallbacks();

    Project project = CmpProperties.getProject(context);
    // Project contents and libraries are scanned first, so their URLs claim places in
    // _seenPathEntries before the dependency loop below.
    _addProjectNodes(context, project);

    DependencyConfiguration config =
      DependencyConfiguration.getInstance(project);
    List curChildren = config.getAllDependenciesList();

    if (curChildren != null) {
      Iterator it = curChildren.iterator();

      while (it.hasNext()) {
        Element child = (Element)it.next();

        // Only ProjectLibrary dependencies are scanned; the class path is added to the source path
        // so that both sets of URLs are probed.
        if (child instanceof ProjectLibrary) {
          ProjectLibrary lib = (ProjectLibrary)child;
          URLPath path = lib.getSourcePath();
          path.add(lib.getClassPath());

          String shortLabel = lib.getShortLabel();
          _addSessionNodes("Dependent " + shortLabel, path, context);
        }
      }
    }

    int nodeCount = _rootNode.getChildCount();

    if (nodeCount > 0) {
      // Expand every root entry and each of its version nodes.
      for (int i = nodeCount - 1; i >= 0; i--) {
        DefaultMutableTreeNode rootEntryNode =
          (DefaultMutableTreeNode)_rootNode.getChildAt(i);
        _tree.expandPath(new TreePath(rootEntryNode.getPath()));

        int rootEntryCount = rootEntryNode.getChildCount();

        for (int j = rootEntryCount - 1; j >= 0; j--) {
          DefaultMutableTreeNode childNode =
            (DefaultMutableTreeNode)rootEntryNode.getChildAt(j);
          _tree.expandPath(new TreePath(childNode.getPath()));
        }
      }
    } else {
      // No EJBs found.
      _rootNode.setUserObject(EjbDataControlArb.getString(EjbDataControlArb.EJB_BROWSER_EJB21_NO_EJBS));
    }

    // A selection remembered from an earlier forward visit keeps the second button enabled;
    // otherwise nothing can be pressed until a bean is picked.
    if (_currSelection == null) {
      // Disable all buttons.
      _wizardCallbacks.wizardEnableButtons(Boolean.FALSE, Boolean.FALSE,
                                           Boolean.FALSE);
    } else {
      _wizardCallbacks.wizardEnableButtons(Boolean.FALSE, Boolean.TRUE,
                                           Boolean.FALSE);
    }
  }

  /**
   * Adds a group for the project content, using all its root directories as the path, then one
   * group per library, labelled by formatting the library's short label into a resource pattern; a
   * null library array adds no library groups.
   */
  private void _addProjectNodes(TraversableContext context, Project project) {
    ProjectContent projectContent = ProjectContent.getInstance(project);
    ContentSet contentSet = projectContent.getAllContents();
    _addSessionNodes(EjbDataControlArb.getString(EjbDataControlArb.EJB_BROWSER_PROJ_CONTENT_SET),
                     contentSet.getAllRootDirs(), context);

    JProjectLibraries projLib = JProjectLibraries.getInstance(project);
    JLibrary[] libraries = projLib.getLibraries();

    if (libraries != null) {
      for (int i = 0; i < libraries.length; i++) {
        // Make entry in tree.
        String currRootEntry =
          EjbDataControlArb.format(EjbDataControlArb.EJB_BROWSER_LIBRARY_ENTRY,
                                   libraries[i].getShortLabel());
        URLPath path = libraries[i].getSourcePath();
        path.add(libraries[i].getClassPath());
        _addSessionNodes(currRootEntry, path, context);
      } // End for.
    } // End if (libraries != null).
  }

  /**
   * Files any session beans found along path under a group node labelled rootEntry. The group node
   * is created only when the first bean turns up, so a path with no beans leaves the tree
   * unchanged, while each URL that has beans gets its own version node. For a jar the descriptor
   * URL points at META-INF/ejb-jar.xml inside the archive; for a directory it is that relative
   * file beneath it.
   */
  private void _addSessionNodes(String rootEntry, URLPath path,
                                TraversableContext context) {
    DefaultMutableTreeNode rootEntryNode = null;

    URL[] entries = path.getEntries();

    if (entries != null) {
      for (int i = 0; i < entries.length; i++) {
        if (_seenPathEntries.contains(entries[i])) {
          // We've already processed the EJBs for this URL.
          continue;
        }

        // Marked before the descriptor is read, so a URL whose read fails or that holds no beans
        // is not tried again either.
        _seenPathEntries.add(entries[i]);

        EjbJarNode node = null;
        DefaultMutableTreeNode currVerNode = null;
        boolean isJar = JarUtil.isJarURL(entries[i]);
        String pathDisplay = URLFileSystem.getPlatformPathName(entries[i]);
        URL ejbJarURL = null;

        if (isJar) {
          ejbJarURL =
              URLFactory.newJarURL(entries[i], "META-INF/ejb-jar.xml");
        } else {
          ejbJarURL = URLFactory.newURL(entries[i], "META-INF/ejb-jar.xml");
        }

        try {
          node =
              (EjbJarNode)NodeFactory.findOrCreate(EjbJarNode.class, ejbJarURL);

          // No descriptor node exists for this URL, so it adds nothing.
          if (node == null) {
            continue;
          }

          String ejbVersionId = node.getDescriptorVersion();

          // Find the session beans in the descriptor.
          Ejb[] ejbs = EjbJarHelper.findEjbs(node.getEjbJar(), 1, 0);

          if (ejbs == null) {
            continue;
          } // End if (ejbs == null)

          // Each entry is cast to Session; an exception here or in any later step is caught below
          // and ends the work on this URL, but nodes already added stay in the tree.
          for (int j = 0; j < ejbs.length; j++) {
            Session session = (Session)ejbs[j];
            // Got the session. Add to tree.
            if (rootEntryNode == null) {
              rootEntryNode = new DefaultMutableTreeNode(rootEntry);
              _rootNode.add(rootEntryNode);
            } // End if (rootEntryNode == null).

            if (currVerNode == null) {
              // The label joins "EJB ", the version number derived from the descriptor version, ":
              // " and the URL's platform path.
              currVerNode =
                  new DefaultMutableTreeNode("EJB " + EjbUtils.getEjbVersionNumFromId(EjbUtils.getEjbVersionId(ejbVersionId)) +
                                             ": " + pathDisplay);
              rootEntryNode.add(currVerNode);
            } // End if (currVerNode == null).

            // Set up namespace for the actual leaf node.
            Namespace ns = new Namespace();
            // The leaf's namespace carries the version id and session that onExit later copies
            // into the wizard context.
            EjbInterfaceChooser.setEjbVersionId(ns,
                                                EjbUtils.getEjbVersionId(ejbVersionId));
            EjbInterfaceChooser.setSession(ns, session);
            // We set the name of the leaf node in the SessionElement creator.
            SessionElement currElement = new SessionElement(ns);
            currVerNode.add(new DefaultMutableTreeNode(currElement));
          } // End for (session beans).
        } catch (Exception e) {
          // Skip entries whose descriptor can't be read; move on to the next one.
        } // End try-catch.
      }
    }
  }

  public void onExit(TraversableContext context) {
    // With no bean picked, leaving the page leaves the context unchanged.
    if (_currSelection == null) {
      return;
    }

    // This cast holds because the listener stores only SessionElement objects in _currSelection.
    SessionElement currElement = (SessionElement)_currSelection;
    Namespace ns = currElement.getNamespace();
    EjbInterfaceChooser.setEjbVersionId(context,
                                        EjbInterfaceChooser.getEjbVersionId(ns));
    EjbInterfaceChooser.setSession(context,
                                   EjbInterfaceChooser.getSession(ns));
  }

  private String getDialogTitle() {
    return EjbDataControlArb.getString(EjbDataControlArb.EJB_BROWSER_TITLE);
  }
}
