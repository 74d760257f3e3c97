/*
 * Handles customization of a data source node by showing a modal editor dialog and applying it on
 * OK. It reads ConnectionName from the node, then climbs two parents to the data control node for
 * its BeanClass and id. It resolves a bean definition and passes these values to
 * URLXMLCustomizerPanel. When the user accepts, it calls dialogFinished. Every node is reported
 * customizable, and the customize call returns true either way.
 */
package oracle.adfdtinternal.model.adapter.url.xml;

import java.awt.Component;
import java.util.Iterator;

import javax.swing.JComponent;

import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.objects.Method;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.ide.managers.BeanManager;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Node;

/**
 * Customizes xml nodes by launching an editor
 * dialog
 */
public class URLXMLNodeCustomizer implements NodeCustomizer
{
    private String mConnName;
    private String mDcId;
    
    public URLXMLNodeCustomizer()
    {
        super();
    }

    public boolean customizeNode(XmlContext context, Node n, XmlKey key)
    {
        Iterator methodDefs;
      
        // Each lookup uses a null namespace, so the attribute must be unqualified; the node must
        // carry ConnectionName.
        mConnName = n.getAttributes().getNamedItemNS(null, "ConnectionName").getNodeValue();
        // The data control node is the customized node's grandparent.
        Node dcNode = n.getParentNode().getParentNode();
        String sClass = dcNode.getAttributes().getNamedItemNS(null, "BeanClass").getNodeValue();
        BeanStructure rootBean = BeanManager.findBeanDefinition(Ide.getActiveProject(), sClass);
        if (rootBean != null)
        {
           methodDefs = rootBean.getMethodAccessors().iterator();
           while (methodDefs.hasNext())
           {
             Method beanMethodDef = (Method)methodDefs.next();
             // After the loop, sClass holds the bean class of the last method accessor. It keeps
             // the root BeanClass when there are no accessors or no root bean was found.
             sClass = beanMethodDef.getBeanClass();
           }      
        }        
        BeanStructure bean = BeanManager.findBeanDefinition(Ide.getActiveProject(), sClass);
        mDcId = dcNode.getAttributes().getNamedItemNS(null, "id").getNodeValue();
        URLXMLCustomizerPanel customPanel = new URLXMLCustomizerPanel(mConnName, mDcId, n, bean);
        Component parent = Ide.getMainWindow();
        JEWTDialog dlg = JEWTDialog.createDialog(parent,
                                                 URLDtRes.getString(URLDtRes.DATASOURCE_LABEL),
                                                 JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
        dlg.setContent(customPanel);
        // Attaches the help topic to the dialog's content panel so the Help button and F1 open it.
        HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(),
                                                "f1_editurlconnection_html");
        // runDialog returns true only when the user pressed OK.
        boolean userChoice = dlg.runDialog();
        if(userChoice)
        {
            customPanel.dialogFinished();
        }        
                            
        // Returns true whether the dialog was accepted or cancelled.
        return true;
    }

        
    public boolean isNodeCustomizable(XmlContext context, Node n, XmlKey key)
    {
        return true;
    }
}
