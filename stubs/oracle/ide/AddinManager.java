// Stand-in for JDeveloper's oracle.ide.AddinManager: the IDE's addins, by class name, made when first asked for.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

public class AddinManager {
  private static final AddinManager _instance = new AddinManager();
  private final Map<String, Object> _addins = new HashMap<String, Object>();

  public static AddinManager getAddinManager() {
    return _instance;
  }

  /**
   * @param className an addin's class
   * @return the addin, initialized once
   */
  public synchronized Object getAddin(String className) {
    Object addin = _addins.get(className);
    if (addin == null) {
      try {
        addin = Class.forName(className).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("No addin " + className, e);
      }
      ((Addin)addin).initialize();
      _addins.put(className, addin);
    }
    return addin;
  }
}
