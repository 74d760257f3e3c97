// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.factories.adapter.DCFactoryAdapter, the newer Create
// Data Control: hands on to the older oracle.adf.dt.factories.adapter.DCFactoryAdapter and answers with the data
// control it saved.
package oracle.adfdtinternal.model.ide.factories.adapter;

import java.util.List;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.Context;

import org.w3c.dom.Element;

public class DCFactoryAdapter {
  private final oracle.adf.dt.factories.adapter.DCFactoryAdapter _factory =
    new oracle.adf.dt.factories.adapter.DCFactoryAdapter();

  /**
   * @param context the selection
   * @return true if a data control can be made of the selected element
   */
  public boolean canCreateDataControl(Context context) {
    return _factory.canCreateDataControl(context);
  }

  /**
   * Makes a data control of the selected element and saves it in the project.
   * @param context the selection
   * @return the data control saved, or null
   */
  public DataControl createDataControl(Context context) {
    if (!_factory.createDataControl(context)) {
      return null;
    }
    DataControlConfigurationNode dcx = ConfigurationManager.findConfigurationNodeInProject(context.getProject());
    List<Element> dcs = dcx.getDataControlElements();
    return new DataControl(dcx, dcs.get(dcs.size() - 1));
  }
}
