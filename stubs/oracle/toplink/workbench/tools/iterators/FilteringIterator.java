// Stand-in for TopLink's oracle.toplink.workbench.tools.iterators.FilteringIterator: the elements of another
// iterator that accept takes.
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class FilteringIterator implements Iterator {
  private final Iterator _nested;
  private Object _next;
  private boolean _found;

  public FilteringIterator(Iterator nested) {
    _nested = nested;
  }

  public boolean hasNext() {
    while (!_found && _nested.hasNext()) {
      Object candidate = _nested.next();
      if (accept(candidate)) {
        _next = candidate;
        _found = true;
      }
    }
    return _found;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    _found = false;
    return _next;
  }

  protected abstract boolean accept(Object next);
}
