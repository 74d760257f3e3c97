// Stand-in for JDeveloper's oracle.ide.util.ResourceUtils: labels with an '&' before their mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public final class ResourceUtils {
  private ResourceUtils() {
  }

  /**
   * @param label a label
   * @param component what it labels
   * @param text its text, the mnemonic marked by '&amp;'
   */
  public static void resLabel(JLabel label, Component component, String text) {
    int amp = text.indexOf('&');
    label.setText(amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1));
    if (amp >= 0 && amp + 1 < text.length()) {
      label.setDisplayedMnemonic(text.charAt(amp + 1));
    }
    label.setLabelFor(component);
  }

  /**
   * @param button a button
   * @param text its label, the mnemonic marked by '&amp;'
   */
  public static void resButton(AbstractButton button, String text) {
    int amp = text.indexOf('&');
    button.setText(amp < 0 ? text : text.substring(0, amp) + text.substring(amp + 1));
    if (amp >= 0 && amp + 1 < text.length()) {
      button.setMnemonic(text.charAt(amp + 1));
    }
  }
}
