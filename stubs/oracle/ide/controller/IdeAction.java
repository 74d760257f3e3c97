// Stand-in for JDeveloper's oracle.ide.controller.IdeAction: a command of the IDE, by its id, with the
// controllers that handle it.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.Ide;

public class IdeAction extends AbstractAction {
  private static final Map<Integer, IdeAction> _actions = new HashMap<Integer, IdeAction>();
  private final int _commandId;
  private final List<Controller> _controllers = new ArrayList<Controller>();

  public IdeAction(int commandId) {
    _commandId = commandId;
  }

  /**
   * @return the registered action of the command, made with the name if there is none
   */
  public static synchronized IdeAction get(int commandId, String className, String name) {
    IdeAction action = _actions.computeIfAbsent(commandId, IdeAction::new);
    action.putValue(NAME, name);
    return action;
  }

  /**
   * @return the registered action of the command, made with the name, mnemonic, icon and enabled state if
   * there is none
   */
  public static IdeAction get(int commandId, String className, String name, String category, Integer mnemonic,
                              Icon icon, Object data, boolean enabled) {
    IdeAction action = get(commandId, className, name);
    action.putValue(MNEMONIC_KEY, mnemonic);
    action.putValue(SMALL_ICON, icon);
    action.setEnabled(enabled);
    return action;
  }

  /**
   * @return the registered action of the command, or null
   */
  public static synchronized IdeAction find(int commandId) {
    return _actions.get(commandId);
  }

  public int getCommandId() {
    return _commandId;
  }

  public void addController(Controller controller) {
    _controllers.add(controller);
  }

  /**
   * Runs the command on the active project: the first controller that handles it.
   */
  public void actionPerformed(ActionEvent e) {
    Context context = new Context(Ide.getActiveProject(), Ide.getActiveProject());
    for (Controller c : new ArrayList<Controller>(_controllers)) {
      if (c.handleEvent(this, context)) {
        return;
      }
    }
  }
}
