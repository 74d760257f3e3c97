// Stand-in for JDeveloper's oracle.adfdt.model.objects.Configuration: the data controls of a DataControls.dcx.
package oracle.adfdt.model.objects;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.model.datacontrols.JUDTAdapterDataControl;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;

import org.w3c.dom.Element;

public class Configuration {
  private final DataControlConfigurationNode _node;

  public Configuration(DataControlConfigurationNode node) {
    _node = node;
  }

  /**
   * @param id a data control's name
   * @return the data control, or null
   */
  public DataControl findDataControl(String id) {
    Element e = _node.findDataControlElement(id);
    return e == null ? null : new JUDTAdapterDataControl(_node, e);
  }

  /**
   * @return the data controls, in the file's order
   */
  public List getDataControls() {
    List<DataControl> list = new ArrayList<DataControl>();
    for (Element e : _node.getDataControlElements()) {
      list.add(new oracle.adf.dt.datacontrols.JUDTAdapterDataControl(_node, e));
    }
    return list;
  }

  /**
   * @return the names of the data controls, in a list of its own
   */
  public List getDataControlNames() {
    List<String> names = new ArrayList<String>();
    for (Element e : _node.getDataControlElements()) {
      names.add(e.getAttribute("id"));
    }
    return names;
  }
}
