// Stand-in for Oracle's oracle.bali.ewt.dialog.JEWTDialog: a modal dialog around a content, with OK and Cancel.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JEWTDialog extends JDialog {
  public static final int BUTTON_OK = 1;
  public static final int BUTTON_CANCEL = 2;
  /**
   * This stub adds no button for this flag, while the real JEWTDialog shows a Help button for it.
   */
  public static final int BUTTON_HELP = 4;

  private final JPanel _buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
  private Component _content;
  private JButton _okButton;
  private boolean _ok;

  protected JEWTDialog(Window owner, String title, int buttonMask) {
    super(owner, title, ModalityType.APPLICATION_MODAL);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(_buttons, BorderLayout.SOUTH);
    if ((buttonMask & BUTTON_OK) != 0) {
      _okButton = addButton("OK");
      _okButton.addActionListener(e -> closeDialog(true));
      getRootPane().setDefaultButton(_okButton);
    }
    if ((buttonMask & BUTTON_CANCEL) != 0) {
      addButton("Cancel").addActionListener(e -> closeDialog(false));
    }
  }

  /**
   * @param parent the owner, or null
   * @param title the title
   * @param buttonMask BUTTON_OK, BUTTON_CANCEL and BUTTON_HELP, or'd
   * @return the dialog
   */
  public static JEWTDialog createDialog(Component parent, String title, int buttonMask) {
    Window owner = parent instanceof Window ? (Window)parent :
                   parent == null ? null : SwingUtilities.getWindowAncestor(parent);
    return new JEWTDialog(owner, title, buttonMask);
  }

  /**
   * @param text the button's label
   * @return a new button at the bottom of the dialog
   */
  public JButton addButton(String text) {
    JButton button = new JButton(text);
    _buttons.add(button);
    return button;
  }

  /**
   * @param enabled whether the OK button can be clicked
   */
  public void setOKButtonEnabled(boolean enabled) {
    if (_okButton != null) {
      _okButton.setEnabled(enabled);
    }
  }

  /**
   * @param header a band shown above the content
   */
  public void setDialogHeader(Component header) {
    getContentPane().add(header, BorderLayout.NORTH);
  }

  public void setPreferredSize(int width, int height) {
    setPreferredSize(new java.awt.Dimension(width, height));
  }

  public void setContent(Component content) {
    if (_content != null) {
      getContentPane().remove(_content);
    }
    _content = content;
    getContentPane().add(content, BorderLayout.CENTER);
  }

  public Component getContent() {
    return _content;
  }

  /**
   * Shows the dialog and waits until it closes.
   * @return true if the user closed it with OK
   */
  public boolean runDialog() {
    _ok = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _ok;
  }

  /**
   * @param ok true for OK, false for Cancel
   */
  public void closeDialog(boolean ok) {
    _ok = ok;
    setVisible(false);
    dispose();
  }
}
