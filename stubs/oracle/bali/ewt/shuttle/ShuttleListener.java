// Stand-in for Oracle's oracle.bali.ewt.shuttle.ShuttleListener: hears a shuttle's moves.
package oracle.bali.ewt.shuttle;

public interface ShuttleListener {
  void shuttleItemsMoved(ShuttleEvent event);

  void shuttleItemsReordered(ShuttleEvent event);

  void shuttleItemsRemoved(ShuttleEvent event);
}
