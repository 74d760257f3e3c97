// Stand-in for Oracle's oracle.bali.ewt.shuttle.Shuttle: two pickers with buttons that move the selected or all
// items from one to the other; the listeners do the moving.
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Shuttle extends JPanel {
  private final List<ShuttleListener> _listeners = new ArrayList<ShuttleListener>();
  private ItemPicker _from;
  private ItemPicker _to;

  public Shuttle() {
    super(new GridLayout(1, 3, 8, 0));
    JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 4));
    buttons.add(button(">", true, false));
    buttons.add(button(">>", true, true));
    buttons.add(button("<", false, false));
    buttons.add(button("<<", false, true));
    JPanel middle = new JPanel(new BorderLayout());
    middle.add(buttons, BorderLayout.NORTH);
    add(new JPanel());
    add(middle);
    add(new JPanel());
  }

  private JButton button(String text, boolean move, boolean all) {
    JButton b = new JButton(text);
    b.addActionListener(e -> {
      ItemPicker picker = move ? _from : _to;
      Transferable[] items = picker == null ? null : all ? picker.getAllSelectableItems() : picker.getSelectedItems();
      if (items != null && items.length > 0) {
        ShuttleEvent event = new ShuttleEvent(this, items);
        for (ShuttleListener l : new ArrayList<ShuttleListener>(_listeners)) {
          if (move) {
            l.shuttleItemsMoved(event);
          } else {
            l.shuttleItemsRemoved(event);
          }
        }
      }
    });
    return b;
  }

  /**
   * Ignored in this stub, which always shows text buttons; the real Shuttle sets its button
   * display from this mode.
   */
  public void setButtonDisplayMode(int mode) {
  }

  public void addShuttleListener(ShuttleListener listener) {
    _listeners.add(listener);
  }

  public void setFromPicker(ItemPicker picker) {
    _from = picker;
    setSide(0, picker);
  }

  public void setToPicker(ItemPicker picker) {
    _to = picker;
    setSide(2, picker);
  }

  private void setSide(int index, ItemPicker picker) {
    remove(index);
    add(picker.getComponent(), index);
    revalidate();
  }
}
