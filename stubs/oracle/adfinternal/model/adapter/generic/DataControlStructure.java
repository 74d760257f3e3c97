// Stand-in for ADF's oracle.adfinternal.model.adapter.generic.DataControlStructure: what a structure provider makes.
package oracle.adfinternal.model.adapter.generic;

import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Node;

public interface DataControlStructure {
  /**
   * @return the data control's name
   */
  String getName();

  /**
   * @return the definition element the data control keeps under its Source
   */
  Node getRuntimeSettings();

  StructureDefinition getStructureDefinition();
}
