// Stand-in for ADF's oracle.adf.model.adapter.AbstractAdapter: a design-time adapter named by an adapter definition.
package oracle.adf.model.adapter;

public abstract class AbstractAdapter {
  /**
   * @param sourceObj the node the user chose
   * @param ctx the design-time context
   */
  public abstract void initialize(Object sourceObj, DTContext ctx);

  /**
   * Asks the user what the data control needs.
   * @return false if the user cancelled
   */
  public abstract boolean invokeUI();

  public abstract AbstractDefinition getDefinition();

  public abstract boolean canCreateDataControl(Object source);

  /**
   * Sets the user's project up for the new data control.
   * @param source the definition made
   * @param ctx the design-time context
   */
  public void configureClientProject(Object source, DTContext ctx) {
  }
}
