// Stand-in for JDeveloper's oracle.jdeveloper.ejb.EjbUtils: EJB version ids (1 for 1.1, 2 for 2.0, 3 for
// 2.1, 4 for 3.0, -1 for none) and their version numbers.
package oracle.jdeveloper.ejb;

import java.util.Arrays;
import java.util.List;

public final class EjbUtils {
  private static final List<String> VERSIONS = Arrays.asList("1.1", "2.0", "2.1", "3.0");

  private EjbUtils() {
  }

  public static String getEjbVersionNumFromId(int id) {
    return id >= 1 && id <= VERSIONS.size() ? VERSIONS.get(id - 1) : null;
  }

  public static int getEjbVersionId(String version) {
    int i = VERSIONS.indexOf(version);
    return i < 0 ? -1 : i + 1;
  }
}
