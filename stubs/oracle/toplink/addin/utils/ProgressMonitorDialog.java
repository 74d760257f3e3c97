// Stand-in for TopLink's oracle.toplink.addin.utils.ProgressMonitorDialog: follows a long task; here it keeps
// the task's last message.
package oracle.toplink.addin.utils;

import oracle.bali.ewt.dialog.JEWTDialog;

public class ProgressMonitorDialog {
  private final String _title;
  private String _task;

  public ProgressMonitorDialog(JEWTDialog owner, String title) {
    _title = title;
  }

  public void setCancellable(boolean cancellable) {
  }

  public void setCloseOnFinish(boolean close) {
  }

  public void taskUpdated(String task) {
    _task = task;
  }

  public String getTask() {
    return _title + ": " + _task;
  }
}
