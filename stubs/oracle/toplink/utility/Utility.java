// Stand-in for TopLink's oracle.toplink.utility.Utility: constants.
package oracle.toplink.utility;

public final class Utility {
  public static final String NEW_LINE = System.lineSeparator();

  private Utility() {
  }
}
