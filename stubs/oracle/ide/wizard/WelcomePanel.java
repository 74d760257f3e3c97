// Stand-in for JDeveloper's oracle.ide.wizard.WelcomePanel: the welcome page of a wizard.
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;

public class WelcomePanel extends DefaultTraversablePanel {
  /**
   * @param title the wizard's title
   * @param welcome the welcome line
   * @param description what the wizard does
   * @param key the key of the page's settings
   */
  public WelcomePanel(String title, String welcome, String description, String key) {
    super.setLayout(new BorderLayout(0, 12));
    JLabel heading = new JLabel(welcome);
    heading.setFont(heading.getFont().deriveFont(Font.BOLD));
    add(heading, BorderLayout.NORTH);
    JWrappedLabel text = new JWrappedLabel(description);
    text.setVerticalAlignment(JLabel.TOP);
    add(text, BorderLayout.CENTER);
    setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
  }
}
