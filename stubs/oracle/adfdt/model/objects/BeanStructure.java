// Stand-in for JDeveloper's oracle.adfdt.model.objects.BeanStructure: the newer name of a bean definition.
package oracle.adfdt.model.objects;

import oracle.adf.dt.objects.JUDTBean;
import oracle.adf.dt.objects.JUDTMethod;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class BeanStructure extends JUDTBean {
  public BeanStructure(Project project, String fullName) {
    super(project, fullName);
  }

  protected JUDTMethod newMethod(Element method) {
    return new Method(method);
  }
}
