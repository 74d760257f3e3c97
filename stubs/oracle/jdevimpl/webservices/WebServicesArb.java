// Stand-in for JDeveloper's oracle.jdevimpl.webservices.WebServicesArb: the web services icons, here blank.
package oracle.jdevimpl.webservices;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class WebServicesArb {
  private WebServicesArb() {
  }

  public static Icon getIcon(int id) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
  }
}
