// Stand-in for Oracle's oracle.webservices.model.Operation: an operation of a port.
package oracle.webservices.model;

public class Operation extends Component {
  private final String _name;

  public Operation(String name) {
    _name = name;
  }

  public String getOperationName() {
    return _name;
  }
}
