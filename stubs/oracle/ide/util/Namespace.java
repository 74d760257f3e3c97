// Stand-in for JDeveloper's oracle.ide.util.Namespace: named values shared by the pages of a wizard.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace {
  private final Map<String, Object> _values = new HashMap<String, Object>();

  public Object get(String name) {
    return _values.get(name);
  }

  public void put(String name, Object value) {
    _values.put(name, value);
  }
}
