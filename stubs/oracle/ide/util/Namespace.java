// Stand-in for JDeveloper's oracle.ide.util.Namespace: named values shared by the pages of a wizard.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace {
  private final Map<String, Object> _values;

  public Namespace() {
    this(new HashMap<String, Object>());
  }

  /**
   * @param values the map that holds the values
   */
  public Namespace(Map values) {
    _values = values;
  }

  public Object get(String name) {
    return _values.get(name);
  }

  public void put(String name, Object value) {
    _values.put(name, value);
  }

  public void remove(String name) {
    _values.remove(name);
  }
}
