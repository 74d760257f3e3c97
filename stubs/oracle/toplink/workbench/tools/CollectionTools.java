// Stand-in for TopLink's oracle.toplink.workbench.tools.CollectionTools: collections from iterators.
package oracle.toplink.workbench.tools;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionTools {
  private CollectionTools() {
  }

  /**
   * @return the iterator's elements, in order
   */
  public static List list(Iterator iterator) {
    List list = new ArrayList();
    while (iterator.hasNext()) {
      list.add(iterator.next());
    }
    return list;
  }

  public static Collection collection(Iterator iterator) {
    return list(iterator);
  }
}
