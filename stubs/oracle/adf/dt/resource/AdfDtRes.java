// Stand-in for JDeveloper's oracle.adf.dt.resource.AdfDtRes: the ADF design-time icons, here blank.
package oracle.adf.dt.resource;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class AdfDtRes {
  private AdfDtRes() {
  }

  public static Icon getIcon(int id) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
