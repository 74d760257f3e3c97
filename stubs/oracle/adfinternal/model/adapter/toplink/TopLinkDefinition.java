// Stand-in for ADF's oracle.adfinternal.model.adapter.toplink.TopLinkDefinition: the definition of a TopLink
// data control: its settings (a TopLinkDefinition element) and its structure; read back, the structure has the
// methods that return structures, from the data control's bean definition file.
package oracle.adfinternal.model.adapter.toplink;

import java.util.Map;

import oracle.adf.dt.objects.JUDTBean;
import oracle.adf.dt.objects.JUDTMethod;
import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TopLinkDefinition extends BeanDefinition {
  private StructureDef _saved;

  public TopLinkDefinition() {
  }

  /**
   * @param structure what the TopLink provider made
   */
  public TopLinkDefinition(DataControlStructure structure) {
    super(structure);
  }

  /**
   * Reads the settings, and the methods of the structure that return structures from its bean definition file.
   * @param source the data control's Source element
   * @param params not used
   */
  public void loadFromMetadata(Node source, Map params) {
    super.loadFromMetadata(source, params);
    String name = ((Element)source.getParentNode()).getAttribute("BeanClass");
    _saved = new StructureDef(name);
    if (URLFileSystem.exists(JUDTBean.getURL(Ide.getActiveProject(), name))) {
      for (Object o : new JUDTBean(Ide.getActiveProject(), name).getMethodAccessors()) {
        JUDTMethod m = (JUDTMethod)o;
        MethodDef method = new MethodDef(m.getName(), _saved);
        method.setReturnType(new MethodReturnDef("Return", m.getBeanClass(), method, false));
        _saved.addMethod(method);
      }
    }
  }

  public StructureDefinition getStructure() {
    return _saved != null ? _saved : super.getStructure();
  }
}
