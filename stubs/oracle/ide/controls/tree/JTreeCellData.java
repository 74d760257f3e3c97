// Stand-in for JDeveloper's oracle.ide.controls.tree.JTreeCellData: what a tree cell shows, with an object.
package oracle.ide.controls.tree;

import javax.swing.Icon;

public class JTreeCellData {
  private final Icon _icon;
  private final String _text;
  private Object _userObject;

  public JTreeCellData(Icon icon, String text, boolean editable) {
    _icon = icon;
    _text = text;
  }

  public Icon getIcon() {
    return _icon;
  }

  public String getText() {
    return _text;
  }

  public Object getUserObject() {
    return _userObject;
  }

  public void setUserObject(Object userObject) {
    _userObject = userObject;
  }

  public String toString() {
    return _text;
  }
}
