// Stand-in for JDeveloper's oracle.ide.dialogs.MessageDialog: error, information and confirmation boxes.
package oracle.ide.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.ide.controls.JWrappedLabel;

public final class MessageDialog {
  private MessageDialog() {
  }

  /**
   * Shows an error and waits until the user closes it.
   */
  public static void error(Component parent, String message, String title, String helpId) {
    JOptionPane.showMessageDialog(parent, new JWrappedLabel(message), title, JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Shows an information and waits until the user closes it.
   */
  public static void information(Component parent, String message, String title, String helpId) {
    JOptionPane.showMessageDialog(parent, new JWrappedLabel(message), title, JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * @return true if the user answered Yes
   */
  public static boolean confirm(Component parent, String message, String title, String helpId) {
    return JOptionPane.showConfirmDialog(parent, new JWrappedLabel(message), title,
                                         JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
  }
}
