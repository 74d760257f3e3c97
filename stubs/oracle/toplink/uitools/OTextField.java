// Stand-in for TopLink's oracle.toplink.uitools.OTextField: a text field.
package oracle.toplink.uitools;

import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

public class OTextField extends JTextField {
  public void addDocumentListener(DocumentListener listener) {
    getDocument().addDocumentListener(listener);
  }
}
