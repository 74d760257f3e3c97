// Stand-in for JDeveloper's oracle.jdeveloper.dialogs.JDevDialogHeader: a dialog's title and description band.
package oracle.jdeveloper.dialogs;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.controls.JWrappedLabel;

public class JDevDialogHeader extends JPanel {
  private final JLabel _title = new JLabel();
  private final JWrappedLabel _description = new JWrappedLabel();

  public JDevDialogHeader() {
    super(new GridLayout(2, 1));
    _title.setFont(_title.getFont().deriveFont(Font.BOLD));
    setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    add(_title);
    add(_description);
  }

  public void setHeaderTitle(String title) {
    _title.setText(title);
  }

  public void setHeaderDescription(String description) {
    _description.setText(description);
  }
}
