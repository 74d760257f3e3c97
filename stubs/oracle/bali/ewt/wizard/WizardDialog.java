// Stand-in for Oracle's oracle.bali.ewt.wizard.WizardDialog: the modal dialog of a bali wizard, with the
// page's image and title, Back, Next, Finish and Cancel.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;


public class WizardDialog extends JDialog {
  private final BaseWizard _wizard;
  private final JLabel _heading = new JLabel();
  private final JLabel _image = new JLabel();
  private final JPanel _cards = new JPanel(new CardLayout());
  private final JButton _back = new JButton("< Back");
  private final JButton _next = new JButton("Next >");
  private final JButton _finish = new JButton("Finish");
  private WizardPage _welcome;
  private boolean _finished;

  public WizardDialog(BaseWizard wizard, Frame parent) {
    super(parent, true);
    _wizard = wizard;
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    JButton cancel = new JButton("Cancel");
    _back.addActionListener(e -> move(-1));
    _next.addActionListener(e -> move(1));
    _finish.addActionListener(e -> {
      if (_wizard.finish()) {
        dismissDialog(true);
      } else {
        showPage();
      }
    });
    cancel.addActionListener(e -> {
      _wizard.cancel();
      dismissDialog(false);
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(_back);
    buttons.add(_next);
    buttons.add(_finish);
    buttons.add(cancel);
    _heading.setFont(_heading.getFont().deriveFont(Font.BOLD, 14f));
    _cards.setPreferredSize(new Dimension(560, 380));
    JPanel page = new JPanel(new BorderLayout(0, 8));
    page.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
    page.add(_heading, BorderLayout.NORTH);
    page.add(_cards, BorderLayout.CENTER);
    getContentPane().add(_image, BorderLayout.WEST);
    getContentPane().add(page, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  public void setWizardTitle(String title) {
    setTitle(title);
  }

  /**
   * @param welcome the page shown first, or null
   */
  public void setWelcomeWizardPage(WizardPage welcome) {
    if (_welcome == null && welcome != null) {
      _welcome = welcome;
      _wizard.addFirstPage(welcome);
    }
  }

  public void setFinishPageIncluded(boolean included) {
  }

  /**
   * Shows the wizard on its first page and waits until it closes.
   * @return true if the user finished
   */
  public boolean runDialog() {
    _finished = false;
    _wizard.start();
    showPage();
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return _finished;
  }

  /**
   * Closes the dialog.
   * @param finish true if the user finished
   */
  protected void dismissDialog(boolean finish) {
    _finished = finish;
    setVisible(false);
  }

  private void move(int step) {
    if (step > 0) {
      _wizard.next();
    } else {
      _wizard.back();
    }
    showPage();
  }

  private void showPage() {
    WizardPage page = _wizard.getSelectedPage();
    String key = String.valueOf(System.identityHashCode(page));
    if (page.getContent().getParent() != _cards) {
      _cards.add(page.getContent(), key);
    }
    ((CardLayout)_cards.getLayout()).show(_cards, key);
    _heading.setText(page.getLabel() == null ? getTitle() : page.getLabel());
    _image.setIcon(page instanceof ImageWizardPage && ((ImageWizardPage)page).getImage() != null ?
                   new ImageIcon(((ImageWizardPage)page).getImage()) : null);
    boolean last = _wizard.getPage(1) == null;
    _back.setEnabled(_wizard.getPage(-1) != null);
    _next.setEnabled(!last);
    _finish.setEnabled(last || !(_wizard instanceof Wizard && ((Wizard)_wizard).isMustFinish()));
    if (page.getInitialFocus() != null) {
      page.getInitialFocus().requestFocusInWindow();
    }
  }
}
