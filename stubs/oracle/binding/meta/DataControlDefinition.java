// Stand-in for ADF's oracle.binding.meta.DataControlDefinition: the definition of a data control.
package oracle.binding.meta;

public interface DataControlDefinition {
  /**
   * @return the data control's name
   */
  String getName();
}
