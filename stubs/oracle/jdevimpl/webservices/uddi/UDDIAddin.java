// Stand-in for JDeveloper's oracle.jdevimpl.webservices.uddi.UDDIAddin: the UDDI registry connections of the
// IDE. The stand-in IDE has none.
package oracle.jdevimpl.webservices.uddi;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Addin;

public class UDDIAddin implements Addin {
  public void initialize() {
  }

  /**
   * @return the UDDI registry connections: none
   */
  public List getConnections() {
    return new ArrayList();
  }
}
