// Stand-in for JDeveloper's oracle.ide.util.IdeUtil: UI helpers.
package oracle.ide.util;

import javax.lang.model.SourceVersion;
import javax.swing.JTree;

public final class IdeUtil {
  private IdeUtil() {
  }

  public static void expandAllTreeRows(JTree tree) {
    for (int i = 0; i < tree.getRowCount(); i++) {
      tree.expandRow(i);
    }
  }

  /**
   * @return true if the name is a Java identifier and no keyword
   */
  public static boolean isJavaIdentifier(String name) {
    return SourceVersion.isName(name) && !name.contains(".");
  }
}
