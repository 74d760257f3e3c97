// Stand-in for Oracle's oracle.webservices.model.Port: a port of a service, with its operations.
package oracle.webservices.model;

import javax.xml.namespace.QName;

public class Port extends Component {
  private final QName _name;
  private final Operation[] _operations;

  public Port(QName name, Operation[] operations) {
    _name = name;
    _operations = operations;
  }

  public QName getName() {
    return _name;
  }

  public Operation[] getOperations() {
    return _operations.clone();
  }
}
