// Stand-in for JDeveloper's oracle.ide.controls.tree.JMutableTreeNode: a tree node whose user object is the
// JTreeCellData it shows.
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class JMutableTreeNode extends DefaultMutableTreeNode {
  /**
   * @param data a JTreeCellData, or an object whose text the node shows
   */
  public JMutableTreeNode(Object data) {
    super(data instanceof JTreeCellData ? data : new JTreeCellData(null, String.valueOf(data), false));
  }

  public JTreeCellData getModel() {
    return (JTreeCellData)getUserObject();
  }
}
