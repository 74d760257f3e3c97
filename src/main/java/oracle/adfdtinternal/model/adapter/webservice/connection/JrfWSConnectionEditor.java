/*
 * Extends the base web service connection editor with a WSDL URL field, so a connection can be
 * created from a known WSDL. The constructor stores the URL, adds and lays out the field, and
 * wires one lazily created controller to the connection, endpoint and WSDL fields. That controller
 * keeps the OK button in step with the field contents, reloads the port list when the WSDL text
 * changes, and revalidates the endpoint when it loses focus. rebindConnection builds a
 * WebServiceConnection from the current name, WSDL and service. It copies credentials from the
 * selected port before handing over to the base class. mWSDLURL is shared state read by
 * showEditables, getConnModel and rebindConnection, and it is replaced on WSDL focus loss.
 */
package oracle.adfdtinternal.model.adapter.webservice.connection;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.net.URL;

import javax.naming.Context;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.xml.namespace.QName;

import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adf.model.connection.webservice.api.WebServiceConnectionFactory;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.webservices.mdds.MddsModelFactory;
import oracle.webservices.model.Model;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapPort;

/**
 *
 * JRF Web Service Connection editor.
 *
 */

public class JrfWSConnectionEditor extends WSConnectionEditor {
  
  private JLabel mWSDLURLLabel = new JLabel();
  private JTextField mWSDLField = new JTextField();
  private URL mWSDLURL;
  private Model mConnModel;
  /**
   * Created on first request by getDialogController and reused afterwards, so every field shares
   * one controller.
   */
  private DialogController mListener;
    
  public JrfWSConnectionEditor(Context ctx, String connRef, QName service, URL wsdlURL) {
    super(ctx, connRef, service);
    
    // add WSDL location
    mWSDLURL = wsdlURL;
    jbInit2();
    showEditables();
  }
  
  protected DialogController getDialogController() {
        if (mListener == null) {
            mListener = new JrfDialogController();
        }

        return mListener;
    }
  
  private void jbInit2() {
    // Assumes the dialog content is a JPanel that accepts GridBagConstraints.
    JPanel pane = (JPanel)mDialog.getContent();
    
    // overriding the label and text component design-time properties
    mHintLabel.setText(WSDataControlArb.getString(195));
    
    // add WSDL field
    ResourceUtils.resLabel(mWSDLURLLabel, mWSDLField, WSDataControlArb.getString(196));
    // The label goes in column 0 of row 2, and the field next to it spans three columns with
    // weightx 1.0, so the field takes the spare width.
    pane.add(mWSDLURLLabel, 
             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 
                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                                    new Insets(8, 5, 0, 16), 10, 6));
    pane.add(mWSDLField, 
             new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0,
                                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                    new Insets(7, 0, 0, 16), 10, 0));

    mDialog.setTitle(WSDataControlArb.getString(192));
    
    // make sure the OK button is enabled / disabled appropriately
    JrfDialogController listener = (JrfDialogController)getDialogController();
    // Edits to either field re-run the OK-button check in JrfDialogController.insertUpdate.
    mConnectionField.getDocument().addDocumentListener(listener);
    mEndpointField.getDocument().addDocumentListener(listener);
    
    // add focus listeners to endpoint and wsdl fields to update port listener
    mEndpointField.addFocusListener(listener);
    mWSDLField.addFocusListener(listener);
  }
  

  protected void showEditables() {
    // With no WSDL URL nothing is made editable, and the base showEditables is skipped too.
    if (mWSDLURL != null) {
        mConnectionField.setEditable(true);
        mConnectionField.setFocusable(true);
        mWSDLField.setText(mWSDLURL.toExternalForm());
        super.showEditables();
    }
  }
  
  protected Model getConnModel() throws Exception {
    // create a model from the specified URL
    MddsModelFactory factory = MddsModelFactory.newInstance();
    // Each call parses the WSDL again and replaces mConnModel.
    mConnModel = factory.createModelFromWSDL(mWSDLURL.toExternalForm());
    return mConnModel;
  }

  protected void disposeDialog() {
    // intentionally left empty
  }

  protected void rebindConnection() throws Exception {
    mConnRef = mConnectionField.getText();
    WebServiceConnectionFactory factory = new WebServiceConnectionFactory();
    Attributes attrs  = new BasicAttributes();
    attrs.put("name", mConnRef);
    attrs.put("wsdl", mWSDLURL);
    // The factory receives the connection's name, WSDL URL, service name and a "minimal-model"
    // flag as named attributes.
    attrs.put("minimal-model", "true");
    attrs.put("service", mServiceName);
    mConnection = (WebServiceConnection)factory.newInstance(attrs);
   
    // Check for username and password and copy them from selected port if provided.
    QName portName = (QName)mPortNameCmb.getSelectedItem();
    Port port = mService.getPort(portName.getLocalPart());
    SoapPort thisPort = (SoapPort)port.getExtension(SoapPort.EXTENSION_TYPE);
    // Credentials are copied only when the selected port has a username, and the password is
    // copied together with it.
    if (thisPort.getUsername() != null) {
        Service aService = mConnection.getDefaultService();
        Port aPort = aService.getPort(portName.getLocalPart());
        SoapPort aSoapPort = (SoapPort)aPort.getExtension(SoapPort.EXTENSION_TYPE);
        aSoapPort.setUsername(thisPort.getUsername());
        aSoapPort.setPassword(thisPort.getPassword());
    } 
    // The base rebind runs last, after the connection and its credentials are in place.
    super.rebindConnection();
  }
  
  
  protected class JrfDialogController extends WSConnectionEditor.DialogController
        implements DocumentListener, FocusListener {
    
    protected JrfDialogController() {
      super();
    }
    public void insertUpdate(DocumentEvent e) {
      // OK is enabled only when the connection name and endpoint are non-blank after trimming and
      // a port is selected; a connection name of "  " trims to length 0 and disables it.
      mDialog.setOKButtonEnabled(mConnectionField.getText().trim().length() > 0 &&
                                   mPortNameCmb.getSelectedItem() != null && 
                                   mEndpointField.getText().trim().length() > 0);
     
    }

    public void removeUpdate(DocumentEvent e) {
      insertUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
      insertUpdate(e);
    }
      
    public void focusGained(FocusEvent e) {
    }
    
    public void focusLost(FocusEvent fe) {
      try { 
        if (fe.getSource() == mWSDLField) {
          // try to load the model from this new WSDL and populate the port list
          String wsdlUrl = mWSDLField.getText();
          // The reload happens only when the text differs ignoring case, so changing just the
          // letter case keeps the current model.
          if (!mWSDLURL.toExternalForm().equalsIgnoreCase(wsdlUrl)) {
            // Malformed text throws here before mWSDLURL is replaced, so the previous URL stays
            // and the error dialog below is shown.
            mWSDLURL = new URL(wsdlUrl);
            Model connModel = getConnModel();
            populatePortList(connModel);
          }
        }
        else if (fe.getSource() == mEndpointField) {
          // The endpoint check is handled by the base updatePort, and a false result disables OK.
          if (!updatePort(null)) {
            mDialog.setOKButtonEnabled(false);
          }         
        }
      }
      catch (Exception ex) {
          MessageDialog.error(mDialog,
                                         WSDataControlArb.format(WSDataControlArb.ERR_UPDATE_FAIL_DESC,new Object[] {ex.getMessage()}),
                                         WSDataControlArb.getString(WSDataControlArb.ERR_UPDATE_FAIL),
                                         null);
        
        // clear invalid endpoint field
        if (fe.getSource() == mEndpointField)
          mEndpointField.setText(null);
      }
    }
  }
}
