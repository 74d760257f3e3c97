// Stand-in for TopLink's oracle.toplink.utility.ResourceBundle: a bundle of UI strings, '&' marking mnemonics.
package oracle.toplink.utility;

import java.text.MessageFormat;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class ResourceBundle {
  private final java.util.ResourceBundle _strings;

  public ResourceBundle(java.util.ResourceBundle strings) {
    _strings = strings;
  }

  public String getString(String key) {
    return _strings.getString(key);
  }

  /**
   * @return the string with {0} replaced by the argument
   */
  public String getString(String key, Object argument) {
    return MessageFormat.format(getString(key), argument);
  }

  /**
   * @return the string of key.title
   */
  public String getTitle(String key) {
    return getString(key + ".title");
  }

  public void updateTextAndMnemonic(AbstractButton button, String key) {
    String text = getString(key);
    int amp = text.indexOf('&');
    button.setText(text.replaceFirst("&", ""));
    if (amp >= 0 && amp + 1 < text.length()) {
      button.setMnemonic(text.charAt(amp + 1));
    }
  }

  public void updateTextAndMnemonic(JLabel label, String key) {
    String text = getString(key);
    int amp = text.indexOf('&');
    label.setText(text.replaceFirst("&", ""));
    if (amp >= 0 && amp + 1 < text.length()) {
      label.setDisplayedMnemonic(text.charAt(amp + 1));
    }
  }
}
