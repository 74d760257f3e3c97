// Stand-in for Oracle's oracle.bali.ewt.shuttle.ShuttleEvent: items a shuttle moved.
package oracle.bali.ewt.shuttle;

import java.awt.datatransfer.Transferable;
import java.util.EventObject;

public class ShuttleEvent extends EventObject {
  private final Transferable[] _items;

  public ShuttleEvent(Shuttle shuttle, Transferable[] items) {
    super(shuttle);
    _items = items;
  }

  public Transferable[] getItems() {
    return _items;
  }
}
