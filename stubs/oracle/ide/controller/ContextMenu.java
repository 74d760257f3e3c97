// Stand-in for JDeveloper's oracle.ide.controller.ContextMenu: a context menu being shown, on a selection.
package oracle.ide.controller;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

public class ContextMenu {
  private final Context _context;
  private final JPopupMenu _menu = new JPopupMenu();

  public ContextMenu(Context context) {
    _context = context;
  }

  public Context getContext() {
    return _context;
  }

  /**
   * @param action a command
   * @return a menu item that runs it
   */
  public JMenuItem createMenuItem(IdeAction action) {
    return new JMenuItem(action);
  }

  /**
   * @param item an item
   * @param section where it goes; the items are kept in the order added here
   */
  public void add(JMenuItem item, float section) {
    _menu.add(item);
  }
}
