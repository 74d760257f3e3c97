// Stand-in for JDeveloper's oracle.javatools.dialogs.ExceptionDialog: shows an error with its exception.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.ide.controls.JWrappedLabel;

public final class ExceptionDialog {
  private ExceptionDialog() {
  }

  public static void showExceptionDialog(Component parent, Throwable error) {
    showExceptionDialog(parent, error, error.getClass().getSimpleName(), "", null);
  }

  public static void showExceptionDialog(Component parent, Throwable error, String title, String message,
                                         String helpId) {
    JOptionPane.showMessageDialog(parent, new JWrappedLabel(message + "\n" + error.getMessage()), title,
                                  JOptionPane.ERROR_MESSAGE);
  }
}
