// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.EjbLocalRef: an ejb-local-ref of a deployment descriptor.
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.BoundElement;

import org.w3c.dom.Element;

public class EjbLocalRef extends BoundElement {
  public EjbLocalRef(Element element) {
    super(element, "description", "ejb-ref-name", "ejb-ref-type", "local-home", "local", "ejb-link");
  }

  public String getLocal() {
    return getText("local");
  }

  public void setLocal(String local) {
    setText("local", local);
  }

  public void setLocalHome(String localHome) {
    setText("local-home", localHome);
  }

  public String getEjbLink() {
    return getText("ejb-link");
  }

  public void setEjbLink(String link) {
    setText("ejb-link", link);
  }

  public void setEjbRefType(String type) {
    setText("ejb-ref-type", type);
  }

  public void setEjbRefName(String name) {
    setText("ejb-ref-name", name);
  }
}
