// Stand-in for JDeveloper's oracle.adfdt.model.objects.Method: the newer name of a bean definition's method.
package oracle.adfdt.model.objects;

import oracle.adf.dt.objects.JUDTMethod;

import org.w3c.dom.Element;

public class Method extends JUDTMethod {
  public Method(Element element) {
    super(element);
  }
}
