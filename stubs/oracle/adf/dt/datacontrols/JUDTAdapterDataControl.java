// Stand-in for JDeveloper's oracle.adf.dt.datacontrols.JUDTAdapterDataControl: the older name of a data control
// an adapter made; the design-time model makes its data controls of this class, so both names fit. Its
// definition is read back from DataControls.dcx.
package oracle.adf.dt.datacontrols;

import oracle.adf.dt.objects.JUDTDataControl;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.MetaDef;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class JUDTAdapterDataControl extends oracle.adfdt.model.datacontrols.JUDTAdapterDataControl
  implements JUDTDataControl {
  private AbstractDefinition _definition;

  public JUDTAdapterDataControl(DataControlConfigurationNode node, Element element) {
    super(node, element);
  }

  public void setDefProject(Project project) {
  }

  public String getId() {
    return getInstanceName();
  }

  /**
   * @return the definition, of the class the data control names, read from its settings
   */
  public AbstractDefinition getDataControlDefinition() {
    if (_definition == null) {
      _definition = new MetaDef("jdev").getDataControlDefinition(getId());
    }
    return _definition;
  }

  public Object getNativeDataControlDefinition() {
    return getDataControlDefinition();
  }
}
