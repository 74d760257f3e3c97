// Stand-in for Oracle's oracle.webservices.model.Component: a part of a web service model (service, port,
// operation) that carries extensions by type.
package oracle.webservices.model;

import java.util.HashMap;
import java.util.Map;

public abstract class Component {
  private final Map<Object, Object> _extensions = new HashMap<Object, Object>();

  public Object getExtension(Object type) {
    return _extensions.get(type);
  }

  /**
   * @param type the extension's type, a class with a public no-argument constructor
   * @param create true to make the extension where there is none
   * @return the extension, or null
   */
  public Object getExtension(Object type, boolean create) {
    if (create && !_extensions.containsKey(type)) {
      try {
        _extensions.put(type, ((Class)type).getConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Cannot make extension " + type, e);
      }
    }
    return _extensions.get(type);
  }

  public void addExtension(Object type, Object extension) {
    _extensions.put(type, extension);
  }

  public void removeExtension(Object type) {
    _extensions.remove(type);
  }
}
