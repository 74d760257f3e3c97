// Stand-in for JDeveloper's oracle.jdeveloper.resource.EJBArb: the EJB icons, here blank.
package oracle.jdeveloper.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class EJBArb {
  private EJBArb() {
  }

  public static Icon getIcon(int id) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
