// Stand-in for JDeveloper's oracle.jdeveloper.webservices.model.WebServiceNode: a web service the project
// publishes. The stand-in IDE makes no such node; this one is its own web service, with its WSDL.
package oracle.jdeveloper.webservices.model;

import java.net.URL;

import oracle.ide.model.Node;

public class WebServiceNode extends Node {
  public WebServiceNode(URL wsdl) {
    super(wsdl);
  }

  public WebServiceNode getWebService() {
    return this;
  }

  public URL getWSDLFile() {
    return getURL();
  }
}
