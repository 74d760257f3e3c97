// Stand-in for ADF's oracle.adf.model.adapter.DTContext: the design-time context the IDE hands the adapters.
package oracle.adf.model.adapter;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.adf.share.jndi.ContextImpl;
import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;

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

  /**
   * @return the connections of the active project, kept in its .adf/META-INF/connections.xml
   */
  public Context getConnectionContext() throws NamingException {
    return new ContextImpl(new File(URLFileSystem.getPlatformPathName(
      Ide.getActiveProject().getURL(".adf/META-INF/connections.xml"))));
  }
}
