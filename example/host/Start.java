/*
 * Command-line host that opens a project folder as the IDE's active project, starts the
 * data-control addins, runs one named action on that project and exits with a status. main calls
 * open first: it initializes the addins and fills the static maps for gallery items, context
 * providers, node customizers and attribute setters. run then dispatches on the action name and
 * reads those maps; tooltip, menu, customize and set go through editDataControl. Because run and
 * editDataControl take their project and lookups from state that open sets up, open must come
 * first. Each outcome is printed as a ": done" or ": not done" line.
 */
package host;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import oracle.adf.dt.adapter.JDevContextProvider;

import oracle.adf.dt.factories.adapter.DCFactoryAdapter;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterDefinition;
import oracle.adfdtinternal.model.adapter.bean.BeanAdapterAddin;
import oracle.adfdtinternal.model.adapter.ejb.EjbAdapterAddin;
import oracle.adfdtinternal.model.adapter.ejb.EjbDataControlWizard;
import oracle.adfdtinternal.model.adapter.jmx.JmxDataControlAdapter;
import oracle.adfdtinternal.model.adapter.jmx.JmxDataControlAddin;
import oracle.adfdtinternal.model.adapter.toplink.TopLinkAdapterAddin;
import oracle.adfdtinternal.model.adapter.toplink.wizard.DataControlCreationDialog;
import oracle.adfdtinternal.model.adapter.url.JdxPKURLAddin;
import oracle.adfdtinternal.model.adapter.url.URLAdapter;
import oracle.adfdtinternal.model.adapter.url.URLDCAddin;
import oracle.adfdtinternal.model.adapter.url.URLDCAttributeSetter;
import oracle.adfdtinternal.model.adapter.url.csv.URLCSVNodeCustomizer;
import oracle.adfdtinternal.model.adapter.url.xml.URLXMLNodeCustomizer;
import oracle.adfdtinternal.model.adapter.webservice.JdxPKWSAddin;
import oracle.adfdtinternal.model.adapter.webservice.WSAdapter;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeSetter;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.ejb.SessionContainer;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.RefactorAddin;
import oracle.jdevimpl.refactoring.oprs.rename.RenameController;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/**
 * The stand-in JDeveloper's start: opens a project folder as the active
 * project, with a main window, starts the addins as JDeveloper does, registers
 * what the extensions' manifests declare, and runs one action.
 */
public final class Start {
  /**
   * Printed on standard error when main gets fewer than two arguments, which exits with 2, or when
   * run meets an unknown action or a wrong argument count, which returns false.
   */
  private static final String USAGE =
    "usage: Start <project folder> <action>\n" +
    "  gallery <item>   run a New Gallery item: jmx, ejb, url, ws, toplink\n" +
    "  create <file>    Create Data Control on a file of the project (. for the project,\n" +
    "                   META-INF/ejb-jar.xml#<ejb-name> for a bean of an ejb-jar.xml)\n" +
    "  rename <file> [<method or field>] <new name>\n" +
    "                   Refactor > Rename on a class, a member of it, or a package (a source folder)\n" +
    "  tooltip <dc>     the Data Controls palette's tooltip of a data control\n" +
    "  menu <dc> [n]    its context menu: lists the actions, runs the n-th\n" +
    "  customize <dc>   edits its definition in the DataControls.dcx editor\n" +
    "  set <dc> <attribute> <value>   sets an attribute of its definition in the property inspector";
  /**
   * Gallery items by the names that "gallery <item>" accepts; LinkedHashMap keeps them in the
   * order open puts them. The jmx, url and ws entries are the same addin objects open initializes.
   */
  private static final Map<String, Wizard> _gallery = new LinkedHashMap<String, Wizard>();
  /**
   * Keyed by the qualified class name of a data control definition, which editDataControl matches
   * against the data control's ImplDef attribute.
   */
  private static final Map<String, JDevContextProvider> _contextProviders = new HashMap<String, JDevContextProvider>();
  /**
   * Same key as the context providers; only the customize action reads it.
   */
  private static final Map<String, NodeCustomizer> _customizers = new HashMap<String, NodeCustomizer>();
  private static final Map<String, AttributeSetter> _setters = new HashMap<String, AttributeSetter>();

  /**
   * Only static members are used, so no instance is ever made.
   */
  private Start() {
  }

