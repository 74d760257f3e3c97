// Stand-in for JDeveloper's oracle.adf.dt.adapter.JDevContextProvider: an adapter's hook into the Data Controls
// palette and the DataControls.dcx editor, for its data controls.
package oracle.adf.dt.adapter;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

public abstract class JDevContextProvider {
  /**
   * @param name the data control's name
   * @param node its AdapterDataControl element
   * @param definition a definition of the data control's class, to load
   * @return the provider of its context menu, or null
   */
  public ContextualActionProvider getContextualActionProvider(String name, Node node,
                                                              AbstractDefinition definition) {
    return null;
  }

  /**
   * @param name the data control's name
   * @param node its definition element
   * @param definition a definition of the data control's class, to load
   * @return its tooltip, or null
   */
  public String getTooltipText(String name, Node node, AbstractDefinition definition) {
    return null;
  }
}
