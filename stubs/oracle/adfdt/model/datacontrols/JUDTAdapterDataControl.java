// Stand-in for JDeveloper's oracle.adfdt.model.datacontrols.JUDTAdapterDataControl: a data control made by an adapter.
package oracle.adfdt.model.datacontrols;

import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;

import org.w3c.dom.Element;

public class JUDTAdapterDataControl extends DataControl {
  public JUDTAdapterDataControl(DataControlConfigurationNode node, Element element) {
    super(node, element);
  }
}
