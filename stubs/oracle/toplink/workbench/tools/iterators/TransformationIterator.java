// Stand-in for TopLink's oracle.toplink.workbench.tools.iterators.TransformationIterator: an iterator over what
// transform makes of another iterator's elements.
package oracle.toplink.workbench.tools.iterators;

import java.util.Iterator;

public abstract class TransformationIterator implements Iterator {
  private final Iterator _nested;

  public TransformationIterator(Iterator nested) {
    _nested = nested;
  }

  public boolean hasNext() {
    return _nested.hasNext();
  }

  public Object next() {
    return transform(_nested.next());
  }

  protected abstract Object transform(Object next);
}
