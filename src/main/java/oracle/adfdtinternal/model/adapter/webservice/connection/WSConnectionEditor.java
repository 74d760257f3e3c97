package oracle.adfdtinternal.model.adapter.webservice.connection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.URL;

import javax.naming.Context;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.xml.namespace.QName;

import oracle.adf.model.connection.webservice.api.WebServiceConnection;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.webservices.model.Model;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;
import oracle.webservices.model.soap.SoapPort;

/**
 *
 * Web Service Connection editor: the connection of a web service data
 * control, its ports and their SOAP endpoints. OK re-binds the connection
 * with the edited endpoints in the connection context.
 *
 */

public class WSConnectionEditor {

  protected JEWTDialog mDialog;
  protected JWrappedLabel mHintLabel = new JWrappedLabel();
  protected JTextField mConnectionField = new JTextField();
  protected JTextField mEndpointField = new JTextField();
  protected JComboBox mPortNameCmb = new JComboBox();
  protected String mConnRef;
  protected QName mServiceName;
  protected WebServiceConnection mConnection;
  protected Service mService;
  private Context mContext;
  private DialogController mController;
  /**
   * True while the port list is being refilled, so the controller ignores the item events that
   * removeAllItems and addItem fire.
   */
  private boolean mPopulating;

  /**
   * Builds the dialog over a bound connection.
   * @param ctx the connection context
   * @param connRef the connection's name
   * @param service the service of the connection
   */
  public WSConnectionEditor(Context ctx, String connRef, QName service) {
    mContext = ctx;
    mConnRef = connRef;
    mServiceName = service;
    jbInit();
    showEditables();
  }

  private void jbInit() {
    JPanel pane = new JPanel(new GridBagLayout());
    mDialog = JEWTDialog.createDialog(Ide.getMainWindow(), WSDataControlArb.getString(WSDataControlArb.EDIT_TITLE),
                                      JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    mDialog.setContent(pane);
    mHintLabel.setText(WSDataControlArb.getString(WSDataControlArb.EDIT_HINT));
    pane.add(mHintLabel, new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.HORIZONTAL, new Insets(8, 5, 8, 16), 0, 0));
    addField(pane, 1, mConnectionField, WSDataControlArb.getString(WSDataControlArb.CONNECTION_NAME));
    addField(pane, 3, mPortNameCmb, WSDataControlArb.getString(WSDataControlArb.PORT_NAME));
    addField(pane, 4, mEndpointField, WSDataControlArb.getString(WSDataControlArb.ENDPOINT_URL_LABEL));
    // The connection name is only shown; it cannot be edited and is skipped when tabbing.
    mConnectionField.setEditable(false);
    mConnectionField.setFocusable(false);

    DialogController controller = getDialogController();
    mPortNameCmb.addItemListener(controller);
    mEndpointField.getDocument().addDocumentListener(controller);
  }

