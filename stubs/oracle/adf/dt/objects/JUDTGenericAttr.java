// Stand-in for JDeveloper's oracle.adf.dt.objects.JUDTGenericAttr: a scalar attribute of a bean definition.
package oracle.adf.dt.objects;

import org.w3c.dom.Element;

public class JUDTGenericAttr {
  private final Element _element;

  public JUDTGenericAttr(Element element) {
    _element = element;
  }

  public String getName() {
    return _element.getAttribute("Name");
  }

  public String getJavaTypeFullName() {
    return _element.getAttribute("Type");
  }
}
