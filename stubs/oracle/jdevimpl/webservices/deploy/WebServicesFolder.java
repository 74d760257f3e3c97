// Stand-in for JDeveloper's oracle.jdevimpl.webservices.deploy.WebServicesFolder: the JAX-RPC web services of a
// project. The stand-in IDE makes no such node; this one is its own model, with its WSDL.
package oracle.jdevimpl.webservices.deploy;

import java.net.URL;

import oracle.ide.model.Node;

public class WebServicesFolder extends Node {
  public WebServicesFolder(URL wsdl) {
    super(wsdl);
  }

  public WebServicesFolder getJAXRPCModel() {
    return this;
  }

  public URL getWSDLFileLocation() {
    return getURL();
  }
}
