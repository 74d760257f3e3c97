// Stand-in for JDeveloper's oracle.adf.dt.factories.adapter.DCFactoryAdapter: Create Data Control on a node,
// through the structure providers the addins registered, then the adapter definitions of the manifests.
package oracle.adf.dt.factories.adapter;

import java.util.Iterator;
import java.util.Map;

import oracle.adf.model.adapter.AbstractAdapter;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterDefinition;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adfinternal.model.adapter.ejb.EjbDefinition;
import oracle.adfinternal.model.adapter.generic.DCStructureProviderFactory;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;
import oracle.adfinternal.model.adapter.generic.DataControlStructureProvider;
import oracle.adfinternal.model.adapter.toplink.TopLinkDefinition;
import oracle.ide.Context;

public class DCFactoryAdapter {
  private static final String JDEV_CONTEXT = "jdev_context";

  /**
   * @param context the selection
   * @return true if a provider or an adapter can make a data control of the selected element
   */
  public boolean canCreateDataControl(Context context) {
    return create(context, false);
  }

  /**
   * Makes a data control of the selected element and saves it in the project.
   * @param context the selection
   * @return true if a data control was saved
   */
  public boolean createDataControl(Context context) {
    return create(context, true);
  }

  /**
   * Saves a data control a wizard defined.
   * @param definition its definition
   */
  public void createDataControl(AbstractDefinition definition) {
    new MetaDef("jdev").createDataControl(definition);
  }

  private boolean create(Context context, boolean create) {
    Object source = context.getElement();
    DTContext ctx = DTContext.getInstance();
    ctx.put(JDEV_CONTEXT, context);
    try {
      for (Map.Entry<String, DataControlStructureProvider> e :
           DCStructureProviderFactory.instance().getProviders().entrySet()) {
        DataControlStructureProvider provider = e.getValue();
        if (provider.canCreateDefinition(source)) {
          if (!create) {
            return true;
          }
          DataControlStructure structure = provider.createDefinition(source, ctx);
          if (structure == null) {
            return false;
          }
          AbstractDefinition def = e.getKey().equals("ejb") ? new EjbDefinition(structure) :
                                   e.getKey().equals("toplink") ? new TopLinkDefinition(structure) :
                                   new BeanDefinition(structure);
          new MetaDef("jdev").createDataControl(def);
          provider.configureClientProject(def, ctx);
          return true;
        }
      }
      for (Iterator i = AdapterDefinition.enumAdapters(); i.hasNext(); ) {
        AdapterDefinition definition = (AdapterDefinition)i.next();
        AbstractAdapter adapter = definition.supports(source) ? definition.newAdapter() : null;
        if (adapter != null && adapter.canCreateDataControl(source)) {
          if (!create) {
            return true;
          }
          adapter.initialize(source, ctx);
          if (!adapter.invokeUI() || adapter.getDefinition() == null) {
            return false;
          }
          new MetaDef("jdev").createDataControl(adapter.getDefinition());
          adapter.configureClientProject(adapter.getDefinition(), ctx);
          return true;
        }
      }
      return false;
    } finally {
      ctx.put(JDEV_CONTEXT, null);
    }
  }
}
