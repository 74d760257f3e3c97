// Stand-in for JDeveloper's oracle.ide.util.GraphicsUtils: image helpers.
package oracle.ide.util;

import java.awt.Image;

import javax.swing.ImageIcon;

public final class GraphicsUtils {
  private GraphicsUtils() {
  }

  public static ImageIcon createImageIcon(Image image) {
    return new ImageIcon(image);
  }
}
