// Stand-in for TopLink's oracle.toplink.utility.ExceptionHandler: shows an exception to the user.
package oracle.toplink.utility;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;

public final class ExceptionHandler {
  private static final ExceptionHandler _handler = new ExceptionHandler();

  public static ExceptionHandler getHandler() {
    return _handler;
  }

  public void handleException(Exception e) {
    MessageDialog.error(Ide.getMainWindow(), String.valueOf(e), e.getClass().getSimpleName(), null);
  }
}
