/*
 * Edits basic credentials for each SOAP port of a web service inside a wizard. On entry the tree
 * shows one node per key of the definition's operation map under a service root, and all fields
 * are cleared. The inner listener remembers the selected node. On each selection change it first
 * writes the form back to the previously selected port, then clears the form and loads the new
 * port's address, user name and password. validatePanel writes the current node back and returns
 * false, after showing a dialog, when the entries break the password rule. The fields are disabled
 * while the root is selected.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.webservices.model.Port;
import oracle.webservices.model.soap.SoapPort;

public class SecurityPanel extends OperationsPanel {

    private JPanel mAuthenticationPanel;
    private JLabel mEndpointLabel;
    private JTextField mEndPointURLField;
    private JButton mApplyBn;
    private JPasswordField mPasswordField;
    private JLabel mPasswordLabel;
    private JLabel mUserNameLabel;
    private JTextField mUsernameField;
    private JLabel mTypeLabel;
    private JComboBox mAuthCombo;
    /**
     * One instance serves as tree listener and as holder of the current node, which validatePanel
     * relies on.
     */
    private SecurityPanel.PanelActionListener mListener;

    /**
     * Components are created before init because init labels, configures and lays them out.
     */
    public SecurityPanel() throws Exception {
        initFields();
        init();
    }

    private void initFields() {
        this.mAuthenticationPanel = new JPanel();
        this.mEndpointLabel = new JLabel();
        this.mEndPointURLField = new JTextField();
        this.mApplyBn = new JButton();
        this.mPasswordField = new JPasswordField();
        this.mPasswordLabel = new JLabel();
        this.mUserNameLabel = new JLabel();
        this.mUsernameField = new JTextField();
        this.mTypeLabel = new JLabel();
        this.mAuthCombo = new JComboBox();
        this.mListener = new SecurityPanel.PanelActionListener();
    }

    /**
     * Port names come from the operation map's keys. populatePorts selects the root, which can
     * notify mListener, so showDefaults runs afterwards to leave every field empty.
     */
    public void onEntry(AbstractDefinition def) throws Exception {
        this.mDef = ((WSDefinition)def);
        this.mService = this.mDef.getModel().getService(this.mDef.getServiceName());
        populatePorts(this.mDef.getServiceName(), this.mDef.getDCOperations());
        showDefaults();
    }

    /**
     * Writes nothing; credentials are stored on selection change and in validatePanel.
     */
    public void onExit(AbstractDefinition def) throws Exception {
    }

    /**
     * Writing back the selected node fails when a user name has no password. The error is shown
     * with the message from updateNode, and false is returned so the page does not accept the
     * entries.
     */
    public boolean validatePanel() {
        boolean result = true;
        try {
            this.mListener.purgeConfig();
        } catch (Exception e) {
            MessageDialog.error(this.mParentWizard, e.getMessage(),
                                WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_AUTH_TITLE),
                                null);
            result = false;
        }
        return result;
    }

    protected void init() throws Exception {
        super.init();
        this.mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.SEC_DESC));
        // Relabels the inherited tree label for ports, passing no target component.
        ResourceUtils.resLabel(this.mMethodsLabel, null,
                               WSDataControlArb.getString(WSDataControlArb.AVAILABLE_PORTS_LABEL));
        this.mAuthenticationPanel.setBorder(BorderFactory.createTitledBorder(WSDataControlArb.getString(WSDataControlArb.AUTHENTICATION_TITLE)));

        this.mAuthenticationPanel.setLayout(new GridBagLayout());

        ResourceUtils.resLabel(this.mEndpointLabel, this.mEndPointURLField,
                               WSDataControlArb.getString(WSDataControlArb.ENDPOINT_URL_LABEL));
        ResourceUtils.resLabel(this.mUserNameLabel, this.mUsernameField,
                               WSDataControlArb.getString(WSDataControlArb.USERNAME));
        ResourceUtils.resLabel(this.mPasswordLabel, this.mPasswordField,
                               WSDataControlArb.getString(WSDataControlArb.PASSWORD));
        ResourceUtils.resLabel(this.mTypeLabel, this.mAuthCombo,
                               WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE));
        setTreeSelectionListener(this.mListener);

        // The endpoint field is display-only. All inputs start disabled until a port node is
        // selected.
        this.mEndPointURLField.setEditable(false);
        this.mEndPointURLField.setEnabled(false);
        this.mUsernameField.setEnabled(false);
        this.mPasswordField.setEnabled(false);
        this.mAuthCombo.setEnabled(false);
        // Index 0 is the basic entry, which showDefaults selects.
        this.mAuthCombo.addItem(WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE_BASIC));
        this.mAuthCombo.addItem(WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE_DIGEST));

        // Inside the authentication box, rows are: 0 endpoint label, 1 endpoint field across four
        // columns, 2 user name, and 3 password. The 105-pixel bottom inset on row 3 leaves empty
        // space below the last row.
        this.mAuthenticationPanel.add(this.mPasswordField,
                                      new GridBagConstraints(2, 3, 2, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.HORIZONTAL, new Insets(13, 0, 105, 2),
                                                             130, 0));
        this.mAuthenticationPanel.add(this.mPasswordLabel,
                                      new GridBagConstraints(0, 3, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.HORIZONTAL, new Insets(13, 5, 105, 0),
                                                             7, 6));
        this.mAuthenticationPanel.add(this.mUserNameLabel,
                                      new GridBagConstraints(0, 2, 2, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.HORIZONTAL, new Insets(15, 5, 0, 0), 5,
                                                             6));
        this.mAuthenticationPanel.add(this.mUsernameField,
                                      new GridBagConstraints(2, 2, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
                                                             GridBagConstraints.HORIZONTAL, new Insets(15, 0, 0, 2),
                                                             130, 0));
        this.mAuthenticationPanel.add(this.mEndpointLabel,
                                      new GridBagConstraints(0, 0, 3, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.HORIZONTAL, new Insets(1, 5, 0, 0), 6,
                                                             6));
        this.mAuthenticationPanel.add(this.mEndPointURLField,
                                      new GridBagConstraints(0, 1, 4, 1, 1.0D, 0.0D, GridBagConstraints.NORTHWEST,
                                                             GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 2),
                                                             180, 0));

        // Placed at column 2, row 2, to the right of the tree, which spans columns 0 and 1 from
        // row 2.
        add(this.mAuthenticationPanel,
            new GridBagConstraints(2, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   new Insets(2, 3, 5, 0), 10, 1));
    }

    private void showDefaults() {
        this.mEndPointURLField.setText("");
        this.mUsernameField.setText("");
        this.mPasswordField.setText("");
        this.mAuthCombo.setSelectedIndex(0);
    }

    private class PanelActionListener implements TreeSelectionListener, ActionListener {

        private JMutableTreeNode mSelectedNode;

        private PanelActionListener() {
            initFields();
        }

        private void initFields() {
            this.mSelectedNode = null;
        }
        public void actionPerformed(ActionEvent e) {
        }

        /**
         * The order matters: save the old port, clear the form, then load the new one. Reversing
         * it would write the new port's values or blanks onto the old port. A failed save only
         * shows a dialog; the new selection still loads.
         */
        public void valueChanged(TreeSelectionEvent e) {
            try {
                JMutableTreeNode previousNode = this.mSelectedNode;
                // The path's last component is the node just selected.
                this.mSelectedNode = ((JMutableTreeNode)e.getPath().getLastPathComponent());
                // Store the edits made for the previously selected port before showing the new one
                if (previousNode != null) {
                    try {
                        updateNode(previousNode);
                    } catch (Exception ex) {
                        MessageDialog.error(SecurityPanel.this.mParentWizard, ex.getMessage(),
                                            WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_AUTH_TITLE), null);
                    }
                }
                showDefaults();
                // The root stands for the service, not a port, so there is nothing to edit and the
                // inputs are disabled.
                if (!this.mSelectedNode.isRoot()) {
                    setComponentState(true);
                    // The node is resolved against the current service, and the result is used as
                    // a Port whose SOAP extension holds the address and credentials.
                    Port port = (Port)WizardUtils.getComponent(SecurityPanel.this.mService, this.mSelectedNode);
                    SoapPort sp = (SoapPort)port.getExtension(SoapPort.EXTENSION_TYPE);
                    String address = sp.getAddressUrl();
                    SecurityPanel.this.mEndPointURLField.setText(address);

                    String userName = sp.getUsername();
                    String password = sp.getPassword();

                    // A null or empty stored value leaves the field as showDefaults cleared it.
                    if ((userName != null) && (userName.length() > 0)) {
                        SecurityPanel.this.mUsernameField.setText(userName);
                    }

                    if ((password != null) && (password.length() > 0)) {
                        SecurityPanel.this.mPasswordField.setText(password);
                    }
                } else {
                    setComponentState(false);
                }
            } catch (Exception ex) {
                MessageDialog.error(SecurityPanel.this.mParentWizard, ex.getMessage(),
                                    WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_AUTH_TITLE), null);
            }
        }

        /**
         * Saves the form into whichever node is selected now.
         */
        public void purgeConfig() throws Exception {
            updateNode(this.mSelectedNode);
        }

        /**
         * Rules for a port node: with a non-empty user name and password, both are stored. A user
         * name without a password throws, and the port is left unchanged. An empty user name
         * clears both values on the port, whatever the password field holds. The root node is
         * skipped.
         */
        private void updateNode(JMutableTreeNode node) throws Exception {
            if (!node.isRoot()) {
                Port port = (Port)WizardUtils.getComponent(SecurityPanel.this.mService, node);
                SoapPort sp = (SoapPort)port.getExtension(SoapPort.EXTENSION_TYPE);
                String userName = SecurityPanel.this.mUsernameField.getText();
                // The password field returns a char array, so it is turned into a String for the
                // emptiness check and for storage.
                String password = new String(SecurityPanel.this.mPasswordField.getPassword());

                // A user name requires a password
                if ((userName != null) && (userName.length() > 0)) {
                    if ((password != null) && (password.length() > 0)) {
                        sp.setUsername(userName);
                        sp.setPassword(password);
                    } else {
                        throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_PASSWORD));
                    }
                } else {
                    sp.setUsername(null);
                    sp.setPassword(null);
                }
            }
        }

        /**
         * Enables or disables all four inputs together, keeping them in step with whether a port
         * is selected.
         */
        private void setComponentState(boolean state) {
            SecurityPanel.this.mEndPointURLField.setEnabled(state);
            SecurityPanel.this.mUsernameField.setEnabled(state);
            SecurityPanel.this.mPasswordField.setEnabled(state);
            SecurityPanel.this.mAuthCombo.setEnabled(state);
        }
    }
}
