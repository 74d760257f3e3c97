// Stand-in for JDeveloper's oracle.ide.dialogs.ProgressBar: runs a task the user waits for. The stand-in runs
// it at once, on the caller's thread, and offers no cancel.
package oracle.ide.dialogs;

import java.awt.Component;

public class ProgressBar {
  private Runnable _task;

  /**
   * @param parent the owner
   * @param title what the task does
   * @param icon not used
   * @param cancellable not used
   */
  public ProgressBar(Component parent, String title, Object icon, boolean cancellable) {
  }

  public void setRunnable(Runnable task) {
    _task = task;
  }

  /**
   * Runs the task.
   */
  public void start(String text, String detail) {
    _task.run();
  }

  public void waitUntilDone() {
  }

  public void setDoneStatus() {
  }

  public boolean hasUserCancelled() {
    return false;
  }
}
