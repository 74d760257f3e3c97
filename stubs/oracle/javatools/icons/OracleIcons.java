// Stand-in for JDeveloper's oracle.javatools.icons.OracleIcons: the IDE's icons, here blank.
package oracle.javatools.icons;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
  private OracleIcons() {
  }

  /**
   * Any name gives a new blank 16×16 icon in this stub, unlike the IDE's class, which gives the
   * named icon.
   */
  public static Icon getIcon(String name) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
