// Stand-in for TopLink's oracle.toplink.workbench.tools.iterators.NullIterator: an iterator over nothing.
package oracle.toplink.workbench.tools.iterators;

import java.util.Collections;
import java.util.Iterator;

public final class NullIterator {
  private NullIterator() {
  }

  public static Iterator instance() {
    return Collections.emptyIterator();
  }
}
