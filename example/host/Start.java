package host;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import oracle.adf.dt.factories.adapter.DCFactoryAdapter;
import oracle.adf.model.adapter.AdapterDefinition;
import oracle.adfdtinternal.model.adapter.bean.BeanAdapterAddin;
import oracle.adfdtinternal.model.adapter.ejb.EjbAdapterAddin;
import oracle.adfdtinternal.model.adapter.ejb.EjbDataControlWizard;
import oracle.adfdtinternal.model.adapter.jmx.JmxDataControlAdapter;
import oracle.adfdtinternal.model.adapter.jmx.JmxDataControlAddin;
import oracle.adfdtinternal.model.adapter.url.JdxPKURLAddin;
import oracle.adfdtinternal.model.adapter.url.URLAdapter;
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
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.RefactorAddin;
import oracle.jdevimpl.refactoring.oprs.rename.RenameController;

/**
 * The stand-in JDeveloper's start: opens a project folder as the active
 * project, with a main window, starts the addins as JDeveloper does, registers
 * what the extensions' manifests declare, and runs one action.
 */
public final class Start {
  private static final String USAGE =
    "usage: Start <project folder> <action>\n" +
    "  gallery <item>   run a New Gallery item: jmx, ejb, url\n" +
    "  create <file>    Create Data Control on a file of the project (. for the project,\n" +
    "                   META-INF/ejb-jar.xml#<ejb-name> for a bean of an ejb-jar.xml)\n" +
    "  rename <file> [<method or field>] <new name>\n" +
    "                   Refactor > Rename on a class, a member of it, or a package (a source folder)";
  private static final Map<String, Wizard> _gallery = new LinkedHashMap<String, Wizard>();

  private Start() {
  }

  /**
   * Opens the project, runs the action and exits: 0 if it was done.
   * @param args the project folder, then the action and its arguments
   */
  public static void main(String[] args) {
    if (args.length < 2) {
      System.err.println(USAGE);
      System.exit(2);
    }
    open(new File(args[0]));
    boolean done;
    try {
      done = run(Arrays.copyOfRange(args, 1, args.length));
      waitForDialogs();
    } catch (RuntimeException | InterruptedException | InvocationTargetException e) {
      System.err.println(e.getMessage());
      done = false;
    }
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
    Frame main = Ide.getMainWindow();
    if (main != null) {
      main.setVisible(true);
    }
    JmxDataControlAddin jmx = new JmxDataControlAddin();
    JdxPKURLAddin url = new JdxPKURLAddin();
    for (Addin addin : new Addin[] { new BeanAdapterAddin(), new EjbAdapterAddin(), jmx, url }) {
      addin.initialize();
    }
    _gallery.put("jmx", jmx);
    _gallery.put("ejb", new EjbDataControlWizard());
    _gallery.put("url", url);
    AdapterDefinition.register(new AdapterDefinition("jmxAdapter", JmxDataControlAdapter.class,
                                                     new Class[] { Project.class }));
    AdapterDefinition.register(new AdapterDefinition("urlAdapter", URLAdapter.class, new Class[0]));
    return project;
  }

  /**
   * Runs one action on the active project.
   * @param action the action's name and arguments
   * @return true if it was done
   */
  public static boolean run(String... action) {
    Project project = Ide.getActiveProject();
    if (action[0].equals("gallery") && action.length == 2) {
      Wizard item = _gallery.get(action[1]);
      Context context = new Context(project, project);
      if (item == null || !item.isAvailable(context)) {
        return say(false, "The New Gallery has no item " + action[1] + " here");
      }
      return say(item.invoke(context), item.getShortLabel());
    }
    if (action[0].equals("create") && action.length == 2) {
      String[] path = action[1].split("#", 2);
      File file = file(project, path[0]);
      if (!file.exists()) {
        return say(false, "No file " + file);
      }
      Node node = file.isDirectory() ? project : NodeFactory.findOrCreate(
        URLFactory.newURL(null, URLFactory.newFileURL(file) + (path.length > 1 ? "#" + path[1] : "")));
      Context context = Context.newIdeContext(node);
      DCFactoryAdapter factory = new DCFactoryAdapter();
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
      if (action.length == 4) {
        context.setProperty(ElementAt.ELEMENT_NAME, action[2]);
      }
      context.setProperty(RenameController.NEW_NAME, action[action.length - 1]);
      IdeAction rename = new IdeAction(RefactoringManager.RENAME_CMD_ID);
      for (Controller controller : RefactorAddin.getInstance().getControllers(RefactoringManager.RENAME_CMD_ID)) {
        if (controller.handleEvent(rename, context)) {
          return say(true, "Rename, with the data controls");
        }
      }
      return say(new RenameController().handleEvent(rename, context), "Rename");
    }
    System.err.println(USAGE);
    return false;
  }

  /** Waits until the user has closed the dialogs an action left open. */
  private static void waitForDialogs() throws InterruptedException, InvocationTargetException {
    if (!GraphicsEnvironment.isHeadless()) {
      SwingUtilities.invokeAndWait(() -> { });
      while (Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof Dialog && w.isShowing())) {
        Thread.sleep(200);
      }
    }
  }

  private static File file(Project project, String path) {
    return new File(path).isAbsolute() ? new File(path) : new File(new File(project.getURL().getPath()), path);
  }

  private static boolean say(boolean done, String what) {
    System.out.println(what + (done ? ": done" : ": not done"));
    return done;
  }
}
