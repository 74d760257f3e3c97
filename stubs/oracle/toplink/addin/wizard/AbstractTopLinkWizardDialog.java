// Stand-in for TopLink's oracle.toplink.addin.wizard.AbstractTopLinkWizardDialog: a New Gallery item that runs
// one dialog and, on OK, finishes.
package oracle.toplink.addin.wizard;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.wizard.Wizard;

public abstract class AbstractTopLinkWizardDialog extends Wizard {
  protected abstract JEWTDialog buildWizardDialog(Context context);

  protected abstract void doFinish(Context context);

  /**
   * Shows the dialog; on OK finishes.
   * @param context the selection
   * @return true if the user clicked OK
   */
  public boolean invoke(Context context) {
    JEWTDialog dialog = buildWizardDialog(context);
    dialog.setTitle(getWizardTitle());
    boolean ok = dialog.runDialog();
    if (ok) {
      doFinish(context);
    }
    return ok;
  }

  protected String getWizardTitle() {
    return getShortLabel();
  }
}
