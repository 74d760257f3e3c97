// Stand-in for JDeveloper's oracle.ide.controls.JWrappedLabel: a label whose text wraps.
package oracle.ide.controls;

import javax.swing.JLabel;

public class JWrappedLabel extends JLabel {
  public JWrappedLabel() {
  }

  public JWrappedLabel(String text) {
    setText(text);
  }

  /**
   * @param text the text, wrapped at about 400 pixels
   */
  public void setText(String text) {
    super.setText(text == null ? null : "<html><div style='width:360px'>" +
                  text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</div></html>");
  }
}
