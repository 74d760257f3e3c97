// Stand-in for ADF's oracle.adfinternal.model.adapter.webservice.WSModel: the services of a WSDL, read with
// the served wsdl4j: their document/literal SOAP ports, operations, endpoints and message elements.
package oracle.adfinternal.model.adapter.webservice;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.wsdl.BindingOperation;
import javax.wsdl.Definition;
import javax.wsdl.Part;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPBinding;
import javax.wsdl.extensions.soap.SOAPBody;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.connection.webservice.util.WsdlUtil;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapPort;

import org.w3c.dom.Element;

public class WSModel {
  private final Definition _wsdl;
  private final Map<QName, Service> _services = new LinkedHashMap<QName, Service>();
  private final Map<String, QName[]> _messages = new HashMap<String, QName[]>();

  /**
   * @param wsdl the WSDL's URL
   * @throws AdapterException 40011 if it cannot be read, 40013 if it has no service, 40014 if no
   * service has a document/literal SOAP port
   */
  public WSModel(URL wsdl) {
    this(read(wsdl));
  }

  /**
   * @param wsdl the WSDL
   * @throws AdapterException 40013 if it has no service, 40014 if no service has a document/literal SOAP port
   */
  public WSModel(Definition wsdl) {
    _wsdl = wsdl;
    if (wsdl.getServices().isEmpty()) {
      throw new AdapterException("40013", "The WSDL " + wsdl.getDocumentBaseURI() + " has no service.");
    }
    for (Object s : wsdl.getServices().values()) {
      javax.wsdl.Service service = (javax.wsdl.Service)s;
      List<Port> ports = new ArrayList<Port>();
      for (Object p : service.getPorts().values()) {
        Port port = readPort((javax.wsdl.Port)p, service.getQName().getNamespaceURI());
        if (port != null) {
          ports.add(port);
        }
      }
      if (!ports.isEmpty()) {
        _services.put(service.getQName(), new Service(service.getQName(), ports.toArray(new Port[ports.size()])));
      }
    }
    if (_services.isEmpty()) {
      throw new AdapterException("40014", "The WSDL " + wsdl.getDocumentBaseURI() +
                                 " has no service with a document/literal SOAP port.");
    }
  }

  private static Definition read(URL url) {
    try {
      return WsdlUtil.loadWsdl(url, null);
    } catch (WSDLException e) {
      throw new AdapterException("40011", "Cannot read the WSDL " + url + ": " + e.getMessage());
    }
  }

  /** A port with a SOAP address and a document/literal binding, else null. */
  private Port readPort(javax.wsdl.Port p, String namespace) {
    String address = null;
    for (Object e : p.getExtensibilityElements()) {
      if (e instanceof SOAPAddress) {
        address = ((SOAPAddress)e).getLocationURI();
      }
    }
    String style = "document";
    for (Object e : p.getBinding().getExtensibilityElements()) {
      if (e instanceof SOAPBinding && ((SOAPBinding)e).getStyle() != null) {
        style = ((SOAPBinding)e).getStyle();
      }
    }
    if (address == null || !style.equals("document")) {
      return null;
    }
    List<Operation> operations = new ArrayList<Operation>();
    for (Object o : p.getBinding().getBindingOperations()) {
      BindingOperation op = (BindingOperation)o;
      for (Object e : op.getBindingInput() == null ? new ArrayList() : op.getBindingInput().getExtensibilityElements()) {
        if (e instanceof SOAPBody && !"literal".equals(((SOAPBody)e).getUse())) {
          return null;
        }
      }
      operations.add(new Operation(op.getName()));
      _messages.put(p.getName() + "/" + op.getName(),
                    new QName[] { element(op.getOperation().getInput() == null ? null :
                                          op.getOperation().getInput().getMessage()),
                                  element(op.getOperation().getOutput() == null ? null :
                                          op.getOperation().getOutput().getMessage()) });
    }
    Port port = new Port(new QName(namespace, p.getName()), operations.toArray(new Operation[operations.size()]));
    ((SoapPort)port.getExtension(SoapPort.EXTENSION_TYPE, true)).setAddressUrl(address);
    return port;
  }

  private static QName element(javax.wsdl.Message message) {
    if (message == null || message.getParts().isEmpty()) {
      return null;
    }
    return ((Part)message.getParts().values().iterator().next()).getElementName();
  }

  /**
   * @return the services' names
   */
  public Iterator getServices() {
    return new ArrayList<QName>(_services.keySet()).iterator();
  }

  /**
   * @return the names of the service's ports
   */
  public List getServicePorts(QName service) {
    List<String> names = new ArrayList<String>();
    for (Port p : _services.get(service).getPorts()) {
      names.add(p.getName().getLocalPart());
    }
    return names;
  }

  public Service getService(QName service) {
    return _services.get(service);
  }

  /**
   * @return the endpoint of a port of the service
   */
  public String getEndpointURL(QName service, String port) {
    return ((SoapPort)getService(service).getPort(port).getExtension(SoapPort.EXTENSION_TYPE)).getAddressUrl();
  }

  public Definition getDefinition() {
    return _wsdl;
  }

  /**
   * @return the input (0) and output (1) elements of an operation of a port, either maybe null
   */
  public QName[] getMessageElements(String port, String operation) {
    return _messages.get(port + "/" + operation);
  }

  /**
   * @return the xs:schema element of the WSDL's types for the namespace, or null
   */
  public Element getSchema(String namespace) {
    if (_wsdl.getTypes() != null) {
      for (Object e : _wsdl.getTypes().getExtensibilityElements()) {
        if (e instanceof Schema && namespace.equals(((Schema)e).getElement().getAttribute("targetNamespace"))) {
          return ((Schema)e).getElement();
        }
      }
    }
    return null;
  }
}
