/*
 * Offers the security action for a selected XML node under the model's read lock. It returns a
 * list holding one SecurityAction when the node has a grandparent, and an empty list otherwise.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.ContextualActionProvider;

import org.w3c.dom.Node;

/**
 * Provides the security action for the context menu.
 */

// -------------------------------------------------------------------------
public class SecurityContextualAction implements ContextualActionProvider
{
  public SecurityContextualAction()
  {
  }

  public List getContextualActions( XmlContext context,
                                    XmlKey      key,
                                    Node        selectedNode )
  {
    ArrayList actions = new ArrayList();
    
    try
    {
      XmlModel model = context.getModel();
      model.acquireReadLock();
      // fails when the node has no grandparent, so no action is offered
      selectedNode.getParentNode().getParentNode();

      // This line is reached only if the grandparent lookup succeeded. Any exception is swallowed
      // and leaves the list empty, and the finally block releases the read lock in every case.
      actions.add( new SecurityAction( context , selectedNode) );
    }
    catch ( Exception e )
    {
    }
    finally
    {
        context.getModel().releaseReadLock();
    }
    return actions;
  }
}
