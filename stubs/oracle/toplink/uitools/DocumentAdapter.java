// Stand-in for TopLink's oracle.toplink.uitools.DocumentAdapter: one method for every change of a document.
package oracle.toplink.uitools;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public abstract class DocumentAdapter implements DocumentListener {
  public abstract void documentChanged(DocumentEvent e);

  public void insertUpdate(DocumentEvent e) {
    documentChanged(e);
  }

  public void removeUpdate(DocumentEvent e) {
    documentChanged(e);
  }

  public void changedUpdate(DocumentEvent e) {
    documentChanged(e);
  }
}
