// Stand-in for JDeveloper's oracle.ide.help.HelpSystem: help topics of components. No help is shipped.
package oracle.ide.help;

import javax.swing.JComponent;

public class HelpSystem {
  private static final HelpSystem _instance = new HelpSystem();

  public static HelpSystem getHelpSystem() {
    return _instance;
  }

  /**
   * @param component a component
   * @param topic its help topic, kept as a client property
   */
  public void registerTopic(JComponent component, String topic) {
    component.putClientProperty("helpTopic", topic);
  }
}
