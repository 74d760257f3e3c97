// Stand-in for JDeveloper's oracle.ide.panels.DefaultTraversablePanel: a page of a wizard or dialog.
package oracle.ide.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel implements Traversable {
  private String _helpID;

  public void onEntry(TraversableContext context) {
  }

  public void onExit(TraversableContext context) {
  }

  public Component getComponent() {
    return this;
  }

  public void setHelpID(String helpID) {
    _helpID = helpID;
  }

  public String getHelpID() {
    return _helpID;
  }

  protected static GridBagConstraints gbc(int x, int y, int w, int h, double wx, double wy, int anchor, int fill,
                                          Insets insets) {
    return gbc(x, y, w, h, wx, wy, anchor, fill, insets, 0, 0);
  }

  protected static GridBagConstraints gbc(int x, int y, int w, int h, double wx, double wy, int anchor, int fill,
                                          Insets insets, int padX, int padY) {
    return new GridBagConstraints(x, y, w, h, wx, wy, anchor, fill, insets, padX, padY);
  }
}
