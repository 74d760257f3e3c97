// Stand-in for JDeveloper's oracle.ide.dialogs.OnePageWizardDialogFactory: a dialog of one page with OK and
// Cancel.
package oracle.ide.dialogs;

import java.awt.Component;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public final class OnePageWizardDialogFactory {
  private OnePageWizardDialogFactory() {
  }

  public static JEWTDialog createJEWTDialog(Component page, Component focus, String title) {
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), title,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(page);
    return dialog;
  }
}
