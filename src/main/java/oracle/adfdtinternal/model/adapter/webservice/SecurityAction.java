/*
 * Context-menu action that runs the security configuration wizard for a Web service data control.
 * The constructor stores the node and derives the menu name and mnemonic from one localized
 * string. actionPerformed loads a fresh WSDefinition from the node's parent element and passes it
 * to SecurityWizard.
 */
package oracle.adfdtinternal.model.adapter.webservice;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;

import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfdtinternal.model.adapter.webservice.wizard.security.SecurityWizard;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.dialogs.ExceptionDialog;

import org.w3c.dom.Node;

class SecurityAction extends AbstractAction 
{
  Node wsDefNode;
  XmlContext context;

  public SecurityAction(XmlContext xmlContext, Node wsDataControlNode) 
  {
    super(StringUtils.stripMnemonic
        (WSDataControlArb.getString(WSDataControlArb.DC_SECURITY_MENU)));
    this.wsDefNode = wsDataControlNode;
    this.context = xmlContext;
    String localizedActionName = WSDataControlArb.getString(WSDataControlArb.DC_SECURITY_MENU);
    int mnemonicKeyCode = StringUtils.getMnemonicKeyCode(localizedActionName);
    putValue(MNEMONIC_KEY, new Integer(mnemonicKeyCode));
        // Make it enabled.
        this.setEnabled(true);
  }
  public void actionPerformed(ActionEvent e) 
  {
     try{
         WSDefinition wsDefinition = new WSDefinition();
         // Metadata is read from the parent of the stored node, with an empty parameter map, and
         // the definition is rebuilt on every click.
         wsDefinition.loadFromMetadata(wsDefNode.getParentNode(), 
                                                new HashMap());
         // invoke the wizard
         SecurityWizard securityWizard = new SecurityWizard(wsDefinition); 
         securityWizard.runWizard();
    }
     catch(Exception ex)
     {
       // Failures are both printed and shown in a dialog, and the action stays enabled so the user
       // can try again.
       ex.printStackTrace();
       ExceptionDialog.showExceptionDialog(null, ex, WSDataControlArb.getString(WSDataControlArb.ERR_SEC_CONFIG_TITLE),
                                           WSDataControlArb.getString(WSDataControlArb.ERR_FAILED_DESC), null);
     }

  }
}
