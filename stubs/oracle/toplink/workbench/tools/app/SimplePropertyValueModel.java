// Stand-in for TopLink's oracle.toplink.workbench.tools.app.SimplePropertyValueModel: a value held here, its
// changes told to the listeners.
package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class SimplePropertyValueModel implements PropertyValueModel {
  private final PropertyChangeSupport _listeners = new PropertyChangeSupport(this);
  private Object _value;

  public SimplePropertyValueModel(Object value) {
    _value = value;
  }

  public Object getValue() {
    return _value;
  }

  public void setValue(Object value) {
    Object old = _value;
    _value = value;
    _listeners.firePropertyChange("value", old, value);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _listeners.addPropertyChangeListener(listener);
  }
}
