// Stand-in for TopLink's oracle.toplink.workbench.model.query.MWQueryParameter: a parameter of a named query.
package oracle.toplink.workbench.model.query;

public class MWQueryParameter {
  private final String _name;
  private final String _type;

  MWQueryParameter(String name, String type) {
    _name = name;
    _type = type;
  }

  public String getName() {
    return _name;
  }

  /**
   * @return the qualified name of its class
   */
  public String getType() {
    return _type;
  }
}