  /**
   * Opens the project, runs the action and exits: 0 if it was done.
   * @param args the project folder, then the action and its arguments
   */
  public static void main(String[] args) {
    // Checked before any project is opened; exit code 2 tells a usage error apart from a failed
    // action, which exits with 1.
    if (args.length < 2) {
      System.err.println(USAGE);
      System.exit(2);
    }
    // Exceptions thrown by open are not caught here, unlike those of run and waitForDialogs.
    open(new File(args[0]));
    boolean done;
    try {
      // Drops the project folder so run sees the action name at index 0; for example "proj menu
      // dc1 2" becomes "menu dc1 2".
      done = run(Arrays.copyOfRange(args, 1, args.length));
      // Runs after the action so the process does not exit while a dialog that the action opened
      // is still showing.
      waitForDialogs();
    } catch (RuntimeException | InterruptedException | InvocationTargetException e) {
      // Runtime failures, such as NumberFormatException from a menu index or IllegalStateException
      // from newDefinition, are shown by their message and count as not done.
      System.err.println(e.getMessage());
      done = false;
    }
    // System.exit ends the JVM even while a shown main window keeps AWT threads alive.
    System.exit(done ? 0 : 1);
  }

  /**
   * Opens a project folder as the active project and starts the addins.
   * @param folder the project folder
   * @return the project
   */
  public static Project open(File folder) {
    Project project = new Project(folder);
    Ide.setActiveProject(project);
    // The main window may be absent, so it is shown only when there is one.
    Frame main = Ide.getMainWindow();
    if (main != null) {
      main.setVisible(true);
    }
    // Kept in variables because the same initialized objects also become gallery items below.
    JmxDataControlAddin jmx = new JmxDataControlAddin();
    JdxPKURLAddin url = new JdxPKURLAddin();
    JdxPKWSAddin ws = new JdxPKWSAddin();
    // TopLink's provider comes before the bean provider, which takes any Java class
    for (Addin addin : new Addin[] { new TopLinkAdapterAddin(), new BeanAdapterAddin(), new EjbAdapterAddin(), jmx,
                                     url, new URLDCAddin(), ws }) {
      addin.initialize();
    }
    // ejb and toplink are new objects that are never initialized as addins; jmx, url and ws are.
    _gallery.put("jmx", jmx);
    _gallery.put("ejb", new EjbDataControlWizard());
    _gallery.put("url", url);
    _gallery.put("ws", ws);
    _gallery.put("toplink", new DataControlCreationDialog());
    // jmxAdapter is registered with Project.class in its class array, the url and ws adapters with
    // an empty array.
    AdapterDefinition.register(new AdapterDefinition("jmxAdapter", JmxDataControlAdapter.class,
                                                     new Class[] { Project.class }));
    AdapterDefinition.register(new AdapterDefinition("urlAdapter", URLAdapter.class, new Class[0]));
    AdapterDefinition.register(new AdapterDefinition("wsAdapter", WSAdapter.class, new Class[0]));
    // The CSV and XML definitions each get their own instance of the URL package's
    // JDevContextProviderImpl. The qualified names are needed because two classes with that simple
    // name are used.
    for (String def : new String[] { CSVDCDef.class.getName(), XMLDCDef.class.getName() }) {
      _contextProviders.put(def, new oracle.adfdtinternal.model.adapter.url.JDevContextProviderImpl());
      // the URL adapters' manifest gives the setter for the attributes that change what is fetched
      for (String attribute : new String[] { "Source", "SchemaLocation" }) {
        // This gives four entries in all, Source and SchemaLocation for each of the two
        // definitions, each with its own URLDCAttributeSetter.
        _setters.put(def + "@" + attribute, new URLDCAttributeSetter());
      }
    }
    // WSDefinition gets a context provider but no customizer or setter, so customize on a
    // web-service data control is not done, and set writes the attribute directly.
    _contextProviders.put(WSDefinition.class.getName(),
                          new oracle.adfdtinternal.model.adapter.webservice.JDevContextProviderImpl());
    _customizers.put(CSVDCDef.class.getName(), new URLCSVNodeCustomizer());
    _customizers.put(XMLDCDef.class.getName(), new URLXMLNodeCustomizer());
    return project;
  }

