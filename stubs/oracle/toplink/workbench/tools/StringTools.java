// Stand-in for TopLink's oracle.toplink.workbench.tools.StringTools: string helpers.
package oracle.toplink.workbench.tools;

import java.util.Collection;

public final class StringTools {
  private StringTools() {
  }

  /**
   * @param name a name
   * @param taken the names in use
   * @return the name, or the name followed by the first number that makes it free
   */
  public static String uniqueNameFor(String name, Collection taken) {
    String unique = name;
    for (int i = 2; taken.contains(unique); i++) {
      unique = name + i;
    }
    return unique;
  }
}
