// Stand-in for JDeveloper's oracle.adf.dt.objects.JUDTBeanAccessorAttribute: an accessor of a bean definition.
package oracle.adf.dt.objects;

import oracle.adf.dt.managers.BeanManager;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class JUDTBeanAccessorAttribute {
  private final Project _project;
  private final Element _element;

  public JUDTBeanAccessorAttribute(Project project, Element element) {
    _project = project;
    _element = element;
  }

  public String getName() {
    return _element.getAttribute("Name");
  }

  /**
   * @return the definition of the accessed structure, or null
   */
  public JUDTBean getBeanDefinition() {
    return BeanManager.findBeanDefinition(_project, _element.getAttribute("BeanClass"));
  }
}
