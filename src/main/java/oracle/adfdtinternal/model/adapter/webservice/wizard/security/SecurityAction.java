/*
 * Context-menu action that opens the web service security wizard for a selected definition node.
 * The constructor builds the menu label and mnemonic from one resource string. When triggered,
 * actionPerformed loads a WSDefinition from the node's parent and hands it to SecurityWizard,
 * reporting any failure in an error dialog.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.adf.dt.resource.AdfDtRes;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.dialogs.ExceptionDialog;

import org.w3c.dom.Node;

/**
 * Security context menu action.
 **/

// -------------------------------------------------------------------------
class SecurityAction extends AbstractAction
{
  public SecurityAction(XmlContext context, Node wsDefNode)
  {
    // The label text comes from the same resource string whose mnemonic key code is read below,
    // passed through stripMnemonic for display.
    super( StringUtils.stripMnemonic( WSDataControlArb.getString( WSDataControlArb.DC_SECURITY_MENU ) ), AdfDtRes.getIcon( 102 ) );
    this.mWSDefNode = wsDefNode;
    this.mContext = context;
    
    int mnemonicKeyCode = StringUtils.getMnemonicKeyCode( WSDataControlArb.getString( WSDataControlArb.DC_SECURITY_MENU ) );
    this.putValue( Action.MNEMONIC_KEY, new Integer(mnemonicKeyCode) );
     this.setEnabled( true );
  }

  public void actionPerformed( ActionEvent e )
  {
    try
    {
      // get definition object and wizard
      Node custNode = this.mWSDefNode.getParentNode();
      HashMap customMap = new HashMap();
      WSDefinition wsDef = new WSDefinition();
      // The parent of the selected node, not the node itself, is what gets loaded, together with a
      // fresh empty map.
      wsDef.loadFromMetadata( custNode , customMap );
      SecurityWizard secWiz = new SecurityWizard( wsDef );
      secWiz.runWizard();
    } catch ( Exception ex ) {
      // Any exception from loading or running the wizard is printed and shown in a dialog with no
      // owner window, so it does not escape the action.
      ex.printStackTrace();
      ExceptionDialog.showExceptionDialog( null, ex, WSDataControlArb.getString( WSDataControlArb.ERR_SEC_CONFIG_TITLE ),
                                           WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_DESC ), null );
    }
  }

  Node mWSDefNode;
  XmlContext mContext;
}
