// Stand-in for JDeveloper's oracle.ide.util.ModelUtil: string helpers.
package oracle.ide.util;

public final class ModelUtil {
  private ModelUtil() {
  }

  /**
   * @param s a string
   * @return true if it is not null and not empty
   */
  public static boolean hasLength(String s) {
    return s != null && s.length() > 0;
  }
}
