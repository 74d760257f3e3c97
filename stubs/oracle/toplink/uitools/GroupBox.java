// Stand-in for TopLink's oracle.toplink.uitools.GroupBox: two choices, each with the pane under it.
package oracle.toplink.uitools;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class GroupBox extends JPanel {
  public GroupBox(AbstractButton first, JComponent firstPane, AbstractButton second, JComponent secondPane) {
    super(new GridBagLayout());
    setBorder(BorderFactory.createEtchedBorder());
    int row = 0;
    for (JComponent c : new JComponent[] { first, firstPane, second, secondPane }) {
      boolean pane = c == firstPane || c == secondPane;
      add(c, new GridBagConstraints(0, row++, 1, 1, 1.0, 0.0, GridBagConstraints.LINE_START,
                                    GridBagConstraints.HORIZONTAL, new Insets(2, pane ? 20 : 5, 2, 5), 0, 0));
    }
  }
}
