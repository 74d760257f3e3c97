// Stand-in for JDeveloper's oracle.ide.controller.IdeAction: a command of the IDE, by its id.
package oracle.ide.controller;

public class IdeAction {
  private final int _commandId;

  public IdeAction(int commandId) {
    _commandId = commandId;
  }

  public int getCommandId() {
    return _commandId;
  }
}
