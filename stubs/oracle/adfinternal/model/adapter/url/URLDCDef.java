// Stand-in for what ADF's URL data control definitions (CSVDCDef, XMLDCDef) share: a connection of the
// project's connection context and a query with ##name## parameters, or a file; kept in a Definition element.
package oracle.adfinternal.model.adapter.url;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.binding.meta.StructureDefinition;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class URLDCDef extends AbstractDefinition {
  /** The namespace of the data control entries. */
  protected static final String NS = "http://xmlns.oracle.com/adfm/datacontrol";
  private String _name;
  private String _connectionName;
  private String _urlQuery;
  private String _sourceLocation;
  private Map _params = new LinkedHashMap();
  private String _rootStructureName;

  protected URLDCDef(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  public void setSourceConnectionName(String name) {
    _connectionName = name;
  }

  public String getConnectionName() {
    return _connectionName;
  }

  public void setUrlQuery(String query) {
    _urlQuery = query;
  }

  public String getUrlQuery() {
    return _urlQuery;
  }

  /**
   * @param params the values of the query's ##name## parameters, by name
   */
  public void setParamsMap(Map params) {
    _params = params == null ? new LinkedHashMap() : new LinkedHashMap(params);
  }

  public Map getParamsMap() {
    return _params;
  }

  /**
   * @param path a file to read in place of a connection
   */
  public void setSourceLocation(String path) {
    _sourceLocation = path;
  }

  /**
   * @param name the name of the data control's structure, in place of the data control's name
   */
  public void setRootStructureName(String name) {
    _rootStructureName = name;
  }

  /**
   * @return the data: the file, or the connection's URL with the query, its parameters substituted
   * @throws AdapterException if it cannot be read
   */
  public InputStream openSource() {
    try {
      if (_sourceLocation != null) {
        return new FileInputStream(_sourceLocation);
      }
      URLConnection conn = (URLConnection)DTContext.getInstance().getConnectionContext().lookup(_connectionName);
      conn.open();
      Object interaction = conn.getInteraction();
      if (interaction instanceof FileInteraction) {
        return ((FileInteraction)interaction).getInputStream();
      }
      String path = conn.getURL().getPath() +
                    (_urlQuery == null ? "" : Utility.substituteParamValue(_urlQuery, _params));
      HTTPResponse response = ((HTTPConnection)interaction).Get(path);
      if (response.getStatusCode() >= 300) {
        throw new AdapterException(response.getStatusCode() + " " + response.getReasonLine());
      }
      return response.getInputStream();
    } catch (AdapterException e) {
      throw e;
    } catch (Exception e) {
      throw new AdapterException(e);
    }
  }

  /**
   * The data control's structure: a method loadData, with a String parameter
   * per ##name## of the query, that returns the data.
   */
  public StructureDefinition getStructure() {
    StructureDef root = new StructureDef(_rootStructureName != null ? _rootStructureName : _name);
    MethodDef load = new MethodDef("loadData", root, "java.lang.Object");
    for (Object param : Utility.getParamList(_urlQuery)) {
      load.addParameter((String)param, "java.lang.String");
    }
    boolean[] isCollection = new boolean[1];
    StructureDef data = buildDataStructure(_name, isCollection);
    load.setReturnType(new MethodReturnDef("Return", data, load, isCollection[0]));
    root.addMethod(load);
    return root;
  }

  /**
   * @param name the data control's name
   * @param isCollection set to true if the data is a collection of the structure
   * @return the structure of the data
   */
  protected abstract StructureDef buildDataStructure(String name, boolean[] isCollection);

  /**
   * @return the Source element: a Definition with the connection, query, parameters and the format's settings
   */
  public Node getMetadata() {
    XMLDocument doc = new XMLDocument();
    Element source = doc.createElementNS(NS, "Source");
    Element def = doc.createElementNS(NS, "Definition");
    set(def, "ConnectionName", _connectionName);
    set(def, "Source", _urlQuery);
    set(def, "SourceLocation", _sourceLocation);
    writeFormat(def);
    Element params = doc.createElementNS(NS, "Parameters");
    for (Object name : Utility.getParamList(_urlQuery)) {
      Element p = doc.createElementNS(NS, "Parameter");
      p.setAttribute("Name", (String)name);
      set(p, "Value", (String)_params.get(name));
      params.appendChild(p);
    }
    def.appendChild(params);
    source.appendChild(def);
    return source;
  }

  /**
   * @param def the Definition element, to get the format's settings
   */
  protected abstract void writeFormat(Element def);

  /**
   * Reads the definition back.
   * @param source the data control's Source element
   * @param params values of parameters, in place of those saved
   */
  public void loadFromMetadata(Node source, Map params) {
    _name = ((Element)source.getParentNode()).getAttribute("id");
    _rootStructureName = ((Element)source.getParentNode()).getAttribute("BeanClass");
    Element def = (Element)((Element)source).getElementsByTagNameNS("*", "Definition").item(0);
    _connectionName = get(def, "ConnectionName");
    _urlQuery = get(def, "Source");
    _sourceLocation = get(def, "SourceLocation");
    NodeList list = def.getElementsByTagNameNS("*", "Parameter");
    _params = new LinkedHashMap();
    for (int i = 0; i < list.getLength(); i++) {
      Element p = (Element)list.item(i);
      _params.put(p.getAttribute("Name"), get(p, "Value"));
    }
    if (params != null) {
      _params.putAll(params);
    }
    readFormat(def);
  }

  /**
   * @param def the Definition element, to read the format's settings from
   */
  protected abstract void readFormat(Element def);

  protected static void set(Element e, String name, String value) {
    if (value != null) {
      e.setAttribute(name, value);
    }
  }

  protected static String get(Element e, String name) {
    return e.hasAttribute(name) ? e.getAttribute(name) : null;
  }
}
