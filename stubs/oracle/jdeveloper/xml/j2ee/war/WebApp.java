// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.war.WebApp: the content of a web.xml.
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.EjbLocalRef;
import oracle.jdeveloper.xml.j2ee.EjbRef;

import org.w3c.dom.Element;

public class WebApp {
  private final Element _root;

  public WebApp(Element root) {
    _root = root;
  }

  public ElementList getEjbLocalRefs() {
    return new ElementList(_root, "ejb-local-ref", EjbLocalRef::new);
  }

  public ElementList getEjbRefs() {
    return new ElementList(_root, "ejb-ref", EjbRef::new);
  }

  /**
   * @return a new ejb-local-ref, to be added to getEjbLocalRefs()
   */
  public EjbLocalRef createEjbLocalRef() {
    return new EjbLocalRef(_root.getOwnerDocument().createElementNS(_root.getNamespaceURI(), "ejb-local-ref"));
  }

  /**
   * @return a new ejb-ref, to be added to getEjbRefs()
   */
  public EjbRef createEjbRef() {
    return new EjbRef(_root.getOwnerDocument().createElementNS(_root.getNamespaceURI(), "ejb-ref"));
  }
}
