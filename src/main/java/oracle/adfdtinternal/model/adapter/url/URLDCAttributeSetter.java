/*
 * Applies an edited attribute value to a data control definition element, after asking the user to
 * confirm, and then rebuilds the matching CSV or XML data control through MetaDef. The data
 * control name comes from the id attribute two levels up, and for XML data controls the
 * SchemaLocation attribute cannot be changed at all. The CSV data control is rebuilt only when its
 * data can be fetched through the named connection, using the parameters from the
 * Parameters/Parameter children. The XML data control is rebuilt in any case, and it is fetched
 * only when every parameter in the query has a value. The urlConn field links the two methods:
 * getDataFromConnection stores the connection it looks up, and setAttribute closes and releases it
 * afterwards.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NameNotFoundException;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.utils.NodeAttributeHelper;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.adfmdt.log.LogUtil;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeSetter;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class URLDCAttributeSetter implements AttributeSetter {
    /**
     * Holds the connection that getDataFromConnection last looked up; setAttribute closes and
     * releases it after each fetch, but never sets it back to null.
     */
    private URLConnection	urlConn = null;
    
    public URLDCAttributeSetter() {
    }
    
    /**
     * Returns true when the value was written, with the data control rebuilt for CSV or XML
     * definitions. Returns false when the user declined, the schema check refused the edit, the
     * CSV fetch failed, or an exception was caught; in each of those cases the old value is
     * written back.
     */
    public boolean setAttribute(XmlContext xmlContext, XmlKey key, Attr attr, Node node, Object value) {
        Node dataControlNode = node;
        String urlQuery = null;
        Element elem = (Element)dataControlNode;
        QualifiedName qName = key.getAttributeQName();
        // The old value is read before anything changes, so that every failure path can restore
        // it; a missing attribute becomes "", so the reset writes an empty attribute.
        String oldValue = DomUtils.getAttributeNS(elem, qName.getNamespace(), qName.getName());
        
        if(oldValue == null){
            oldValue = "";
        }
        // A null value is treated the same as an empty string throughout the method.
        String newValue = (value != null) ? value.toString() : "";
        
        try{
            // get data control name - from the grandparent node
            Node dtNode = dataControlNode.getParentNode();
            // Expects the node two levels up to carry an id attribute. If it has none,
            // getNamedItemNS returns null and the NullPointerException reaches the outer handler,
            // which restores the old value.
            String dcName = dtNode.getParentNode().getAttributes().getNamedItemNS(null, "id").getNodeValue();
            
            //data control
            MetaDef metaDef = new MetaDef("jdev");
            // Returns null when no definition is registered under that name; the value is then
            // still written after confirmation, and the method falls through to return true.
            DataControlDefinition dcDef = metaDef.getDataControlDefinition(dcName);
            if (dcDef != null) {
                // The name comparison ignores case, so "schemalocation" is also refused; the
                // attribute is reset before returning false, so the model never keeps the rejected
                // value.
                if (dcDef instanceof XMLDCDef && attr.getName().equalsIgnoreCase("SchemaLocation")) {
                    MessageDialog.error(null, URLDtRes.getString(URLDtRes.SCHEMA_NOT_TO_CHANGE), 
                                        URLDtRes.getString(URLDtRes.SCHEMA_NOT_TO_CHANGE_MESSAGE), null);
                    DomUtils.setAttribute(elem, qName.getNamespace(), qName.getName(), oldValue);
                    return false;
                }
            }
            
            /**************************************************************************************/
            /* Prompt user with Yes/No dialog  - before we change the data control                */
            boolean proceed =
                MessageDialog.confirm(null, URLDtRes.getString(URLDtRes.EDIT_URL_ATTRIBUTE), 
                                      URLDtRes.getString(URLDtRes.URL_ATTRIBUTE_CHANGED), null);
            // Declining also writes the old value back, because the caller may already have placed
            // the new one.
            if (!proceed) {
                // reset
                DomUtils.setAttribute(elem, qName.getNamespace(), qName.getName(), oldValue);
                return false;
            }
            /**************************************************************************************/
            if(value != null && value.toString().length() != 0)
                DomUtils.setAttribute(elem, qName.getNamespace(), qName.getName(), newValue);
            else
                DomUtils.setAttribute(elem, qName.getNamespace(), qName.getName(), "");
                        
            //data control
            if(dcDef != null) {
                // For CSV data controls, the definition is updated and rebuilt only after the new
                // query yields an input stream.
                if(dcDef instanceof CSVDCDef) {
                    CSVDCDef csvDCDef = (CSVDCDef)dcDef;
                    
                    //
                    // register the new url name with the CSV DC class
                    //
                    String connName = dataControlNode.getAttributes().getNamedItemNS(null, "ConnectionName").getNodeValue();
                    urlQuery = newValue;
                    
                    //param list
                    Map paramToValueMap = new HashMap();
                    NodeList nodes = dataControlNode.getChildNodes();
                    int nChildren = nodes.getLength();
                    for(int i = 0; i < nChildren; i++) {
                        Node n = nodes.item(i);
                        if("Parameters".equalsIgnoreCase(n.getNodeName())) {
                            NodeList pNodes = n.getChildNodes();
                            int pChildren = pNodes.getLength();
                            for(int pi = 0; pi < pChildren; pi++) {
                                Node p = pNodes.item(pi);
                                if("Parameter".equalsIgnoreCase(p.getNodeName())) {
                                    NodeAttributeHelper paramHelper = new NodeAttributeHelper(p.getAttributes());
                                    paramToValueMap.put(paramHelper.getValue("Name"), paramHelper.getValue("Value"));
                                }
                            }
                        }
                    }
                    
                    try{
                        // validate connection and get response
                        InputStream is = this.getDataFromConnection(connName, urlQuery, paramToValueMap);
                        // The connection is closed and released before the result is checked, so
                        // it is freed whether the fetch succeeded or not; the stream is only
                        // tested for null and is never read.
                        if(this.urlConn != null) {
                            this.urlConn.close();
                            this.urlConn.release();
                        }
                        // A null stream means the connection name was unknown, the interaction
                        // type was neither HTTP nor file, or the HTTP status was 300 or higher;
                        // the helper has already shown a dialog for the unknown-name and status
                        // cases.
                        if (is != null) {
                            csvDCDef.setUrlQuery(newValue);
                            // Project compilation is turned off before createDataControl rebuilds
                            // the CSV data control with the new query.
                            csvDCDef.setCompileProjectOnCreate(false);
                            metaDef.createDataControl(csvDCDef);
                            return true;
                        }
                        // reset
                        DomUtils.setAttribute(elem, qName.getNamespace(), qName.getName(), oldValue);
                        return false;
                    }catch(Exception e){
                        // Wrapped here and then caught by the outer handler, which restores the
                        // old attribute value.
                        throw new AdapterException(e);
                    }
                }
                else if(dcDef instanceof XMLDCDef) {
                    // Unlike the CSV branch, the new query is stored on the definition before
                    // validation, and the data control is rebuilt even when the fetch fails or is
                    // skipped.
                    XMLDCDef xmlDCDef = (XMLDCDef)dcDef;
                    
                    //
                    // register the new url name with the XML DC class
                    //
                    urlQuery = newValue;
                    // set the new url query
                    xmlDCDef.setUrlQuery(urlQuery);
                    String connName = dataControlNode.getAttributes().getNamedItemNS(null, "ConnectionName").getNodeValue();
                    
                    //param list
                    Map paramToValueMap = new HashMap();
                    NodeList nodes = dataControlNode.getChildNodes();
                    int nChildren = nodes.getLength();
                    for(int i = 0; i < nChildren; i++) {
                        Node n = nodes.item(i);
                        if("Parameters".equalsIgnoreCase(n.getNodeName())) {
                            NodeList pNodes = n.getChildNodes();
                            int pChildren = pNodes.getLength();
                            for(int pi = 0; pi < pChildren; pi++) {
                                Node p = pNodes.item(pi);
                                if("Parameter".equalsIgnoreCase(p.getNodeName())) {
                                    
                                    NodeAttributeHelper paramHelper = new NodeAttributeHelper(p.getAttributes());
                                    //param name , value pair
                                    paramToValueMap.put(paramHelper.getValue("Name"), paramHelper.getValue("Value"));
                                }
                            }
                        }
                    }
                    
                    // xml transformer location
                    String xmlTransformerFileName = null;
                    Node xmlTransformerFileNameNode = dataControlNode.getAttributes().getNamedItemNS(null, "TransformerLocation");
                    if(xmlTransformerFileNameNode != null)
                        xmlTransformerFileName = xmlTransformerFileNameNode.getNodeValue();
                    
                // Validation runs only for a non-blank query; a blank query skips the fetch, and
                // the data control is still rebuilt.
                try{
                    // validate connection - inputs must be available
                    if(urlQuery != null && urlQuery.trim().length() != 0) {
                        //internal URL Name - check for presence of inputs
                        boolean hasAllParamInputs = true;
                        // Every name that Utility.getParamList returns must be a key in the map.
                        // For example, if it returns [a, b] and the map holds only a, the fetch is
                        // skipped.
                        List paramList = Utility.getParamList(urlQuery);
                        for(int i = 0 ; i < paramList.size() ; i++){
                            if(!paramToValueMap.containsKey((String)paramList.get(i))) {
                                hasAllParamInputs = false;
                                break;
                            }
                        }
                        // The returned stream is ignored here; the helper's error dialogs are the
                        // only feedback, and the rebuild below runs anyway.
                        if(hasAllParamInputs)
                            this.getDataFromConnection(connName, urlQuery, paramToValueMap);
                    }
                    
                    xmlDCDef.setCompileProjectOnCreate(false);
                    metaDef.createDataControl(xmlDCDef);
                    
                    // urlConn stays null until a lookup first succeeds, which is why this check is
                    // needed; it is closed only after createDataControl has finished.
                    if(this.urlConn != null) {
                        this.urlConn.close();
                        this.urlConn.release();
                    }
                    
                }
                catch(Exception e){
                    throw new AdapterException(e);
                }
                return true;
                }
           }
        }catch(Exception e){
            // Any failure is logged and printed, and the old value is restored, so the model never
            // keeps a value that could not be applied.
            LogUtil.getLogger().throwing(this.getClass().getName(), "setAttribute", e);
            e.printStackTrace();
            // reset; the model's listeners may fail on the old value too
            try{
                DomUtils.setAttribute(elem, qName.getNamespace(), qName.getName(), oldValue);
            }catch(Exception resetException){
                LogUtil.getLogger().throwing(this.getClass().getName(), "setAttribute", resetException);
            }
            return false;
        }
        // Reached when no definition was found, or when it is neither CSV nor XML; the new value
        // stays in the element and nothing is rebuilt.
        return true;
    }
    
    /**
     * Util method to validate url - returns the data read through the url, or null if it cannot be accessed
     */
    private InputStream getDataFromConnection(String connName, String urlName, Map paramToValueMap){
        InputStream is = null;
        try{
            //get connection
            this.urlConn = (URLConnection)DTContext.getInstance().getConnectionContext().lookup(connName);
            
            // Opens the looked-up connection; if the name is unknown, lookup throws
            // NameNotFoundException first and urlConn keeps its previous value.
            this.urlConn.open();
            String basePath = this.urlConn.getURL().getPath();
            // The request path is the connection URL's path followed directly by the query after
            // parameter substitution. For example, "/data/" plus "items.csv" gives
            // "/data/items.csv"; no separator is added, so the query must supply its own.
            String path = basePath;
            if( urlName != null && urlName.trim().length() != 0) {
                urlName = Utility.substituteParamValue(urlName, paramToValueMap);
                path = basePath + urlName;
            }
            
            Object interaction = this.urlConn.getInteraction();
            // For HTTP connections, a GET is sent, and any status of 300 or higher, redirects
            // included, shows the reason line and returns null. A file interaction returns its
            // stream directly, and any other interaction type yields null with no dialog.
            if (interaction instanceof HTTPConnection) {
                HTTPResponse resp = ((HTTPConnection)interaction).Get(path);
                if (resp.getStatusCode() >= 300) {
                    MessageDialog.error(null, resp.getReasonLine(), URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                    return null;
                }
                is = resp.getInputStream();
            }
            else if (interaction instanceof FileInteraction) {
                is =   ((FileInteraction)interaction).getInputStream();
            }
        }catch(NameNotFoundException e){
            // An unknown connection name is reported to the user rather than thrown, so callers
            // see only a null result.
            MessageDialog.error(null, URLDtRes.getString(URLDtRes.BAD_CONNECTION), URLDtRes.getString(URLDtRes.BAD_CONNECTION_TITLE), null);
            return null;
        }catch(Exception e){
            // Any other failure, such as an I/O error, is wrapped in AdapterException and thrown
            // to the caller.
            throw new AdapterException(e);
        }
        return is;
    }
}
