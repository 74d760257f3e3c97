// Stand-in for ADF's oracle.adf.model.connection.webservice.api.WebServiceConnectionFactory: makes web service
// connections, from attributes or from their JNDI reference.
package oracle.adf.model.connection.webservice.api;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.spi.ObjectFactory;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AdapterException;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapPort;

public class WebServiceConnectionFactory implements ObjectFactory {
  /**
   * @param attrs "name", "wsdl" (a URL or its text) and "service" (a QName or its text)
   * @return the connection, its ports as the WSDL gives them
   */
  public Object newInstance(Attributes attrs) {
    try {
      Object wsdl = attrs.get("wsdl").get();
      URL url = wsdl instanceof URL ? (URL)wsdl : new URL(wsdl.toString());
      Object service = attrs.get("service").get();
      QName qname = service instanceof QName ? (QName)service : QName.valueOf(service.toString());
      Attribute name = attrs.get("name");
      return new WebServiceConnection(name == null ? null : (String)name.get(), url,
                                      new WSModel(url).getService(qname));
    } catch (NamingException | MalformedURLException e) {
      throw new AdapterException(e);
    }
  }

  /**
   * @param ref a connection's reference: its ports get the endpoints, credentials and security settings it holds
   */
  public Object getObjectInstance(Object ref, Name name, Context ctx, Hashtable env) throws NamingException {
    Reference reference = (Reference)ref;
    javax.naming.directory.BasicAttributes attrs = new javax.naming.directory.BasicAttributes();
    attrs.put("name", name.toString());
    attrs.put("wsdl", reference.get("wsdl").getContent());
    attrs.put("service", reference.get("service").getContent());
    WebServiceConnection conn = (WebServiceConnection)newInstance(attrs);
    for (Port p : conn.getDefaultService().getPorts()) {
      SoapPort sp = (SoapPort)p.getExtension(SoapPort.EXTENSION_TYPE, true);
      String port = p.getName().getLocalPart();
      RefAddr endpoint = reference.get(port + ".endpoint");
      if (endpoint != null) {
        sp.setAddressUrl((String)endpoint.getContent());
      }
      if (reference.get(port + ".username") != null) {
        sp.setUsername((String)reference.get(port + ".username").getContent());
        sp.setPassword((String)reference.get(port + ".password").getContent());
      }
      Properties policy = new Properties();
      for (Enumeration<RefAddr> e = reference.getAll(); e.hasMoreElements(); ) {
        RefAddr a = e.nextElement();
        if (a.getType().startsWith(port + ".security.")) {
          policy.setProperty(a.getType().substring(port.length() + 10), (String)a.getContent());
        }
      }
      if (!policy.isEmpty()) {
        p.addExtension(SecurityModel.POLICY_EXTENSION_TYPE, policy);
      }
    }
    return conn;
  }
}
