// Stand-in for JDeveloper's oracle.jdeveloper.ejb.SessionContainer: the navigator node of an enterprise bean of
// an ejb-jar.xml; its URL is the descriptor's, with the bean's name as fragment (ejb-jar.xml#HrFacade).
package oracle.jdeveloper.ejb;

import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.EjbJarNode;

public class SessionContainer extends Node {
  public SessionContainer(URL url) {
    super(url);
  }

  /**
   * @return the engine of the bean the URL names, or null if the descriptor has no such bean
   */
  public SessionEngine getSessionEngine() {
    EjbJarNode descriptor = new EjbJarNode(getURL());
    for (Ejb ejb : descriptor.getEjbJar().getEjbs()) {
      if (ejb.getEjbName().equals(getURL().getRef())) {
        return new SessionEngine(Ide.getActiveProject(), ejb,
                                 EjbUtils.getEjbVersionId(descriptor.getDescriptorVersion()));
      }
    }
    return null;
  }
}
