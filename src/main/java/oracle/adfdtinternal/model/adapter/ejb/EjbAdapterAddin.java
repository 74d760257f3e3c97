/*
 * Registers an EJB data control provider under the key "ejb" with the shared structure provider
 * factory when the add-in initializes.
 */
package oracle.adfdtinternal.model.adapter.ejb;

import oracle.adfinternal.model.adapter.generic.DCStructureProviderFactory;
import oracle.ide.Addin;

public final class EjbAdapterAddin implements Addin {
  public void initialize() {
    DCStructureProviderFactory.instance()
                              .addProviderBuilder("ejb", new EjbDataControlProvider());
  }
}
