/*
 * When the IDE calls initialize, registers a new TopLinkDataControlProvider as the provider
 * builder under the key "toplink" with the DCStructureProviderFactory instance.
 */
package oracle.adfdtinternal.model.adapter.toplink;

import oracle.adfinternal.model.adapter.generic.DCStructureProviderFactory;
import oracle.ide.Addin;

public final class TopLinkAdapterAddin implements Addin  {
    
    private DCStructureProviderFactory factoryInstance;
    
    public void initialize() {
        factoryInstance = DCStructureProviderFactory.instance();
        factoryInstance.addProviderBuilder("toplink", new TopLinkDataControlProvider());
    }
}
