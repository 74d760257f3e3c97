// Stand-in for JDeveloper's oracle.adf.dt.navigator.nodes.DataControlConfigurationNode: the older name of the
// DataControls.dcx node; the IDE makes its DataControls.dcx nodes of this class, so both names fit.
package oracle.adf.dt.navigator.nodes;

import java.net.URL;

public class DataControlConfigurationNode
  extends oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode {
  public DataControlConfigurationNode(URL url) {
    super(url);
  }
}
