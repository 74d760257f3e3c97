// Stand-in for JDeveloper's oracle.adfdt.model.objects.DataControl: a data control's entry in DataControls.dcx.
package oracle.adfdt.model.objects;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DataControl {
  private final DataControlConfigurationNode _node;
  private final Element _element;

  public DataControl(DataControlConfigurationNode node, Element element) {
    _node = node;
    _element = element;
  }

  public String getInstanceName() {
    return _element.getAttribute("id");
  }

  /**
   * Renames the data control and saves DataControls.dcx.
   * @param id the new name
   * @throws PropertyVetoException if another data control has that name
   */
  public void setId(String id) throws PropertyVetoException {
    if (_node.findDataControlElement(id) != null) {
      throw new PropertyVetoException("A data control is named " + id,
                                      new PropertyChangeEvent(this, "id", getInstanceName(), id));
    }
    _element.setAttribute("id", id);
    _node.save();
  }

  /**
   * @param className a class's qualified name
   * @return the structure of that class, if it is the data control's bean or one of its creatable types
   */
  public BeanStructure getBeanDefinition(String className) {
    boolean mine = className.equals(_element.getAttribute("BeanClass"));
    for (Object t : getCreatableTypes()) {
      mine |= className.equals(((CreatableType)t).getFullName());
    }
    return mine ? new BeanStructure((Project)getDefProject(), className) : null;
  }

  /**
   * @return the project the data control is defined in
   */
  public Object getDefProject() {
    return Ide.getActiveProject();
  }

  /**
   * @return the classes of the data control's collections' elements
   */
  public List getCreatableTypes() {
    List<CreatableType> types = new ArrayList<CreatableType>();
    NodeList infos = _element.getElementsByTagNameNS("*", "TypeInfo");
    for (int i = 0; i < infos.getLength(); i++) {
      types.add(new CreatableType(((Element)infos.item(i)).getAttribute("FullName")));
    }
    return types;
  }
}
