// Stand-in for JDeveloper's oracle.ide.controls.GridBagConstraints2: GridBagConstraints with one constructor.
package oracle.ide.controls;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagConstraints2 extends GridBagConstraints {
  public GridBagConstraints2(int x, int y, int w, int h, double wx, double wy, int anchor, int fill,
                             Insets insets, int padX, int padY) {
    super(x, y, w, h, wx, wy, anchor, fill, insets, padX, padY);
  }
}
