// Stand-in for JDeveloper's oracle.ide.util.IdeUtil: UI helpers.
package oracle.ide.util;

import javax.swing.JTree;

public final class IdeUtil {
  private IdeUtil() {
  }

  public static void expandAllTreeRows(JTree tree) {
    for (int i = 0; i < tree.getRowCount(); i++) {
      tree.expandRow(i);
    }
  }
}
