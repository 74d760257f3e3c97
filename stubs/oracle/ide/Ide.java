// Stand-in for JDeveloper's oracle.ide.Ide: the running IDE, its active project and main window.
package oracle.ide;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;

public final class Ide {
  private static Project _activeProject;
  private static JFrame _mainWindow;
  private static final Map<String, Integer> _commandIds = new HashMap<String, Integer>();
  private static final Map<String, String> _properties = new HashMap<String, String>();

  private Ide() {
  }

  /**
   * @return the project the user works in
   */
  public static Project getActiveProject() {
    return _activeProject;
  }

  /**
   * Makes the project the active one, as opening it in the navigator does.
   * @param project the project
   */
  public static void setActiveProject(Project project) {
    _activeProject = project;
    if (_mainWindow != null) {
      _mainWindow.setTitle("JDeveloper - " + project.getShortLabel());
    }
  }

  /**
   * @return the application, which holds the active project
   */
  public static Workspace getActiveWorkspace() {
    return new Workspace(_activeProject);
  }

  /**
   * Keeps an IDE setting for this run.
   * @param key the setting
   * @param value its value
   */
  public static void setProperty(String key, String value) {
    _properties.put(key, value);
  }

  /**
   * @param name a command's name
   * @return its id, given on first use
   */
  public static synchronized int findOrCreateCmdID(String name) {
    return _commandIds.computeIfAbsent(name, n -> 1000 + _commandIds.size());
  }

  /**
   * @return the IDE's main window, or null where there is no display
   */
  public static Frame getMainWindow() {
    if (_mainWindow == null && !GraphicsEnvironment.isHeadless()) {
      _mainWindow = new JFrame("JDeveloper" + (_activeProject == null ? "" :
                                               " - " + _activeProject.getShortLabel()));
      _mainWindow.setSize(800, 600);
    }
    return _mainWindow;
  }
}
