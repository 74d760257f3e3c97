/*
 * Watches XML model changes for a Definition element whose grandparent is an AdapterDataControl
 * and whose Source attribute has changed. It then checks the new source through the named
 * connection and refreshes the structure of the matching CSV or XML data control. Outside undo and
 * redo the refresh runs at once, with project compilation turned off. During undo or redo it is
 * posted to the Swing event thread through UpdateDataControlsAfterChanges. The mUrlConn field is
 * set by getDataFromConnection, and modelChanged closes, releases and clears it after each use.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.naming.NameNotFoundException;
import javax.swing.SwingUtilities;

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
import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class URLDCModelListener extends XmlModelAdapter {
    public URLDCModelListener() {
    }

    public void modelChanged(XmlModelEvent xmlModelEvent) {
        NodeChangeDetails details = xmlModelEvent.getNodeChangeDetails();
        // Events without node change details, or with the NO_DETAILS_AVAILABLE marker, carry no
        // changed nodes to inspect, so they are ignored.
        if (details != null && !NodeChangeDetails.NO_DETAILS_AVAILABLE.equals(details)) {
            
            // Only the first Definition node in the set's iteration order is handled; any other
            // changed Definition nodes in the same event are ignored.
            Node dataControlDefinitionNode = this.getDefinitionNodeInNodeSet(details.getChangedNodes());
            if(dataControlDefinitionNode == null)
                return;
            
            if(dataControlDefinitionNode.getParentNode() == null) 
                return;
            
            // check if the grandparent is the adapter data control node
            Node dtNode = dataControlDefinitionNode.getParentNode().getParentNode();
            // The name comparison ignores case; any other grandparent means the node does not
            // belong to a data control, so the event is ignored.
            if(! dtNode.getNodeName().equalsIgnoreCase("AdapterDataControl"))
                return;
            
            // get data control name - from the adapter data control node
            String dcName = dtNode.getAttributes().getNamedItemNS(null, "id").getNodeValue();
            
            MetaDef metaDef = new MetaDef("jdev");
            DataControlDefinition dcDef = metaDef.getDataControlDefinition(dcName);
            //csv
            if(dcDef != null && dcDef instanceof CSVDCDef) {
                //has the source changed?
                String newUrlName = this.getSourceChanges(dataControlDefinitionNode, details);
                if(newUrlName != null) {
                    CSVDCDef csvDCDef = (CSVDCDef)dcDef;
                    
                    String connName = dataControlDefinitionNode.getAttributes().getNamedItemNS(null, "ConnectionName").getNodeValue();
                    
                    //param list
                    Map paramToValueMap = new HashMap();
                    NodeList nodes = dataControlDefinitionNode.getChildNodes();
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
                        //get the file using url
                        InputStream is = this.getDataFromConnection(connName, newUrlName, paramToValueMap);
                        
                        // The CSV structure is refreshed only when the source produced a stream; a
                        // null stream leaves the definition unchanged.
                        if (is != null) {
                            if(!xmlModelEvent.isInUndoOrRedo()){
                                //set compile project property to false
                                csvDCDef.setCompileProjectOnCreate(false);
                                metaDef.refreshStructureDefinition(csvDCDef);
                            }
                            if(xmlModelEvent.isInUndoOrRedo()) {
                                SwingUtilities.invokeLater(new UpdateDataControlsAfterChanges(csvDCDef));
                            }
                        }
                        // The field is cleared after release, so a later event cannot close the
                        // same connection twice.
                        if(this.mUrlConn != null) {
                            this.mUrlConn.close();
                            this.mUrlConn.release();
                            this.mUrlConn = null;
                        }
                    }catch(Exception e){
                        // Any failure while fetching or refreshing is rethrown as AdapterException
                        // to whoever delivered the model event.
                        throw new AdapterException(e);
                    }
                }
            }
            
            //xml
            if(dcDef != null && dcDef instanceof XMLDCDef) {
                //has the source changed?
                String newUrlName = this.getSourceChanges(dataControlDefinitionNode, details);
                if(newUrlName != null) {
                    // The definition keeps the query as written, with its parameter placeholders,
                    // while only the fetch below uses the substituted form.
                    XMLDCDef xmlDCDef = (XMLDCDef) dcDef;
                    // sets the new Url name not the resolved name
                    xmlDCDef.setUrlQuery(newUrlName);
                    
                    String connName = dataControlDefinitionNode.getAttributes().getNamedItemNS(null, "ConnectionName").getNodeValue();
                    
                    //param list - if any
                    Map paramToValueMap = new HashMap();
                    NodeList nodes = dataControlDefinitionNode.getChildNodes();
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
                    


                    // xml transformer location - optional
                    String xmlTransformerFileName = null;
                    Node xmlTransformerFileNameNode = dataControlDefinitionNode.getAttributes().getNamedItemNS(null, "TransformerLocation");
                    if(xmlTransformerFileNameNode != null)
                        xmlTransformerFileName = xmlTransformerFileNameNode.getNodeValue();
                   
                    try {
                        //get the file using url for validation purpose
                        if( newUrlName != null && newUrlName.trim().length() != 0) {
                            //internal URL Name - check for presence of inputs
                            boolean hasAllParamInputs = true;
                            // Each name returned by Utility.getParamList must be a key in the map
                            // before fetching. For example, for names [id] and an empty map, the
                            // fetch is skipped, but the refresh still happens.
                            List paramList = Utility.getParamList(newUrlName);
                            for(int i = 0 ; i < paramList.size() ; i++) {
                            
                                if(!paramToValueMap.containsKey((String)paramList.get(i))) {
                                    hasAllParamInputs = false;
                                    break;
                                }
                            }
                            if(hasAllParamInputs)
                                this.getDataFromConnection(connName, newUrlName, paramToValueMap);
                        }
                        

                        // Unlike the CSV branch, the XML refresh does not depend on the fetch
                        // result; the fetch serves only to show error dialogs.
                        if(! xmlModelEvent.isInUndoOrRedo()){
                            //set compile project property to false
                            xmlDCDef.setCompileProjectOnCreate(false);
                            metaDef.refreshStructureDefinition(xmlDCDef);
                        }
                        // during undo or redo the refresh is deferred to the event dispatch thread
                        if(xmlModelEvent.isInUndoOrRedo()) {
                            SwingUtilities.invokeLater(new UpdateDataControlsAfterChanges(xmlDCDef));
                        }
                        if(this.mUrlConn != null) {
                            this.mUrlConn.close();
                            this.mUrlConn.release();
                            this.mUrlConn = null;
                        }
                    } catch(Exception e) {
                        throw new AdapterException(e);
                    }
                }
            }
        }
    }

    /**
     * Returns the first node whose name equals "Definition" ignoring case, or null when the set is
     * null or has no such node.
     */
    private Node getDefinitionNodeInNodeSet(Set nodes) {
        if(nodes == null)
            return null;
        Iterator itr = nodes.iterator();
        while(itr.hasNext()) {
            Node node = (Node)itr.next();
            if(node.getNodeName().equalsIgnoreCase("Definition") ||
               node.getNodeName().equalsIgnoreCase("Definition"))
                return node;
        }
        return null;
    }


    /*********************************************************
     * XmlModel changeEvent introspection to find which property has changed.
     * If the Source attribute of the definition node is among the changed
     * attributes, its current value is returned; otherwise null.
     */
    private String getSourceChanges(Node dataControlDefinitionNode, NodeChangeDetails details) {
        // The keys are the qualified names of the attributes that changed on this node. Only a
        // Source attribute with no namespace counts, and the value returned is the one the node
        // holds now, not the prior one.
        Map priorAttribs = details.getPriorAttributeValues(dataControlDefinitionNode);
        Iterator attribItr = priorAttribs.keySet().iterator();
        while(attribItr.hasNext()) {
            QualifiedName attibName = (QualifiedName)attribItr.next();
            String prop = attibName.getName();
            String namespace = attibName.getNamespace();
            if(namespace == null && (prop.equalsIgnoreCase("Source")||
               prop.equalsIgnoreCase("Source"))) {
                Node n = dataControlDefinitionNode.getAttributes().getNamedItemNS(namespace, prop);
                // A Source attribute that was removed yields "", which the branches in
                // modelChanged treat as a blank query that skips the fetch.
                return (n != null) ? n.getNodeValue() : "";
            }
        }
        return null;
    }
    
    /**
     * Util method to validate url - returns the data read through the url, or null if it cannot be accessed
     */
    private InputStream getDataFromConnection(String connName, String urlName, Map paramToValueMap) {
        InputStream is = null;
        try {
            //get connection
            this.mUrlConn = (URLConnection)DTContext.getInstance().getConnectionContext().lookup(connName);
            
            this.mUrlConn.open();
            String basePath = this.mUrlConn.getURL().getPath();
            // The path is the connection URL's path followed directly by the substituted query.
            // For example, "/feeds" plus "/a.xml" gives "/feeds/a.xml"; a blank query requests the
            // base path alone.
            String path = basePath;
            if( urlName != null && urlName.trim().length() != 0) {
                urlName = Utility.substituteParamValue(urlName, paramToValueMap);
                path = basePath + urlName;
            }
            
            Object interaction = this.mUrlConn.getInteraction();
            if (interaction instanceof HTTPConnection) {
                HTTPResponse resp = ((HTTPConnection)interaction).Get(path);
                int statusCode = resp.getStatusCode();
                // Any status of 300 or higher fails. A 401 and a 404 get their own messages, and
                // other codes, redirects included, show the server's reason line; the method then
                // returns null.
                if (statusCode >= 300) {
                    String message = null;
                    if (statusCode == 401)
                        message = URLDtRes.getString(URLDtRes.AUTHENTICATION_REQUIRED);
                    else if (statusCode == 404)
                        message = URLDtRes.getString(URLDtRes.SOURCE_NOT_FOUND);
                    else 
                        message = resp.getReasonLine();
                    MessageDialog.error(null, message, URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                    return null;
                }
                is = resp.getInputStream();
            }
            else if (interaction instanceof FileInteraction) {
                is =  ((FileInteraction)interaction).getInputStream();
            }
        }catch(NameNotFoundException e) {
            // An unknown connection name is shown as a dialog rather than thrown, and mUrlConn
            // keeps whatever value it had before.
            MessageDialog.error(null, URLDtRes.getString(URLDtRes.BAD_CONNECTION), URLDtRes.getString(URLDtRes.BAD_CONNECTION_TITLE), null);
            return null;
        }catch(Exception e) {
            throw new AdapterException(e);
        }
        return is;
    }
    
    /**
     * Holds the connection from the latest lookup; modelChanged sets it back to null after closing
     * and releasing it.
     */
    private URLConnection mUrlConn = null;
}
