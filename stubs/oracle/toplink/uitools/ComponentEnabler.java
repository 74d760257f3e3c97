// Stand-in for TopLink's oracle.toplink.uitools.ComponentEnabler: keeps components enabled while a boolean value
// is true.
package oracle.toplink.uitools;

import java.awt.Component;

import oracle.toplink.workbench.tools.app.PropertyValueModel;

public class ComponentEnabler {
  public ComponentEnabler(PropertyValueModel value, Component[] components) {
    value.addPropertyChangeListener(e -> enable(components, Boolean.TRUE.equals(e.getNewValue())));
    enable(components, Boolean.TRUE.equals(value.getValue()));
  }

  private static void enable(Component[] components, boolean enabled) {
    for (Component c : components) {
      c.setEnabled(enabled);
    }
  }
}
