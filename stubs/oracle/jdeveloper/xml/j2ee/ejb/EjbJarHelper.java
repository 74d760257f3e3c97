// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.ejb.EjbJarHelper: finds the beans of an ejb-jar.xml.
package oracle.jdeveloper.xml.j2ee.ejb;

import java.util.ArrayList;
import java.util.List;

public final class EjbJarHelper {
  private EjbJarHelper() {
  }

  /**
   * @param ejbJar the descriptor's content
   * @param ejbType 1 session, 2 entity, 3 message driven
   * @param flags not used
   * @return the beans of that type
   */
  public static Ejb[] findEjbs(EjbJar ejbJar, int ejbType, int flags) {
    List<Ejb> found = new ArrayList<Ejb>();
    for (Ejb ejb : ejbJar.getEjbs()) {
      if (ejb.getEjbType() == ejbType) {
        found.add(ejb);
      }
    }
    return found.toArray(new Ejb[found.size()]);
  }
}
