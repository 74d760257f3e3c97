// Stand-in for TopLink's oracle.toplink.addin.utils.ProgressMonitorDialog: follows a long task; the tasks here
// are quick, so it shows nothing.
package oracle.toplink.addin.utils;

import oracle.bali.ewt.dialog.JEWTDialog;

public class ProgressMonitorDialog {
  public ProgressMonitorDialog(JEWTDialog owner, String title) {
  }

  public void setCancellable(boolean cancellable) {
  }

  public void setCloseOnFinish(boolean close) {
  }

  public void taskUpdated(String task) {
  }
}
