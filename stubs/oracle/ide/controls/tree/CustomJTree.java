// Stand-in for JDeveloper's oracle.ide.controls.tree.CustomJTree: a tree that shows its cells' icons.
package oracle.ide.controls.tree;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class CustomJTree extends JTree {
  public CustomJTree() {
    setModel(null);
    setCellRenderer(new DefaultTreeCellRenderer() {
      public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                    boolean leaf, int row, boolean focus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
        Object data = value instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)value).getUserObject() : null;
        if (data instanceof JTreeCellData && ((JTreeCellData)data).getIcon() != null) {
          setIcon(((JTreeCellData)data).getIcon());
        }
        return this;
      }
    });
  }
}
