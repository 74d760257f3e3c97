// Stand-in for TopLink's oracle.toplink.uitools.IconLibrary: the Workbench's icons, here blank.
package oracle.toplink.uitools;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IconLibrary {
  private static final IconLibrary _library = new IconLibrary();
  private final Icon _blank = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));

  public static IconLibrary getIconLibrary() {
    return _library;
  }

  /**
   * Every key gives the same blank icon in this stub, unlike the Workbench library, which returns
   * the icon kept under that key.
   */
  public Icon getIcon(String key) {
    return _blank;
  }
}
