// Stand-in for Oracle's oracle.bali.ewt.util.WindowUtils: window helpers.
package oracle.bali.ewt.util;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public final class WindowUtils {
  private WindowUtils() {
  }

  /**
   * @return the frame the component is in, or null
   */
  public static Frame parentFrame(Component c) {
    return c instanceof Frame ? (Frame)c : (Frame)SwingUtilities.getAncestorOfClass(Frame.class, c);
  }
}
