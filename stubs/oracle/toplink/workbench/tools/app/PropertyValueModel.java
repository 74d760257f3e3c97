// Stand-in for TopLink's oracle.toplink.workbench.tools.app.PropertyValueModel: a value that others observe.
package oracle.toplink.workbench.tools.app;

import java.beans.PropertyChangeListener;

public interface PropertyValueModel {
  Object getValue();

  void setValue(Object value);

  void addPropertyChangeListener(PropertyChangeListener listener);
}
