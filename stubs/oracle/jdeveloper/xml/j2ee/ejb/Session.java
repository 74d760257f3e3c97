// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.ejb.Session: a session bean of an ejb-jar.xml.
package oracle.jdeveloper.xml.j2ee.ejb;

import org.w3c.dom.Element;

public class Session extends Ejb {
  public Session(Element element) {
    super(element);
  }

  public String getHome() {
    return getText("home");
  }

  public String getLocalHome() {
    return getText("local-home");
  }

  /**
   * In this stub, a bean with no remote element gives its business-remote text instead, or null if
   * it has neither.
   */
  public String getRemote() {
    String remote = getText("remote");
    return remote != null ? remote : getText("business-remote");
  }

  public String getLocal() {
    String local = getText("local");
    return local != null ? local : getText("business-local");
  }

  /**
   * @return Stateless or Stateful
   */
  public String getSessionType() {
    return getText("session-type");
  }
}
