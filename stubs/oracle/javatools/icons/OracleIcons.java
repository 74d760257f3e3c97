// Stand-in for JDeveloper's oracle.javatools.icons.OracleIcons: the IDE's icons, none here.
package oracle.javatools.icons;

import javax.swing.Icon;

public final class OracleIcons {
  private OracleIcons() {
  }

  public static Icon getIcon(String name) {
    return null;
  }
}
