// Stand-in for JDeveloper's oracle.ide.panels.TDialogLauncher: shows one page in a modal dialog.
package oracle.ide.panels;

import java.awt.Frame;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.Namespace;

public class TDialogLauncher {
  private final Frame _parent;
  private final String _title;
  private final Traversable _page;
  private final Namespace _data;

  public TDialogLauncher(Frame parent, String title, Traversable page, Namespace data) {
    _parent = parent;
    _title = title;
    _page = page;
    _data = data;
  }

  public void setPackDialog(boolean pack) {
  }

  /**
   * Shows the page; on OK the page writes its data.
   * @return true if the user chose OK
   */
  public boolean showDialog() {
    TraversableContext context = new TraversableContext(_data, TraversableContext.FORWARD_TRAVERSAL,
                                                        (back, next, finish) -> { });
    _page.onEntry(context);
    JEWTDialog dialog = JEWTDialog.createDialog(_parent, _title, JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(_page.getComponent());
    if (!dialog.runDialog()) {
      return false;
    }
    _page.onExit(context);
    return true;
  }
}
