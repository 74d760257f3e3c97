// Stand-in for ADF's oracle.adf.model.adapter.DTContext: the design-time context the IDE hands the adapters.
package oracle.adf.model.adapter;

import java.util.HashMap;
import java.util.Map;

import oracle.adf.share.logging.ADFLogger;

public class DTContext {
  private static final DTContext _instance = new DTContext();
  private final Map<String, Object> _values = new HashMap<String, Object>();
  private final ADFLogger _logger = ADFLogger.createADFLogger("oracle.adf.adapterDC");

  public static DTContext getInstance() {
    return _instance;
  }

  /**
   * @param key a key, such as "jdev_context" for the IDE's Context
   * @return its value, or null
   */
  public Object get(String key) {
    return _values.get(key);
  }

  /**
   * @param key a key
   * @param value its value; null removes it
   */
  public void put(String key, Object value) {
    if (value == null) {
      _values.remove(key);
    } else {
      _values.put(key, value);
    }
  }

  public ADFLogger getLogger() {
    return _logger;
  }
}
