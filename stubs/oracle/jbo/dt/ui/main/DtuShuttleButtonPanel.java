// Stand-in for JDeveloper's oracle.jbo.dt.ui.main.DtuShuttleButtonPanel: up and down buttons beside a list.
package oracle.jbo.dt.ui.main;

import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class DtuShuttleButtonPanel extends JPanel {
  private final JButton _up = new JButton("Up");
  private final JButton _down = new JButton("Down");

  /**
   * @param buttons which buttons, as JDeveloper's flags; up and down here
   */
  public DtuShuttleButtonPanel(int buttons) {
    super(new GridLayout(2, 1, 0, 4));
    add(_up);
    add(_down);
  }

  public JButton getUpButton() {
    return _up;
  }

  public JButton getDownButton() {
    return _down;
  }
}