  /**
   * Runs one action on the active project.
   * @param action the action's name and arguments
   * @return true if it was done
   */
  public static boolean run(String... action) {
    // The project open made active; run is only meaningful after open.
    Project project = Ide.getActiveProject();
    // Each branch checks both the name and the argument count; any mismatch falls through to the
    // usage message at the end and returns false.
    if (action[0].equals("gallery") && action.length == 2) {
      Wizard item = _gallery.get(action[1]);
      Context context = new Context(project, project);
      // An unknown name and an item that reports itself unavailable give the same message; the
      // null check short-circuits before isAvailable is called.
      if (item == null || !item.isAvailable(context)) {
        return say(false, "The New Gallery has no item " + action[1] + " here");
      }
      return say(item.invoke(context), item.getShortLabel());
    }
    if (action[0].equals("create") && action.length == 2) {
      // A limit of 2 keeps everything after the first '#' as the bean name:
      // "META-INF/ejb-jar.xml#HrFacade" gives ["META-INF/ejb-jar.xml", "HrFacade"], and a path
      // without '#' gives one element.
      String[] path = action[1].split("#", 2);
      File file = file(project, path[0]);
      if (!file.exists()) {
        return say(false, "No file " + file);
      }
      // A directory, such as "." for the project folder, makes the project itself the node;
      // otherwise the file URL, with "#name" appended when one was given, is found or created as a
      // node.
      Node node = file.isDirectory() ? project : NodeFactory.findOrCreate(
        URLFactory.newURL(null, URLFactory.newFileURL(file) + (path.length > 1 ? "#" + path[1] : "")));
      // A SessionContainer node without a session engine is reported as having no bean of the
      // given name.
      if (node instanceof SessionContainer && ((SessionContainer)node).getSessionEngine() == null) {
        return say(false, "No bean " + path[1] + " in " + file);
      }
      Context context = Context.newIdeContext(node);
      DCFactoryAdapter factory = new DCFactoryAdapter();
      // Asked first, so a file that no provider handles gets a message instead of a create call.
      if (!factory.canCreateDataControl(context)) {
        return say(false, "No data control provider can make a data control of " + action[1]);
      }
      return say(factory.createDataControl(context), "Create Data Control on " + action[1]);
    }
    if (action[0].equals("rename") && (action.length == 3 || action.length == 4)) {
      File file = file(project, action[1]);
      if (!file.exists()) {
        return say(false, "No file " + file);
      }
      Context context = Context.newIdeContext(NodeFactory.findOrCreate(URLFactory.newFileURL(file)));
      // With four arguments, action[2] names the method or field to rename; with three, the class
      // of the file or the package of the folder is renamed.
      if (action.length == 4) {
        context.setProperty(ElementAt.ELEMENT_NAME, action[2]);
      }
      // The new name is always the last argument: index 2 with three arguments, 3 with four.
      context.setProperty(RenameController.NEW_NAME, action[action.length - 1]);
      IdeAction rename = new IdeAction(RefactoringManager.RENAME_CMD_ID);
      // The controllers registered for the rename command are tried in order, and the first that
      // handles the event ends the loop. Only when none handles it does a plain RenameController
      // decide the result.
      for (Controller controller : RefactorAddin.getInstance().getControllers(RefactoringManager.RENAME_CMD_ID)) {
        if (controller.handleEvent(rename, context)) {
          return say(true, "Rename, with the data controls");
        }
      }
      return say(new RenameController().handleEvent(rename, context), "Rename");
    }
    // && binds tighter than ||: tooltip, menu or customize with at least a data control name, or
    // set with exactly a name, an attribute and a value. matches must fit the whole word.
    if (action[0].matches("tooltip|menu|customize") && action.length >= 2 ||
        action[0].equals("set") && action.length == 4) {
      return editDataControl(project, action);
    }
    System.err.println(USAGE);
    return false;
  }

