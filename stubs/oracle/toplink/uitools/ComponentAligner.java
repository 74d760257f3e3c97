// Stand-in for TopLink's oracle.toplink.uitools.ComponentAligner: gives components the width of the widest.
package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

public class ComponentAligner {
  private final List<Component> _components = new ArrayList<Component>();

  public void add(Component component) {
    _components.add(component);
    int width = 0;
    for (Component c : _components) {
      c.setPreferredSize(null);
      width = Math.max(width, c.getPreferredSize().width);
    }
    for (Component c : _components) {
      c.setPreferredSize(new Dimension(width, c.getPreferredSize().height));
    }
  }
}
