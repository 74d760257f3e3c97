package oracle.adfdtinternal.model.adapter.bean;

import oracle.adfinternal.model.adapter.generic.DCStructureProviderFactory;
import oracle.ide.Addin;

/**
 * Registers the bean data control provider and the bean refactoring
 * controller when the addin is initialized.
 **/
public final class BeanAdapterAddin implements Addin {
  public BeanAdapterAddin() {
    super();
  }

  /**
    * Initializes the bean adapter
    */
  public void initialize() {
    DCStructureProviderFactory df = DCStructureProviderFactory.instance();
    BeanDataControlProviderImpl provider = new BeanDataControlProviderImpl();
    // The provider is registered under the "bean" key, so the structure provider factory can hand
    // bean sources to it.
    df.addProviderBuilder("bean", provider);
    // Registering here is safe on repeated initialization, because the controller registers itself
    // only once.
    BeanRefactoringController.registerBeanRefactoringController();
  }
}
