package oracle.adfdtinternal.model.adapter.webservice.wizard;

import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.webservices.model.Component;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;

public final class WizardUtils
{
    public WizardUtils()
    {
        super();
    }

    /**
     * Return Impl component for tree node representing the selected operation
     * @param definition service definition
     * @param node tree node representing selected operation
     * @return Component implementation for operation
     */
    public static Component getComponent(Component definition, JMutableTreeNode node)
    {
        Component component = null;

        // Node could represent a service/port or an operation
        Component service = definition;
        // So first let try finding it as a Port
        String name = node.getModel().getText();

        if(node.isRoot())
        {
            component = service;
        }
        else
            component = ((Service)service).getPort(name);

        if(component == null)
        {
            if(node.isLeaf())
            {
                // It is an operation so node has to have a Port Impl parent
                JMutableTreeNode parent = (JMutableTreeNode)node.getParent();
                String parentName = parent.getModel().getText();
                Component parentComponent = ((Service)service).getPort(parentName);
                Operation[] ops = ((Port)parentComponent).getOperations();
                // Find operation
                for(int i = 0; i < ops.length; ++i)
                {
                    // With duplicate operation names, the first match wins.
                    if(ops[i].getOperationName().equals(name))
                    {
                        component = ops[i];
                        break;
                    }
                }
            }
        }
        // Null when a non-leaf node names no port, or when no operation name matches.
        return component;
    }
}
