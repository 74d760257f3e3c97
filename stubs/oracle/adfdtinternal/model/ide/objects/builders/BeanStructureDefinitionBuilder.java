// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.objects.builders.BeanStructureDefinitionBuilder:
// builds the bean definition files of a class of the project again, through the registered bean provider.
package oracle.adfdtinternal.model.ide.objects.builders;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adfinternal.model.adapter.generic.DCStructureProviderFactory;
import oracle.adfinternal.model.adapter.generic.DataControlStructureProvider;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaProject;

public final class BeanStructureDefinitionBuilder {
  private BeanStructureDefinitionBuilder() {
  }

  /**
   * Writes the bean definition files of a class, as its source is now.
   * @param project the project
   * @param className the class's qualified name
   */
  public static void build(Project project, String className) {
    Context context = new Context(project, NodeFactory.findOrCreate(
      URLFactory.newURL(JavaProject.getInstance(project).getSourceDirectory(), className.replace('.', '/') + ".java")));
    DTContext ctx = DTContext.getInstance();
    Object previous = ctx.get("jdev_context");
    ctx.put("jdev_context", context);
    try {
      DataControlStructureProvider provider = DCStructureProviderFactory.instance().getProviders().get("bean");
      new MetaDef("jdev").refreshStructureDefinition(new BeanDefinition(provider.createDefinition(context.getNode(), ctx)));
    } finally {
      ctx.put("jdev_context", previous);
    }
  }
}
