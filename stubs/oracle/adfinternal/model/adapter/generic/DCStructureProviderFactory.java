// Stand-in for ADF's oracle.adfinternal.model.adapter.generic.DCStructureProviderFactory: the structure
// providers the addins register, by key.
package oracle.adfinternal.model.adapter.generic;

import java.util.LinkedHashMap;
import java.util.Map;

public class DCStructureProviderFactory {
  private static final DCStructureProviderFactory _instance = new DCStructureProviderFactory();
  private final Map<String, DataControlStructureProvider> _providers =
    new LinkedHashMap<String, DataControlStructureProvider>();

  public static DCStructureProviderFactory instance() {
    return _instance;
  }

  /**
   * @param key the provider's key, such as "bean"
   * @param provider the provider
   */
  public synchronized void addProviderBuilder(String key, DataControlStructureProvider provider) {
    _providers.put(key, provider);
  }

  /**
   * @return the providers, by key, in the order they were registered
   */
  public synchronized Map<String, DataControlStructureProvider> getProviders() {
    return new LinkedHashMap<String, DataControlStructureProvider>(_providers);
  }
}
