// Stand-in for JDeveloper's oracle.jdeveloper.webservices.WebServiceManager: the web services of a project.
package oracle.jdeveloper.webservices;

import oracle.ide.Context;
import oracle.jdeveloper.model.JavaSourceNode;

public final class WebServiceManager {
  private WebServiceManager() {
  }

  /**
   * @param context a selection
   * @return the Java file of the selection if its class is a JAX-WS web service, else null
   */
  public static Object getServiceFromContext(Context context) {
    if (context.getNode() instanceof JavaSourceNode) {
      JavaSourceNode node = (JavaSourceNode)context.getNode();
      if (node.getSourceFile().isAnnotated("javax.jws.WebService") ||
          node.getSourceFile().isAnnotated("javax.xml.ws.WebServiceProvider")) {
        return node;
      }
    }
    return null;
  }
}
