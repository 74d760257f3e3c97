// Stand-in for JDeveloper's oracle.ide.controller.ContextMenuListener: adds items to context menus.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener {
  void menuWillShow(ContextMenu menu);

  void menuWillHide(ContextMenu menu);

  boolean handleDefaultAction(Context context);
}
