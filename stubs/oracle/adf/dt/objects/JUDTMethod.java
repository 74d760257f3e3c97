// Stand-in for JDeveloper's oracle.adf.dt.objects.JUDTMethod: a method of a bean definition.
package oracle.adf.dt.objects;

import org.w3c.dom.Element;

public class JUDTMethod {
  private final Element _element;

  public JUDTMethod(Element element) {
    _element = element;
  }

  public String getName() {
    return _element.getAttribute("Name");
  }

  /**
   * @return the structure the method returns, or null
   */
  public String getBeanClass() {
    org.w3c.dom.NodeList ret = _element.getElementsByTagNameNS("*", "ReturnAccessor");
    return ret.getLength() == 0 ? null : ((Element)ret.item(0)).getAttribute("BeanClass");
  }
}
