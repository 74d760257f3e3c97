/*
 * Builds the right-click actions for a Web service data control node while holding the model's
 * read lock. It adds an edit-connection action for the service element and then a security action
 * for the data control element, in that order.
 */
package oracle.adfdtinternal.model.adapter.webservice;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.Node;

public class WSContextualActionProvider implements ContextualActionProvider
{
    public WSContextualActionProvider()
    {
    }
    public List getContextualActions( XmlContext xmlContext, XmlKey xmlKey, 
                                      Node node )
    {
        ArrayList actions = new ArrayList();
        try
        {
            xmlContext.getModel().acquireReadLock();
            // The data control element is the first grandchild of the clicked node. EditAction
            // gets its first child, which is the element it reads the connection, name and
            // namespace attributes from.
            Node wsDataControlNode = node.getFirstChild()
                                                 .getFirstChild();
            
            // add the edit action
            try
            {
                actions.add(new EditAction(xmlContext, wsDataControlNode.getFirstChild()));
            }
            catch( Exception jbex)
            {
                String msg = WSDataControlArb.format(
                                WSDataControlArb.ERR_UPDATE_FAIL_DESC, 
                                new Object[]{jbex.getLocalizedMessage()});
                // A failure here is reported to the user and rethrown, so the outer catch returns
                // the still-empty list and no security action is added either.
                MessageDialog.error( Ide.getMainWindow(), 
                                     msg, 
                                     WSDataControlArb.getString( 
                                        WSDataControlArb.ERR_UPDATE_FAIL), 
                                     null);
                // abort this provider
                throw jbex;      
            }
            actions.add(new SecurityAction(xmlContext, wsDataControlNode));
        }
        catch(Exception e)
        {
            return actions;
        }
        finally
        {
            // Releases the lock on every path, including the early return from the catch.
            xmlContext.getModel().releaseReadLock();      
        }
        
        return actions;
    }
  
}
