// Stand-in for TopLink's oracle.toplink.workbench.tools.iterators.CompositeIterator: one iterator, then another.
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;

public class CompositeIterator implements Iterator {
  private final Iterator _first;
  private final Iterator _second;

  public CompositeIterator(Iterator first, Iterator second) {
    _first = first;
    _second = second;
  }

  public boolean hasNext() {
    return _first.hasNext() || _second.hasNext();
  }

  public Object next() {
    return _first.hasNext() ? _first.next() : _second.next();
  }
}
