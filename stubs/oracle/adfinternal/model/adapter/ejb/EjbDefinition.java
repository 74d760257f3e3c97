// Stand-in for ADF's oracle.adfinternal.model.adapter.ejb.EjbDefinition: the definition of an EJB data control.
package oracle.adfinternal.model.adapter.ejb;

import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;

public class EjbDefinition extends BeanDefinition {
  public EjbDefinition() {
  }

  /**
   * @param structure what the EJB provider made
   */
  public EjbDefinition(DataControlStructure structure) {
    super(structure);
  }
}
