// Stand-in for ADF's oracle.adfinternal.model.adapter.webservice.WSDefinition: a web service data control: a
// service of a WSDL, the operations it offers per port with their response formats, and its connection, named
// like the data control. Its structure is a method per operation, from the WSDL's message elements or from
// the XSD of the operation's response format.
package oracle.adfinternal.model.adapter.webservice;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.ParamDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.adapter.dataformat.xml.SchemaParser;
import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adfinternal.model.adapter.url.SmartURL;
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.binding.meta.StructureDefinition;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapPort;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WSDefinition extends AbstractDefinition {
  private static final String NS = "http://xmlns.oracle.com/adfm/adapter/webservice";

  private String _name;
  private URL _wsdl;
  private WSModel _model;
  private QName _service;
  private Map<String, List<WSOperation>> _operations = new LinkedHashMap<String, List<WSOperation>>();
  private String _rootStructureName;
  private SecurityModel _security;

  public WSDefinition() {
  }

  /**
   * A data control of every operation of the WSDL's first service, named after the service.
   * @param wsdl the WSDL
   * @throws AdapterException if the WSDL cannot be used
   */
  public WSDefinition(URL wsdl) {
    this(null, wsdl, new WSModel(wsdl), null);
  }

  /**
   * A data control of every operation of the service.
   * @param name the data control's name, null for the service's
   * @param wsdl the WSDL
   * @param model the WSDL, read
   * @param service the service, null for the first
   */
  public WSDefinition(String name, URL wsdl, WSModel model, QName service) {
    _wsdl = wsdl;
    _model = model;
    _service = service != null ? service : (QName)model.getServices().next();
    _name = name != null ? name : _service.getLocalPart();
    _operations = getDefaultDCOperations(_service);
  }

  public String getName() {
    return _name;
  }

  public URL getWSDL() {
    return _wsdl;
  }

  public WSModel getModel() {
    return _model;
  }

  public QName getServiceName() {
    return _service;
  }

  /**
   * @return the WS-Security settings of the service's ports and operations
   */
  public SecurityModel getSecurityModel() {
    if (_security == null) {
      _security = new SecurityModel(_model.getService(_service));
    }
    return _security;
  }

  /**
   * @return the name of the data control's connection: the data control's
   */
  public String getConnectionName() {
    return _name;
  }

  public void setRootStructureName(String name) {
    _rootStructureName = name;
  }

  /**
   * @param service a service of the model
   * @return each port's operations, by port name
   */
  public Map getDefaultDCOperations(QName service) {
    Map<String, List<WSOperation>> operations = new LinkedHashMap<String, List<WSOperation>>();
    for (Port p : _model.getService(service).getPorts()) {
      List<WSOperation> list = new ArrayList<WSOperation>();
      for (Operation o : p.getOperations()) {
        list.add(new WSOperation(o));
      }
      operations.put(p.getName().getLocalPart(), list);
    }
    return operations;
  }

  /**
   * @return the operations the data control offers, by port name
   */
  public Map getDCOperations() {
    return _operations;
  }

  public void setDCOperations(Map operations) {
    _operations = new LinkedHashMap<String, List<WSOperation>>(operations);
  }

  /**
   * Keeps the chosen operations and their formats over a model read again.
   * @param model the WSDL read again
   */
  public void refresh(WSModel model) {
    Map<String, List<WSOperation>> chosen = _operations;
    _model = model;
    _security = null;
    _operations = new LinkedHashMap<String, List<WSOperation>>();
    Map<String, List<WSOperation>> all = getDefaultDCOperations(_service);
    for (Map.Entry<String, List<WSOperation>> port : chosen.entrySet()) {
      for (WSOperation old : port.getValue()) {
        for (WSOperation op : all.getOrDefault(port.getKey(), new ArrayList<WSOperation>())) {
          if (op.getName().equals(old.getName())) {
            op.setResponseFormat(old.getResponseFormat());
            _operations.computeIfAbsent(port.getKey(), k -> new ArrayList<WSOperation>()).add(op);
          }
        }
      }
    }
  }

  /**
   * Binds the data control's connection, with the ports' endpoints and credentials, in place of one of the
   * same name.
   * @param ctx the connection context
   */
  public void bindServiceConnection(Context ctx) throws NamingException {
    ctx.rebind(getConnectionName(), new WebServiceConnection(getConnectionName(), _wsdl, _model.getService(_service)));
  }

  /**
   * @return the Source element: a definition with the WSDL, then the service with its connection, then each
   * operation with its port and response format
   */
  public Node getMetadata() {
    XMLDocument doc = new XMLDocument();
    Element source = doc.createElementNS("http://xmlns.oracle.com/adfm/datacontrol", "Source");
    Element def = doc.createElementNS(NS, "definition");
    def.setAttribute("name", _name);
    def.setAttribute("wsdl", _wsdl.toString());
    Element service = doc.createElementNS(NS, "service");
    service.setAttribute("name", _service.getLocalPart());
    service.setAttribute("namespace", _service.getNamespaceURI());
    service.setAttribute("connection", getConnectionName());
    def.appendChild(service);
    for (Map.Entry<String, List<WSOperation>> port : _operations.entrySet()) {
      for (WSOperation op : port.getValue()) {
        Element e = doc.createElementNS(NS, "operation");
        e.setAttribute("name", op.getName());
        e.setAttribute("port", port.getKey());
        DataFormat format = op.getResponseFormat();
        if (format != null) {
          Element response = doc.createElementNS(NS, "response");
          response.setAttribute("format", format.getFormat());
          for (Object p : format.getProperties().entrySet()) {
            Element property = doc.createElementNS(NS, "property");
            property.setAttribute("name", String.valueOf(((Map.Entry)p).getKey()));
            property.setAttribute("value", String.valueOf(((Map.Entry)p).getValue()));
            response.appendChild(property);
          }
          e.appendChild(response);
        }
        service.appendChild(e);
      }
    }
    source.appendChild(def);
    return source;
  }

  /**
   * Reads the definition back, the WSDL read again and the ports given the
   * endpoints, credentials and security settings of the bound connection.
   * @param source the data control's Source element
   * @param params not used
   */
  public void loadFromMetadata(Node source, Map params) {
    Element def = (Element)((Element)source).getElementsByTagNameNS("*", "definition").item(0);
    Element service = (Element)def.getElementsByTagNameNS("*", "service").item(0);
    _name = def.getAttribute("name");
    _rootStructureName = ((Element)source.getParentNode()).getAttribute("BeanClass");
    try {
      _wsdl = new URL(def.getAttribute("wsdl"));
    } catch (MalformedURLException e) {
      throw new AdapterException(e);
    }
    _model = new WSModel(_wsdl);
    _security = null;
    _service = new QName(service.getAttribute("namespace"), service.getAttribute("name"));
    Map<String, List<WSOperation>> all = getDefaultDCOperations(_service);
    _operations = new LinkedHashMap<String, List<WSOperation>>();
    NodeList ops = service.getElementsByTagNameNS("*", "operation");
    for (int i = 0; i < ops.getLength(); i++) {
      Element e = (Element)ops.item(i);
      for (WSOperation op : all.getOrDefault(e.getAttribute("port"), new ArrayList<WSOperation>())) {
        if (op.getName().equals(e.getAttribute("name"))) {
          op.setResponseFormat(readFormat(e));
          _operations.computeIfAbsent(e.getAttribute("port"), k -> new ArrayList<WSOperation>()).add(op);
        }
      }
    }
    applyConnection(service.getAttribute("connection"));
  }

  private static DataFormat readFormat(Element operation) {
    NodeList responses = operation.getElementsByTagNameNS("*", "response");
    if (responses.getLength() == 0) {
      return null;
    }
    Map<String, String> properties = new LinkedHashMap<String, String>();
    NodeList list = ((Element)responses.item(0)).getElementsByTagNameNS("*", "property");
    for (int i = 0; i < list.getLength(); i++) {
      properties.put(((Element)list.item(i)).getAttribute("name"), ((Element)list.item(i)).getAttribute("value"));
    }
    return new DataFormat(((Element)responses.item(0)).getAttribute("format"), properties);
  }

  private void applyConnection(String name) {
    WebServiceConnection conn;
    try {
      conn = (WebServiceConnection)DTContext.getInstance().getConnectionContext().lookup(name);
    } catch (NameNotFoundException e) {
      return;
    } catch (NamingException e) {
      throw new AdapterException(e);
    }
    for (Port p : _model.getService(_service).getPorts()) {
      Port bound = conn.getDefaultService().getPort(p.getName().getLocalPart());
      if (bound != null) {
        p.addExtension(SoapPort.EXTENSION_TYPE, bound.getExtension(SoapPort.EXTENSION_TYPE));
        if (bound.getExtension(SecurityModel.POLICY_EXTENSION_TYPE) != null) {
          p.addExtension(SecurityModel.POLICY_EXTENSION_TYPE, bound.getExtension(SecurityModel.POLICY_EXTENSION_TYPE));
        }
      }
    }
  }

  /**
   * @return a method per operation: its parameters the children of its input
   * element; its return the structure of the response format's XSD (rows for
   * CSV), else of its output element's single child or of the element itself,
   * a collection where that child repeats
   */
  public StructureDefinition getStructure() {
    StructureDef root = new StructureDef(_rootStructureName != null && !_rootStructureName.isEmpty() ?
                                         _rootStructureName : _name);
    for (Map.Entry<String, List<WSOperation>> port : _operations.entrySet()) {
      for (WSOperation op : port.getValue()) {
        root.addMethod(method(root, port.getKey(), op));
      }
    }
    return root;
  }

  private MethodDef method(StructureDef root, String port, WSOperation op) {
    QName[] elements = _model.getMessageElements(port, op.getName());
    String fullName = root.getFullName() + "." + op.getName();
    StructureDef returned = null;
    String returnType = "void";
    boolean many = false;
    DataFormat format = op.getResponseFormat();
    if (format != null && format.getProperty("ResultTransform") != null) {
      try (InputStream in = new SmartURL(format.getProperty("ResultTransform")).openStream()) {
        Element xsd = new SchemaParser().parse(in).getDocument().getDocumentElement();
        returned = SchemaParser.buildStructure(xsd, SchemaParser.findElement(xsd, null), fullName);
        many = "CSV".equalsIgnoreCase(format.getFormat());
      } catch (IOException e) {
        throw new AdapterException(e);
      }
    } else if (elements[1] != null) {
      Element schema = _model.getSchema(elements[1].getNamespaceURI());
      Element out = SchemaParser.findElement(schema, elements[1].getLocalPart());
      Element type = SchemaParser.complexType(schema, out);
      List<Element> children = type == null ? new ArrayList<Element>() : SchemaParser.contentOf(type, "element");
      Element result = children.size() == 1 ? children.get(0) : out;
      many = children.size() == 1 && SchemaParser.isRepeated(result);
      if (SchemaParser.complexType(schema, result) != null) {
        returned = SchemaParser.buildStructure(schema, result, fullName);
      } else {
        returnType = SchemaParser.javaType(result.getAttribute("type"));
      }
    }
    MethodDef method = new MethodDef(op.getName(), root, returned != null ? returned.getFullName() : returnType);
    if (returned != null) {
      method.setReturnType(new MethodReturnDef("Return", returned, method, many));
    } else if (many) {
      method.setReturnType(new MethodReturnDef("Return", returnType, method, true));
    }
    if (elements[0] != null) {
      Element schema = _model.getSchema(elements[0].getNamespaceURI());
      Element type = SchemaParser.complexType(schema, SchemaParser.findElement(schema, elements[0].getLocalPart()));
      for (Element p : type == null ? new ArrayList<Element>() : SchemaParser.contentOf(type, "element")) {
        String name = p.getAttribute("name");
        if (SchemaParser.complexType(schema, p) != null) {
          method.addParameter(new ParamDef(name, SchemaParser.buildStructure(schema, p, fullName + "." + name),
                                           method, SchemaParser.isRepeated(p)));
        } else {
          method.addParameter(new ParamDef(name, SchemaParser.javaType(p.getAttribute("type")), method,
                                           SchemaParser.isRepeated(p)));
        }
      }
    }
    return method;
  }
}