  private static void addField(JPanel pane, int row, JComponent field, String label) {
    JLabel fieldLabel = new JLabel();
    ResourceUtils.resLabel(fieldLabel, field, label);
    pane.add(fieldLabel, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                GridBagConstraints.HORIZONTAL, new Insets(8, 5, 0, 16), 10, 6));
    pane.add(field, new GridBagConstraints(1, row, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL, new Insets(7, 0, 0, 16), 10, 0));
  }

  /**
   * @return the listener that keeps the OK button and the endpoint field in step
   */
  protected DialogController getDialogController() {
    if (mController == null) {
      mController = new DialogController();
    }
    return mController;
  }

  /**
   * Shows the connection's name, its ports and the endpoint of the first.
   */
  protected void showEditables() {
    try {
      mConnectionField.setText(mConnRef);
      populatePortList(getConnModel());
    }
    catch (Exception ex) {
      // A null service makes run() skip the dialog, so an editor that failed to load never shows
      // it.
      mService = null;
      MessageDialog.error(Ide.getMainWindow(), WSDataControlArb.format(WSDataControlArb.ERR_INIT_UI_DESC, new Object[] {ex.getMessage()}),
                          WSDataControlArb.getString(WSDataControlArb.ERR_INIT_UI_TITLE), null);
    }
  }

  /**
   * @return the model of the bound connection
   * @throws Exception if no connection of that name is bound
   */
  protected Model getConnModel() throws Exception {
    // This is looked up again on every call. A missing binding or a binding of another type
    // throws, and showEditables catches it.
    mConnection = (WebServiceConnection)mContext.lookup(mConnRef);
    // The model holds only the connection's default service. If mServiceName names another
    // service, populatePortList fails, and that failure is caught in showEditables.
    return new Model(new Service[] {mConnection.getDefaultService()});
  }

  /**
   * Lists the ports of the service in the model.
   * @param model the model
   */
  protected void populatePortList(Model model) {
    // Set before removeAllItems. Otherwise the DESELECTED event of the old selection would check
    // the endpoint field and could open an error box while the list is being refilled.
    mPopulating = true;
    try {
      mService = model.getService(mServiceName);
      mPortNameCmb.removeAllItems();
      for (Port port : mService.getPorts()) {
        mPortNameCmb.addItem(port.getName());
      }
    }
    finally {
      // Reset in finally so that a failure partway through does not leave the controller silenced
      // for good.
      mPopulating = false;
    }
    // Runs after the flag is cleared, because the SELECTED event of the first added port was
    // ignored.
    showPort();
  }

  private void showPort() {
    Object port = mPortNameCmb.getSelectedItem();
    // With no ports the field is left empty.
    mEndpointField.setText(port == null ? "" : getSoapPort(port).getAddressUrl());
  }

  private SoapPort getSoapPort(Object port) {
    // Combo items are the ports' QNames, and ports are found by local part.
    return (SoapPort)mService.getPort(((QName)port).getLocalPart()).getExtension(SoapPort.EXTENSION_TYPE, true);
  }

  /**
   * Gives a port the endpoint in the field, if it is an HTTP or HTTPS URL.
   * @param port the port's name, or null for the chosen port
   * @return true if the port has it
   */
  protected boolean updatePort(Object port) {
    // On DESELECTED the caller passes the port being left, because the combo's selection may
    // already be the new one.
    Object name = port != null ? port : mPortNameCmb.getSelectedItem();
    String endpoint = mEndpointField.getText().trim();
    try {
      // An empty or malformed text throws here and ends in the error box below.
      String protocol = new URL(endpoint).getProtocol();
      // No port at all gets the same refusal as a bad URL.
      if (name != null && (protocol.equals("http") || protocol.equals("https"))) {
        getSoapPort(name).setAddressUrl(endpoint);
        return true;
      }
    }
    catch (Exception ex) {
      // not a URL: refused below
    }
    MessageDialog.error(mDialog, WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_ENDPOINT_URL_DESC),
                        WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_ENDPOINT_URL_TITLE).trim(), null);
    return false;
  }

  protected void disposeDialog() {
    mDialog.dispose();
  }

  /**
   * Gives the connection the ports' endpoints and binds it in place of the
   * one of its name.
   * @throws Exception if it cannot be bound
   */
  protected void rebindConnection() throws Exception {
    // Endpoints are copied onto the bound connection's ports, matched by local name. Ports it
    // lacks are skipped.
    for (Port port : mService.getPorts()) {
      Port bound = mConnection.getDefaultService().getPort(port.getName().getLocalPart());
      if (bound != null) {
        ((SoapPort)bound.getExtension(SoapPort.EXTENSION_TYPE, true)).setAddressUrl(
          getSoapPort(port.getName()).getAddressUrl());
      }
    }
    // Replaces whatever is bound under the same name.
    mContext.rebind(mConnRef, mConnection);
  }

  /**
   * Shows the dialog until it is cancelled or closed with a valid endpoint,
   * then re-binds the connection.
   */
  public void run() {
    try {
      // runDialog is true on OK. An endpoint that is refused shows an error and reopens the dialog
      // with the edits kept. Cancel ends the loop.
      while (mService != null && mDialog.runDialog()) {
        // Only the chosen port is saved here; ports left earlier were saved on DESELECTED.
        if (updatePort(null)) {
          rebindConnection();
          break;
        }
      }
    }
    catch (Exception ex) {
      MessageDialog.error(Ide.getMainWindow(), WSDataControlArb.format(WSDataControlArb.ERR_UPDATE_FAIL_DESC, new Object[] {ex.getMessage()}),
                          WSDataControlArb.getString(WSDataControlArb.ERR_UPDATE_FAIL), null);
    }
    // Reached on every path, including failures, so the dialog is always disposed.
    disposeDialog();
  }

  /**
   * Keeps the OK button off while the endpoint is empty, and the endpoint
   * field on the chosen port.
   */
  protected class DialogController implements DocumentListener, ItemListener {

    protected DialogController() {
    }

    public void insertUpdate(DocumentEvent e) {
      // An empty or whitespace-only endpoint disables OK.
      mDialog.setOKButtonEnabled(mEndpointField.getText().trim().length() > 0);
    }

    public void removeUpdate(DocumentEvent e) {
      insertUpdate(e);
    }

    public void changedUpdate(DocumentEvent e) {
      insertUpdate(e);
    }

    public void itemStateChanged(ItemEvent e) {
      if (mPopulating) {
        return;
      }
      // The port being left gets the field text first. If that text is refused, the selection
      // still moves and SELECTED shows the new port's endpoint.
      if (e.getStateChange() == ItemEvent.DESELECTED) {
        updatePort(e.getItem());
      }
      else {
        showPort();
      }
    }
  }
}
