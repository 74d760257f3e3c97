// Stand-in for ADF's oracle.adf.model.adapter.bean.BeanDefinition: the definition of a bean data control.
package oracle.adf.model.adapter.bean;

import java.util.Map;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;
import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BeanDefinition extends AbstractDefinition {
  /** The data control handler of beans that use JPA. */
  public static final String JPQLDataControlHandlerName =
    "oracle.adf.model.adapter.bean.jpa.JPQLDataControlHandler";

  private String _name;
  private Node _metadata;
  private StructureDefinition _structure;

  public BeanDefinition() {
  }

  /**
   * @param structure what a structure provider made
   */
  public BeanDefinition(DataControlStructure structure) {
    _name = structure.getName();
    Node settings = structure.getRuntimeSettings();
    _metadata = settings.getOwnerDocument().createElementNS("http://xmlns.oracle.com/adfm/datacontrol", "Source");
    _metadata.appendChild(settings);
    _structure = structure.getStructureDefinition();
  }

  public String getName() {
    return _name;
  }

  public Node getMetadata() {
    return _metadata;
  }

  public StructureDefinition getStructure() {
    return _structure;
  }

  /**
   * Reads the name, the settings and the structure's name.
   * @param source the data control's Source element
   * @param params not used
   */
  public void loadFromMetadata(Node source, Map params) {
    _name = ((Element)source.getParentNode()).getAttribute("id");
    _metadata = source;
    _structure = new StructureDef(((Element)source.getParentNode()).getAttribute("BeanClass"));
  }
}
