// Stand-in for ADF's oracle.adf.model.adapter.AbstractDefinition: what an adapter makes a data control from.
package oracle.adf.model.adapter;

import java.util.Map;

import oracle.binding.meta.DataControlDefinition;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Node;

public abstract class AbstractDefinition implements DataControlDefinition {
  /**
   * @return the data control's name
   */
  public abstract String getName();

  /**
   * @return the data control's Source element: its children are the definition's settings
   */
  public abstract Node getMetadata();

  /**
   * @return the structure of the data control's data
   */
  public abstract StructureDefinition getStructure();

  /**
   * Reads the definition back from a data control's entry.
   * @param source the data control's Source element
   * @param params values for the definition's parameters
   */
  public abstract void loadFromMetadata(Node source, Map params);

  /**
   * @param compile whether the project is compiled when the data control is made; the stand-in compiles
   * classes when it reads them, so this changes nothing
   */
  public void setCompileProjectOnCreate(boolean compile) {
  }

  /**
   * @return the definition's class, recorded as the data control's ImplDef
   */
  public String getDefClassName() {
    return getClass().getName();
  }
}
