// Stand-in for TopLink's oracle.toplink.workbench.model.query.MWQueryManager: the named queries of a descriptor.
package oracle.toplink.workbench.model.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MWQueryManager {
  private final List<MWQuery> _queries = new ArrayList<MWQuery>();

  public MWQueryManager(Element descriptor) {
    NodeList queries = descriptor.getElementsByTagName("query");
    for (int i = 0; i < queries.getLength(); i++) {
      _queries.add(new MWQuery((Element)queries.item(i)));
    }
  }

  public Iterator queries() {
    return new ArrayList<MWQuery>(_queries).iterator();
  }
}
