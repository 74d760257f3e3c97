// Stand-in for TopLink's oracle.toplink.uitools.dialog.NewNameDialogPane: asks for a new name; OK only for a
// name that validate takes and that is not in use.
package oracle.toplink.uitools.dialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public class NewNameDialogPane {
  private String _title = "";
  private String _description = "";
  private String _descriptionTitle = "";
  private Icon _icon;
  private Collection _existing = new ArrayList();
  private String _original = "";
  private String _newName;
  private boolean _canceled = true;

  protected boolean validate(String name) {
    return name.length() > 0;
  }

  public void setTitle(String title) {
    _title = title;
  }

  public void setExistingNames(Collection names) {
    _existing = names;
  }

  public void setDescription(String description) {
    _description = description;
  }

  public void setDescriptionTitle(String title) {
    _descriptionTitle = title;
  }

  public void setDescriptionIcon(Icon icon) {
    _icon = icon;
  }

  public void setTopicID(String topic) {
  }

  public void setOriginalName(String name) {
    _original = name;
  }

  /**
   * Shows the dialog and waits until the user closes it.
   */
  public void showDialog() {
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), _title,
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    JTextField name = new JTextField(_original, 30);
    JLabel problem = new JLabel(" ");
    JLabel nameLabel = new JLabel("Name:");
    nameLabel.setLabelFor(name);
    JPanel header = new JPanel(new GridLayout(0, 1));
    header.add(new JLabel(_descriptionTitle, _icon, JLabel.LEADING));
    header.add(new JLabel(_description));
    JPanel pane = new JPanel(new BorderLayout(5, 5));
    pane.add(header, BorderLayout.NORTH);
    pane.add(nameLabel, BorderLayout.WEST);
    pane.add(name, BorderLayout.CENTER);
    pane.add(problem, BorderLayout.SOUTH);
    dialog.setContent(pane);
    DocumentListener check = new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        String text = name.getText();
        String why = !validate(text) ? "\"" + text + "\" is not a valid name." :
                     _existing.contains(text) ? "The name \"" + text + "\" is already used." : " ";
        problem.setText(why);
        dialog.setOKButtonEnabled(why.equals(" "));
      }

      public void removeUpdate(DocumentEvent e) {
        insertUpdate(e);
      }

      public void changedUpdate(DocumentEvent e) {
        insertUpdate(e);
      }
    };
    name.getDocument().addDocumentListener(check);
    check.insertUpdate(null);
    _canceled = !dialog.runDialog();
    _newName = _canceled ? null : name.getText();
  }

  public boolean isCanceled() {
    return _canceled;
  }

  public String getNewName() {
    return _newName;
  }
}
