// Stand-in for JDeveloper's oracle.ide.dialogs.DialogUtil: makes the IDE's choosers.
package oracle.ide.dialogs;

import oracle.ide.net.URLChooser;

public final class DialogUtil {
  private DialogUtil() {
  }

  public static URLChooser newURLChooser() {
    return new URLChooser();
  }
}
