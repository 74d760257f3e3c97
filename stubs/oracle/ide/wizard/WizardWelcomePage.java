// Stand-in for JDeveloper's oracle.ide.wizard.WizardWelcomePage: the welcome page of a bali wizard.
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.ide.controls.JWrappedLabel;

public class WizardWelcomePage {
  private final JLabel _title = new JLabel();
  private final JWrappedLabel _description = new JWrappedLabel();
  private final ImageWizardPage _page;

  /**
   * @param id the key of the page's settings
   */
  public WizardWelcomePage(String id) {
    JPanel content = new JPanel(new BorderLayout(0, 12));
    _title.setFont(_title.getFont().deriveFont(Font.BOLD));
    _description.setVerticalAlignment(JLabel.TOP);
    content.add(_title, BorderLayout.NORTH);
    content.add(_description, BorderLayout.CENTER);
    content.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    _page = new ImageWizardPage(content, null, null);
  }

  public void setTitle(String title) {
    _title.setText(title);
  }

  public void setDescription(String description) {
    _description.setText(description);
  }

  public ImageWizardPage getWizardPage() {
    return _page;
  }
}
