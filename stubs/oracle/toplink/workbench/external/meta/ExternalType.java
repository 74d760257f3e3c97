// Stand-in for TopLink's oracle.toplink.workbench.external.meta.ExternalType: a class as the Workbench lists it.
package oracle.toplink.workbench.external.meta;

public class ExternalType {
  private final String _name;

  public ExternalType(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public String toString() {
    return _name;
  }
}
