// Stand-in for JDeveloper's oracle.jdevimpl.webservices.uddi.wizard.find.FindWebServicesWizard: finds a WSDL in
// a UDDI registry. With no registry connection it finds none, and says so.
package oracle.jdevimpl.webservices.uddi.wizard.find;

import java.awt.Frame;
import java.net.URL;
import java.util.List;

import javax.swing.JOptionPane;

public class FindWebServicesWizard {
  private final List _connections;

  public FindWebServicesWizard(List connections) {
    _connections = connections;
  }

  /**
   * @return the chosen WSDL, or null
   */
  public URL findWSDL(Frame parent) {
    if (_connections.isEmpty()) {
      JOptionPane.showMessageDialog(parent, "No UDDI registry connection: type the WSDL's URL.",
                                    "Find Web Services", JOptionPane.INFORMATION_MESSAGE);
    }
    return null;
  }
}
