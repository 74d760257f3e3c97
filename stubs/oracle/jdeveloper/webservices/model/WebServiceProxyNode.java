// Stand-in for JDeveloper's oracle.jdeveloper.webservices.model.WebServiceProxyNode: a web service proxy of a
// project.
package oracle.jdeveloper.webservices.model;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;

public class WebServiceProxyNode extends Node {
  private final WebServiceProxy _proxy;

  public WebServiceProxyNode(URL url, WebServiceProxy proxy) {
    super(url);
    _proxy = proxy;
  }

  public WebServiceProxy getWebServiceProxy() {
    return _proxy;
  }
}
