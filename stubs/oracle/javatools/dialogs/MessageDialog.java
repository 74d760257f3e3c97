// Stand-in for JDeveloper's oracle.javatools.dialogs.MessageDialog: message boxes.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.ide.controls.JWrappedLabel;

public final class MessageDialog {
  private MessageDialog() {
  }

  /**
   * Shows an error and waits until the user closes it.
   * @param parent the owner
   * @param message the text
   * @param title the title
   * @param helpId the help topic
   */
  public static void error(Component parent, String message, String title, String helpId) {
    JOptionPane.showMessageDialog(parent, new JWrappedLabel(message), title, JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Shows an information and waits until the user closes it.
   * @param parent the owner
   * @param message the text
   * @param title the title
   * @param helpId the help topic
   */
  public static void information(Component parent, String message, String title, String helpId) {
    JOptionPane.showMessageDialog(parent, new JWrappedLabel(message), title, JOptionPane.INFORMATION_MESSAGE);
  }
}
