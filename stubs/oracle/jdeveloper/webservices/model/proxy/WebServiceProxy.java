// Stand-in for JDeveloper's oracle.jdeveloper.webservices.model.proxy.WebServiceProxy: a proxy generated for a
// service of a WSDL.
package oracle.jdeveloper.webservices.model.proxy;

import java.net.URL;

public class WebServiceProxy {
  private final String _service;
  private final String _namespace;
  private final URL _wsdl;

  public WebServiceProxy(String service, String namespace, URL wsdl) {
    _service = service;
    _namespace = namespace;
    _wsdl = wsdl;
  }

  public Object getService() {
    return _service;
  }

  public String getServiceTargetNamespace() {
    return _namespace;
  }

  public URL getWSDLURL() {
    return _wsdl;
  }
}
