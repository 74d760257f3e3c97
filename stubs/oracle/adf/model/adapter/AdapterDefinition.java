// Stand-in for ADF's oracle.adf.model.adapter.AdapterDefinition: an adapter as the IDE's manifests declare it,
// with the node types it makes data controls from.
package oracle.adf.model.adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AdapterDefinition {
  private static final List<AdapterDefinition> _adapters = new ArrayList<AdapterDefinition>();

  private final String _name;
  private final Class _adapterClass;
  private final List<Class> _sourceClasses;

  /**
   * @param name the adapter's name
   * @param adapterClass its AbstractAdapter
   * @param sourceClasses the node types it accepts; none leaves it to the adapter's canCreateDataControl
   */
  public AdapterDefinition(String name, Class adapterClass, Class[] sourceClasses) {
    _name = name;
    _adapterClass = adapterClass;
    _sourceClasses = Arrays.asList(sourceClasses);
  }

  /**
   * Registers a definition, in place of one of the same name.
   * @param definition the definition
   */
  public static synchronized void register(AdapterDefinition definition) {
    _adapters.removeIf(a -> a._name.equals(definition._name));
    _adapters.add(definition);
  }

  public static synchronized Iterator enumAdapters() {
    return new ArrayList<AdapterDefinition>(_adapters).iterator();
  }

  public String getName() {
    return _name;
  }

  public Iterator getSupportedSourceClasses() {
    return _sourceClasses.iterator();
  }

  /**
   * @param source a node
   * @return true if the node is of a type the adapter declares, or if it declares none and decides itself
   */
  public boolean supports(Object source) {
    if (_sourceClasses.isEmpty()) {
      return true;
    }
    for (Class c : _sourceClasses) {
      if (c.isInstance(source)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return a new instance of the adapter
   */
  public AbstractAdapter newAdapter() {
    try {
      return (AbstractAdapter)_adapterClass.getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
