// Stand-in for TopLink's oracle.toplink.tsceditor.model.AbstractModelObject: a named part of a sessions
// configuration.
package oracle.toplink.tsceditor.model;

public abstract class AbstractModelObject {
  private final String _name;

  protected AbstractModelObject(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public String getDisplayString() {
    return _name;
  }

  public abstract String getIconKey();
}
