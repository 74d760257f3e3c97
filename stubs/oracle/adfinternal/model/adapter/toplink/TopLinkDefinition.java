// Stand-in for ADF's oracle.adfinternal.model.adapter.toplink.TopLinkDefinition: the definition of a TopLink
// data control: its settings (a TopLinkDefinition element) and its structure; read back, the structure has the
// methods of the data control's bean definition file.
package oracle.adfinternal.model.adapter.toplink;

import java.io.File;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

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
   * Reads the settings, and the methods of the structure from its bean definition file.
   * @param source the data control's Source element
   * @param params not used
   */
  public void loadFromMetadata(Node source, Map params) {
    super.loadFromMetadata(source, params);
    String name = ((Element)source.getParentNode()).getAttribute("BeanClass");
    _saved = new StructureDef(name);
    File file = new File(URLFileSystem.getPlatformPathName(URLFactory.newURL(
      ADFMSettings.getMetadataDirectory(Ide.getActiveProject()), name.replace('.', '/') + ".xml")));
    if (!file.isFile()) {
      return;
    }
    try {
      NodeList methods = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                           .getElementsByTagName("MethodAction");
      for (int i = 0; i < methods.getLength(); i++) {
        Element m = (Element)methods.item(i);
        MethodDef method = new MethodDef(m.getAttribute("Name"), _saved, m.getAttribute("ReturnType"));
        NodeList returns = m.getElementsByTagName("ReturnAccessor");
        if (returns.getLength() > 0) {
          Element r = (Element)returns.item(0);
          method.setReturnType(new MethodReturnDef(r.getAttribute("Name"), r.getAttribute("BeanClass"), method,
                                                   Boolean.parseBoolean(r.getAttribute("IsCollection"))));
        }
        _saved.addMethod(method);
      }
    } catch (Exception e) {
      throw new AdapterException(e);
    }
  }

  public StructureDefinition getStructure() {
    return _saved != null ? _saved : super.getStructure();
  }
}
