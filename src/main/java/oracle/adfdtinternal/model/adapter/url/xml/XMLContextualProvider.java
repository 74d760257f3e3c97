/*
 * Supplies the context-menu action for a URL data control node in the XML model. Under a read
 * lock, it reads the connection name from the node's first grandchild and the id from the node
 * itself, then returns a one-element list holding a URLConnectionAction built from them.
 */
package oracle.adfdtinternal.model.adapter.url.xml;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.model.adapter.url.URLConnectionAction;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

public class XMLContextualProvider implements ContextualActionProvider
{
    public XMLContextualProvider()
    {
        super();
    }
    
    public List getContextualActions( XmlContext xmlContext, 
                                      XmlKey xmlKey, Node node)
    {
        List retList = new ArrayList();
        try
        {
            xmlContext.getModel().acquireReadLock();
            Node urlConnNode = node.getFirstChild().getFirstChild();
            // Attributes are looked up with a null namespace, meaning unqualified names. A missing
            // child or attribute causes a NullPointerException, which the catch turns into an
            // empty list because the add is the last step.
            String connName = urlConnNode.getAttributes()
                                  .getNamedItemNS(null,"ConnectionName")
                                  .getNodeValue(); 
            
            String idVal = node.getAttributes().getNamedItemNS(null,"id")
                               .getNodeValue();
            
            retList.add(new URLConnectionAction(xmlContext,urlConnNode, connName,
                                                idVal));
        }
        catch(Exception e)
        {
            return retList;
        }
        finally
        {
            xmlContext.getModel().releaseReadLock();
        }
        
        return retList;
    }
}
