// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.RefactorAddin: the controllers of the refactoring commands.
package oracle.jdevimpl.refactoring;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.controller.Controller;

public class RefactorAddin {
  private static final RefactorAddin _instance = new RefactorAddin();
  private final Map<Integer, List<Controller>> _controllers = new HashMap<Integer, List<Controller>>();

  public static RefactorAddin getInstance() {
    return _instance;
  }

  /**
   * @param commandId a refactoring command
   * @param controller a controller that handles it before the IDE's own
   */
  public synchronized void addController(int commandId, Controller controller) {
    _controllers.computeIfAbsent(commandId, k -> new ArrayList<Controller>()).add(controller);
  }

  /**
   * @param commandId a refactoring command
   * @return its controllers, in the order they were added
   */
  public synchronized List<Controller> getControllers(int commandId) {
    return new ArrayList<Controller>(_controllers.getOrDefault(commandId, new ArrayList<Controller>()));
  }
}