  /** The Data Controls palette and the DataControls.dcx editor on a data control of the project. */
  private static boolean editDataControl(Project project, String[] action) {
    // A project without DataControls.dcx and a name it does not contain both end in the same "No
    // data control" message.
    DataControlConfigurationNode dcx = ConfigurationManager.findConfigurationNodeInProject(project);
    Element dc = dcx == null ? null : dcx.findDataControlElement(action[1]);
    if (dc == null) {
      return say(false, "No data control " + action[1]);
    }
    // The definition class name: the key into the three maps and the class newDefinition
    // instantiates.
    String implDef = dc.getAttribute("ImplDef");
    // The definition is the first child node of the first Source element, in any namespace; the
    // cast needs that child to be an element.
    Element def = (Element)dc.getElementsByTagNameNS("*", "Source").item(0).getFirstChild();
    // Menu actions, the customizer and the setter all receive this context over the dcx node and
    // its document.
    XmlContext xml = new JDevXmlContext(dcx, dcx.getDocument());
    // Null for definition classes without a registered provider, so tooltip and menu then produce
    // nothing.
    JDevContextProvider provider = _contextProviders.get(implDef);
    boolean done;
    if (action[0].equals("tooltip")) {
      // The provider gets a new definition object built by reflection from ImplDef. A null tooltip
      // still prints "null" but counts as not done.
      String tip = provider == null ? null : provider.getTooltipText(action[1], def, newDefinition(implDef));
      System.out.println(tip);
      done = tip != null;
    } else if (action[0].equals("menu")) {
      ContextualActionProvider menu = provider == null ? null :
        provider.getContextualActionProvider(action[1], dc, newDefinition(implDef));
      // Without a provider or a menu the list is empty, so only the index check below decides the
      // result.
      List actions = menu == null ? new ArrayList() : menu.getContextualActions(xml, null, dc);
      for (int i = 0; i < actions.size(); i++) {
        System.out.println(i + " " + ((Action)actions.get(i)).getValue(Action.NAME));
      }
      // Done when no index was given or the index is below the number of actions; with 3 actions,
      // "menu dc 3" lists them, runs nothing and is not done.
      done = action.length == 2 || Integer.parseInt(action[2]) < actions.size();
      if (action.length > 2 && done) {
        Action chosen = (Action)actions.get(Integer.parseInt(action[2]));
        // The event's source is the XmlContext and its command is the chosen action's name.
        chosen.actionPerformed(new ActionEvent(xml, ActionEvent.ACTION_PERFORMED, (String)chosen.getValue(Action.NAME)));
      }
    } else if (action[0].equals("customize")) {
      NodeCustomizer customizer = _customizers.get(implDef);
      // Done only when a customizer is registered for ImplDef and reports success.
      done = customizer != null && customizer.customizeNode(xml, def, null);
    } else {
      AttributeSetter setter = _setters.get(implDef + "@" + action[2]);
      // Uses the existing attribute node when def has one, otherwise a new Attr made by the owner
      // document, which is not attached to def here.
      Attr attr = def.getAttributeNode(action[2]) != null ? def.getAttributeNode(action[2]) :
                  def.getOwnerDocument().createAttribute(action[2]);
      XmlKey key = new XmlKey(new QualifiedName(null, action[2]));
      // With a registered setter its result decides; without one the value is written straight
      // onto def and the action counts as done.
      done = setter != null ? setter.setAttribute(xml, key, attr, def, action[3]) : true;
      if (setter == null) {
        DomUtils.setAttribute(def, null, action[2], action[3]);
      }
    }
    // The dcx is saved after every branch, including tooltip and actions that were not done.
    ConfigurationManager.findConfigurationNodeInProject(project).save();
    return say(done, action[0] + " " + action[1]);
  }

  private static AbstractDefinition newDefinition(String className) {
    try {
      // The class needs a public no-argument constructor; any reflective failure becomes an
      // IllegalStateException, which main prints as not done.
      return (AbstractDefinition)Class.forName(className).getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No definition class " + className, e);
    }
  }

  /** Waits until the user has closed the dialogs an action left open. */
  private static void waitForDialogs() throws InterruptedException, InvocationTargetException {
    // Headless runs show no dialogs, so there is nothing to wait for.
    if (!GraphicsEnvironment.isHeadless()) {
      // The empty task runs only after the events queued before it, so dialogs an action posted to
      // the event thread are showing before the check.
      SwingUtilities.invokeAndWait(() -> { });
      // Polls every 200 ms and returns once no Dialog is showing.
      while (Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && w.isShowing())) {
        Thread.sleep(200);
      }
    }
  }

  private static File file(Project project, String path) {
    // Absolute paths are used as given; relative ones resolve under the project URL's folder, so
    // "src/hr/HrFacade.java" becomes that folder's src/hr/HrFacade.java.
    return new File(path).isAbsolute() ? new File(path) : new File(new File(project.getURL().getPath()), path);
  }

  private static boolean say(boolean done, String what) {
    // Prints "<what>: done" or "<what>: not done" on standard output and hands the flag back, so
    // callers can write return say(...).
    System.out.println(what + (done ? ": done" : ": not done"));
    return done;
  }
}
