/*
 * Builds the right-click actions for a CSV data control node. It reads the connection name from
 * the node's grandchild and the bean class and id from the node itself, then returns a filtering
 * action and a connection action. The XML model is read-locked for the whole lookup, and the
 * finally block releases the lock in every case.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.dt.managers.BeanManager;
import oracle.adf.dt.objects.JUDTBean;
import oracle.adf.dt.objects.JUDTMethod;
import oracle.adfdtinternal.model.adapter.url.URLConnectionAction;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.ContextualActionProvider;
import oracle.ide.Ide;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class CSVContextualProvider implements ContextualActionProvider {
    
    public List getContextualActions(XmlContext context, XmlKey key, Node node) {
        
        ArrayList actionList = new ArrayList();
        try {
            context.getModel().acquireReadLock();
            // navigate to the csv def.
            Node csvDefNode = node.getFirstChild().getFirstChild();

            NamedNodeMap nodeAttrs = csvDefNode.getAttributes();
            String dcName = nodeAttrs.getNamedItemNS(null,"ConnectionName").getNodeValue();

            
            Node dcNode = csvDefNode.getParentNode().getParentNode();
            nodeAttrs = dcNode.getAttributes();
            String beanClass = nodeAttrs.getNamedItemNS(null, "BeanClass").getNodeValue();
            
            JUDTBean bean = BeanManager.findBeanDefinition(Ide.getActiveProject(), beanClass);
            
            nodeAttrs = dcNode.getAttributes();
            String dcDispName = nodeAttrs.getNamedItemNS(null,"id").getNodeValue();
            if (bean != null){
                Iterator it = bean.getMethodAccessors().iterator();
                JUDTMethod methodAccessor;
                // When the bean is found, beanClass ends up as the bean class of the last method
                // accessor, or stays unchanged if there are none.
                while (it.hasNext()){
                  methodAccessor = (JUDTMethod) it.next();
                   beanClass = methodAccessor.getBeanClass();
                }
            }
            
            actionList.add(new CSVFilteringAction (context, csvDefNode, beanClass, dcDispName));
            actionList.add(new URLConnectionAction(context, csvDefNode, dcName, dcDispName));
        } catch (Exception e) {
            // On any failure, such as a missing attribute, whatever actions were already added are
            // returned.
            return actionList;
        } finally {
            context.getModel().releaseReadLock();
        }
        
        return actionList;
    }
}
