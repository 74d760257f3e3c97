// Stand-in for TopLink's oracle.toplink.workbench.model.query.MWQuery: a named query: of all objects of its
// class (readAll="true") or of one, with its parameters.
package oracle.toplink.workbench.model.query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MWQuery {
  private final String _name;
  private final boolean _readAll;
  private final List<MWQueryParameter> _parameters = new ArrayList<MWQueryParameter>();

  MWQuery(Element query) {
    _name = query.getAttribute("name");
    _readAll = "true".equals(query.getAttribute("readAll"));
    NodeList parameters = query.getElementsByTagName("parameter");
    for (int i = 0; i < parameters.getLength(); i++) {
      Element p = (Element)parameters.item(i);
      _parameters.add(new MWQueryParameter(p.getAttribute("name"), p.getAttribute("type")));
    }
  }

  public String getName() {
    return _name;
  }

  public boolean isReadAllType() {
    return _readAll;
  }

  public Iterator parameters() {
    return new ArrayList<MWQueryParameter>(_parameters).iterator();
  }
}
