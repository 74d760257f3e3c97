// Stand-in for JDeveloper's oracle.ide.controller.Controller: handles IDE commands.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
  /**
   * @param action the command
   * @param context the selection
   * @return true if the controller handled the command
   */
  boolean handleEvent(IdeAction action, Context context);

  /**
   * @param action the command
   * @param context the selection
   * @return true if the controller set the command's enabled state
   */
  boolean update(IdeAction action, Context context);
}
