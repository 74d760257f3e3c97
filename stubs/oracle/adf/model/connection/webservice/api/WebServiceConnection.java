// Stand-in for ADF's oracle.adf.model.connection.webservice.api.WebServiceConnection: a named connection to a
// service of a WSDL, with each port's endpoint, HTTP credentials and WS-Security settings; kept in the connection
// context by its JNDI reference.
package oracle.adf.model.connection.webservice.api;

import java.net.URL;
import java.util.Properties;
import java.util.TreeSet;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.xml.namespace.QName;

import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapPort;

public class WebServiceConnection implements Referenceable {
  private final String _name;
  private final URL _wsdl;
  private final Service _service;

  /**
   * @param name the connection's name
   * @param wsdl the WSDL
   * @param service the service, its ports with their SoapPort settings
   */
  public WebServiceConnection(String name, URL wsdl, Service service) {
    _name = name;
    _wsdl = wsdl;
    _service = service;
  }

  public String getName() {
    return _name;
  }

  public URL getWSDL() {
    return _wsdl;
  }

  /**
   * @return the service, with the connection's endpoints and credentials on its ports
   */
  public Service getDefaultService() {
    return _service;
  }

  /**
   * @return the WSDL, the service and, per port, its endpoint, user name, password and security settings
   */
  public Reference getReference() {
    Reference ref = new Reference(getClass().getName(), WebServiceConnectionFactory.class.getName(), null);
    ref.add(new StringRefAddr("wsdl", _wsdl.toString()));
    ref.add(new StringRefAddr("service", _service.getName().toString()));
    for (Port p : _service.getPorts()) {
      SoapPort sp = (SoapPort)p.getExtension(SoapPort.EXTENSION_TYPE, true);
      String port = p.getName().getLocalPart();
      ref.add(new StringRefAddr(port + ".endpoint", sp.getAddressUrl()));
      if (sp.getUsername() != null) {
        ref.add(new StringRefAddr(port + ".username", sp.getUsername()));
        ref.add(new StringRefAddr(port + ".password", sp.getPassword()));
      }
      Properties policy = (Properties)p.getExtension(SecurityModel.POLICY_EXTENSION_TYPE);
      for (String key : new TreeSet<String>(policy == null ? new Properties().stringPropertyNames() :
                                                       policy.stringPropertyNames())) {
        ref.add(new StringRefAddr(port + ".security." + key, policy.getProperty(key)));
      }
    }
    return ref;
  }
}
