// Stand-in for ADF's oracle.adfinternal.model.adapter.generic.DataControlStructureProvider: makes data
// control structures from the nodes the user chooses.
package oracle.adfinternal.model.adapter.generic;

import oracle.adf.model.adapter.DTContext;

public interface DataControlStructureProvider {
  /**
   * @param source a node
   * @return true if the provider can make a data control of it
   */
  boolean canCreateDefinition(Object source);

  /**
   * @param source the node
   * @param ctx the design-time context, with the IDE's Context under "jdev_context"
   * @return the data control's structure, or null
   */
  DataControlStructure createDefinition(Object source, DTContext ctx);

  /**
   * Sets the user's project up for the new data control.
   * @param source the definition made
   * @param ctx the design-time context
   */
  void configureClientProject(Object source, DTContext ctx);
}
