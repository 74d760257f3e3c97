// Stand-in for Oracle's oracle.bali.ewt.help.HelpUtils: the help topic of a component.
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

public final class HelpUtils {
  private HelpUtils() {
  }

  public static void setHelpID(JComponent component, String id) {
    component.putClientProperty("helpTopic", id);
  }

  public static String getHelpID(Component component) {
    return component instanceof JComponent ? (String)((JComponent)component).getClientProperty("helpTopic") : null;
  }
}
