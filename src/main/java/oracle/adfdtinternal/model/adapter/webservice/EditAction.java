/*
 * Context-menu action that opens the Web service connection editor for a service node. The
 * constructor stores the node and XML context and derives both the menu name and the mnemonic from
 * one localized string. actionPerformed reads the connection, name and namespace attributes from
 * the node and hands them to a WSConnectionEditor along with the design-time JNDI connection
 * context.
 */
package oracle.adfdtinternal.model.adapter.webservice;

import java.awt.event.ActionEvent;

import javax.naming.Context;
import javax.swing.AbstractAction;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.webservice.connection.WSConnectionEditor;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class EditAction extends AbstractAction 
{
  Node mServiceNode;
  XmlContext context;

  private void initFields()
  {
    mServiceNode=null;
  }

  public EditAction(XmlContext xmlContext, Node serviceNode) 
  {
    super(StringUtils.stripMnemonic(WSDataControlArb.getString(WSDataControlArb.EDIT_CONNECTION_MENU)));
    initFields();
    this.mServiceNode=serviceNode;
    this.context = xmlContext;
    String localizedActionName = WSDataControlArb.getString(WSDataControlArb.EDIT_CONNECTION_MENU);
    // Reads the mnemonic from the unstripped string, since the name passed to super has already
    // had it removed.
    int mnemonicKeyCode = StringUtils.getMnemonicKeyCode(localizedActionName);
    putValue(MNEMONIC_KEY, new Integer(mnemonicKeyCode));
        // Make it enabled.
        this.setEnabled(true);
  }
  
  public void actionPerformed(ActionEvent e) 
  {
    try
    {
        // Get the connection name, wsdl name and namespace.
        NamedNodeMap nmap = mServiceNode.getAttributes();
        QName serviceQname = null;

        String connectionName =
           getAttributeValue(nmap, "connection");
        String wsdlName =
           getAttributeValue(nmap, "name");
        String namespace =
           getAttributeValue(nmap, "namespace");
        // QName treats a null namespace as the empty namespace but rejects a null local part, so a
        // node without a name attribute ends in the error dialog below.
        serviceQname = new QName(namespace, wsdlName);

        Context jndiCtx =
           DTContext.getInstance().getConnectionContext();
        WSConnectionEditor editor =
           new WSConnectionEditor(jndiCtx, connectionName, serviceQname);
        editor.run();
    }
    catch (Exception ex)
    {
        // Any failure, including one raised by the editor itself, is shown as an update-failure
        // message that carries the exception text.
        MessageDialog.error(Ide.getMainWindow(), 
                        WSDataControlArb.format(WSDataControlArb.ERR_UPDATE_FAIL_DESC, 
                           new Object[]{ex.getMessage()}), 
                           WSDataControlArb.getString(WSDataControlArb.ERR_UPDATE_FAIL), null);
        
    }
  }
  /**
   * Returns null instead of throwing when the attribute is absent, leaving callers to cope with
   * missing values.
   */
  private String getAttributeValue(final NamedNodeMap nmap, 
                                   final String attName)
  {
      String value = null;
         final Node n = nmap.getNamedItem(attName);
      if (n != null)
      {
          value = n.getNodeValue();
      }
      return value;
  }
  
}
