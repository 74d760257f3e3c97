// Stand-in for Oracle's oracle.bali.ewt.event.Cancelable: an event a listener can cancel.
package oracle.bali.ewt.event;

public interface Cancelable {
  void cancel();

  boolean isCanceled();
}
