// Stand-in for ADF's oracle.binding.meta.StructureDefinition: the shape of a data control's data.
package oracle.binding.meta;

import java.util.Map;

public interface StructureDefinition {
  /**
   * @return the structure's qualified name
   */
  String getFullName();

  /**
   * @return the structure's properties, by name
   */
  Map getProperties();
}
