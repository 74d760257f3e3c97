// Stand-in for Oracle's oracle.bali.share.nls.StringUtils: labels with an '&' before their mnemonic.
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public final class StringUtils {
  private StringUtils() {
  }

  public static String stripMnemonic(String label) {
    int amp = label.indexOf('&');
    return amp < 0 ? label : label.substring(0, amp) + label.substring(amp + 1);
  }

  /**
   * @return the key code of the letter after the '&amp;', 0 if there is none
   */
  public static int getMnemonicKeyCode(String label) {
    int amp = label.indexOf('&');
    return amp < 0 || amp + 1 >= label.length() ? 0 : KeyEvent.getExtendedKeyCodeForChar(label.charAt(amp + 1));
  }
}
