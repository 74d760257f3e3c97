// Stand-in for JDeveloper's oracle.jdeveloper.xml.j2ee.ejb.EjbJar: the content of an ejb-jar.xml.
package oracle.jdeveloper.xml.j2ee.ejb;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EjbJar {
  private final Element _root;

  public EjbJar(Element root) {
    _root = root;
  }

  /**
   * @return the enterprise beans, sessions as Session
   */
  public List<Ejb> getEjbs() {
    List<Ejb> ejbs = new ArrayList<Ejb>();
    for (String tag : new String[] { "session", "entity", "message-driven" }) {
      NodeList nodes = _root.getElementsByTagNameNS("*", tag);
      for (int i = 0; i < nodes.getLength(); i++) {
        Element e = (Element)nodes.item(i);
        ejbs.add(tag.equals("session") ? new Session(e) : new Ejb(e));
      }
    }
    return ejbs;
  }
}
