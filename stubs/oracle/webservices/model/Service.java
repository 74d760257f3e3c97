// Stand-in for Oracle's oracle.webservices.model.Service: a service of a WSDL, with its ports.
package oracle.webservices.model;

import javax.xml.namespace.QName;

public class Service extends Component {
  private final QName _name;
  private final Port[] _ports;

  public Service(QName name, Port[] ports) {
    _name = name;
    _ports = ports;
  }

  public QName getName() {
    return _name;
  }

  public Port[] getPorts() {
    return _ports.clone();
  }

  /**
   * @return the port of that local name, or null
   */
  public Port getPort(String name) {
    for (Port p : _ports) {
      if (p.getName().getLocalPart().equals(name)) {
        return p;
      }
    }
    return null;
  }
}
