// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.EjbRef: an ejb-ref of a deployment descriptor.
package oracle.jdeveloper.xml.j2ee;

import oracle.javatools.xml.bind.BoundElement;

import org.w3c.dom.Element;

public class EjbRef extends BoundElement {
  public EjbRef(Element element) {
    super(element, "description", "ejb-ref-name", "ejb-ref-type", "home", "remote", "ejb-link");
  }

  public String getRemote() {
    return getText("remote");
  }

  public void setRemote(String remote) {
    setText("remote", remote);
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
