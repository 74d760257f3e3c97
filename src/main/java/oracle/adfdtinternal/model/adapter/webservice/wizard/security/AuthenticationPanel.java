/*
 * Lets the user pick an authentication token (none, username, X509 or SAML) for each node of the
 * operations tree inherited from OperationsPanel, and stores the choice in the definition's
 * SecurityModel. PanelListener ties everything together: it tracks the selected node and the
 * chosen type, saves the form into the model for the node being left (setAuthDetails), and reloads
 * the form for the node being entered (displayNodeConfig). The combo's item positions equal the
 * AUTHTYPE values, so indexes and types are used interchangeably. initFields must run before init,
 * and onEntry must run before any node is shown because it supplies mSecModel.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.OperationsPanel;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WizardUtils;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.security.wss.config.SamlAuthorityConfigType;
import oracle.security.wss.config.SamlTokenConfigType;
import oracle.security.wss.config.SubjectConfirmationMethodConfigType;
import oracle.security.wss.config.UsernameTokenConfigType;

/**
 *  AuthenticationPanel is a panel that allows
 *  user to configure the authentication tokens (username, X509 or SAML)
 *  for the nodes of the operations tree.
 *
 */
public class AuthenticationPanel extends OperationsPanel {
    /**
     * Type codes set in initFields to 0 through 3; each also serves as the index of the matching
     * item in mAuthTypeCmb and as the case value switched on in setAuthDetailsPanel.
     */
    private short AUTHTYPE_NONE;
    private short AUTHTYPE_USERNAME;
    private short AUTHTYPE_X509;
    private short AUTHTYPE_SAML;
    
    // Labels and components
    private JLabel mAuthTypeLabel;
    /**
     * Items are added in init in AUTHTYPE order (none, username, X509, SAML), so
     * setSelectedIndex(AUTHTYPE_SAML) selects the SAML entry.
     */
    private JComboBox mAuthTypeCmb;
    private JLabel mUserNameLabel;
    private JTextField mUserNameField;
    private JLabel mPasswordLabel;
    private JPasswordField mPasswordField;
    private JComboBox mPasswordTypeCb;
    private JLabel mPasswordTypeLabel;
    private JCheckBox mNonceCb;
    private JCheckBox mCreationTimeCb;
    private JLabel mSubjectNameLabel;
    private JLabel mIssuerNameLabel;
    private JLabel mNameFormatLabel;
    private JLabel mConfirmationMethodLabel;
    private JLabel mEndPointLabel;
    private JLabel mSAUsernameLabel;
    private JLabel mSAPasswordLabel;
    
    private JTextField mSubjectNameField;
    private JTextField mIssuerNameField;
    private JTextField mEndPointField;
    private JTextField mSAUsernameField;
    private JPasswordField mSAPasswordField;
    
    private JComboBox mNameFormatCmb;
    private JComboBox mConfirmationMethodCmb;

    private JCheckBox mSAMLAuthorityCb;
    private JCheckBox mSASignatureCb;
    private JCheckBox mSASSLCb;
    
    /**
     * Placed under the type combo in the none and X509 layouts; setAuthDetailsPanel clears its
     * text on every layout change.
     */
    private JWrappedLabel mHintLabel;

    /**
     * Created in init and used by validatePanel; it holds the selection and type state for the
     * whole panel.
     */
    private PanelListener mListener = null;
    /**
     * Taken from the definition in onEntry; every read and write of token settings goes through
     * it.
     */
    private SecurityModel mSecModel = null;
    
    /**
     * Default constructor
     */
    public AuthenticationPanel() {
        // Components must exist before init, which registers listeners on them and fills their
        // items.
        initFields();
        try {
            init();
        } catch (Exception ex) {
            // initialization failures are ignored
        }
    }
    
    /**
     * Entry call back
     * @throws Exception
     */
    public void onEntry(AbstractDefinition def) throws Exception {
        super.onEntry(def);
        // mDef is read only after super.onEntry(def), and showDefaults resets the form so no
        // values from an earlier visit remain on screen.
        mSecModel = mDef.getSecurityModel();
        showDefaults();
    }

    /**
     * Exit call back
     * @throws Exception
     */
    public void onExit(AbstractDefinition d) throws Exception {}

    /**
     * Validates the user inputs
     * @return true if valid; false otherwise
     */
    public boolean validatePanel() {
        // purgeConfig saves the form into the currently selected node; a missing username,
        // password, issuer or subject makes it throw, the message is shown, and false is returned
        // so the caller can treat the panel as invalid.
        try {
            mListener.purgeConfig();
            return true;

        } catch (Exception e) {
            MessageDialog.error(mParentWizard, e.getMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_AUTH_TITLE), null);
        }
        
        return false;
    }
    
    /**
     * Initializes panel content
     * @throws Exception
     */
    protected void init() throws Exception {
        super.init();
        
        // Built after super.init(), since the PanelListener constructor reads the root of the
        // inherited mModel.
        mListener = new PanelListener();
        
        mAuthTypeCmb.addActionListener(mListener);
        // Tree selection changes drive the save-then-display cycle in PanelListener.valueChanged.
        super.setTreeSelectionListener(mListener);
        // Toggling the SAML authority box enables or disables the authority fields through
        // setSamlAuthorityUIState.
        mSAMLAuthorityCb.addItemListener(mListener);
        
        // resource label initialization
        mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.AUTH_PANEL_DESC));
        ResourceUtils.resLabel(mUserNameLabel, mUserNameField, WSDataControlArb.getString(WSDataControlArb.USERNAME));
        ResourceUtils.resLabel(mPasswordLabel, mPasswordField, WSDataControlArb.getString(WSDataControlArb.PASSWORD));
        ResourceUtils.resLabel(mPasswordTypeLabel, mPasswordTypeCb, WSDataControlArb.getString(WSDataControlArb.PASSWORD_TYPE));
        ResourceUtils.resButton(mNonceCb, WSDataControlArb.getString(WSDataControlArb.NONCE_TOKEN));
        ResourceUtils.resButton(mCreationTimeCb, WSDataControlArb.getString(WSDataControlArb.CREATION_TIME_TOKEN));
        ResourceUtils.resLabel(mAuthTypeLabel, mAuthTypeCmb, WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE));

        ResourceUtils.resLabel(mSubjectNameLabel, mSubjectNameField, WSDataControlArb.getString(WSDataControlArb.SUBJECT_NAME));
        ResourceUtils.resLabel(mIssuerNameLabel, mIssuerNameField, WSDataControlArb.getString(WSDataControlArb.ISSUER_NAME));
        ResourceUtils.resLabel(mNameFormatLabel, mNameFormatCmb, WSDataControlArb.getString(WSDataControlArb.NAME_FORMAT));
        ResourceUtils.resLabel(mConfirmationMethodLabel, mConfirmationMethodCmb, WSDataControlArb.getString(WSDataControlArb.CONFIRMATION_METHOD));
        ResourceUtils.resButton(mSAMLAuthorityCb, WSDataControlArb.getString(WSDataControlArb.SAML_AUTHORITY_DESC));
        ResourceUtils.resLabel(mEndPointLabel, mEndPointField, WSDataControlArb.getString(WSDataControlArb.ENDPOINT_ADDRESS));
        ResourceUtils.resLabel(mSAUsernameLabel, mSAUsernameField, WSDataControlArb.getString(WSDataControlArb.USERNAME));
        ResourceUtils.resLabel(mSAPasswordLabel, mSAPasswordField, WSDataControlArb.getString(WSDataControlArb.PASSWORD));
        ResourceUtils.resButton(mSASignatureCb, WSDataControlArb.getString(WSDataControlArb.REQUIRE_SIGNATURE));

        // items population
        mPasswordTypeCb.addItem(WSDataControlArb.getString(WSDataControlArb.PW_PLAINTEXT));
        mPasswordTypeCb.addItem(WSDataControlArb.getString(WSDataControlArb.PW_DIGEST));

        // Order matters: position 0 is none, 1 username, 2 X509, 3 SAML, matching the AUTHTYPE
        // values used as indexes elsewhere.
        mAuthTypeCmb.addItem(WSDataControlArb.getString(WSDataControlArb.NONE_AUTH));
        mAuthTypeCmb.addItem(WSDataControlArb.getString(WSDataControlArb.USERNAME_AUTH));
        mAuthTypeCmb.addItem(WSDataControlArb.getString(WSDataControlArb.X509_AUTH));
        mAuthTypeCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SAML_AUTH));
        
        mNameFormatCmb.addItem(WSDataControlArb.getString(WSDataControlArb.NAME_FMT_UNSPECIFIED));
        mNameFormatCmb.addItem(WSDataControlArb.getString(WSDataControlArb.NAME_FMT_EMAIL));
        mNameFormatCmb.addItem(WSDataControlArb.getString(WSDataControlArb.NAME_FMT_X509_SUBJ_NAME));
        mNameFormatCmb.addItem(WSDataControlArb.getString(WSDataControlArb.NAME_FMT_WINDOWS_DOMAIN));
        
        mConfirmationMethodCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SUBJ_CONF_SENDER_VOUCHES));
        mConfirmationMethodCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SUBJ_CONF_SENDER_VOUCHES_UNSIGNED));
        
        // Child components are not added here; setAuthDetailsPanel fills mContentPanel according
        // to the chosen type.
        mContentPanel.setLayout(new GridBagLayout());
        mContentPanel.setBorder(BorderFactory.createTitledBorder(WSDataControlArb.getString(WSDataControlArb.AUTHENTICATION_TITLE)));
        add(mContentPanel,  new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                                                     new Insets(1, 3, 2, 0), 0, 1));
    }


    /**
     * Rebuilds the content panel for one type code: 0 and 2 show only the type row plus the hint
     * label, 1 the username token form, 3 the SAML form; any other value leaves the panel empty
     * after the removal step.
     */
    private void setAuthDetailsPanel(short authType) {
        // Clears every child first so components of the previous type never stay beside the new
        // ones.
        removeAllComponents();
        mHintLabel.setText("");
        switch (authType) {
        // None and X509 need no extra input, so they share one layout; the hint label's 165-pixel
        // bottom inset pads the rest of the panel.
        case 0 ://NONE
        case 2 ://X509
            mContentPanel.add(mAuthTypeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                     new Insets(1, 2, 2, 25), 30, 6));
            mContentPanel.add(mAuthTypeCmb, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                   new Insets(1, 10, 2, 0), 40, 0));
            mContentPanel.add(mHintLabel, new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(2, 2, 165, 0), 90, 6));
            break;
        
        case 1 ://USERNAME
            setupUsernameComponents();
            break;
        
        case 3 ://SAML
            setupSAMLComponents();
            break;
        }
        // Repaints after the child list changed so the new layout becomes visible at once.
        updateUI();
    }

    /**
     * Grid rows: 0 type, 1 username, 2 password, 3 password type, 4 creation-time box, 5 nonce
     * box; placement follows gridy, not the order of the add calls.
     */
    private void setupUsernameComponents() {
        mContentPanel.add(mAuthTypeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(1, 2, 2, 0), 0, 6));
        mContentPanel.add(mAuthTypeCmb, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                               new Insets(1, 0, 2, 0), 20, 0));
        mContentPanel.add(mUserNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(2, 2, 4, 0), 6, 6));
        mContentPanel.add(mUserNameField, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(2, 2, 4, 1), 1, 0));
        mContentPanel.add(mPasswordLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(2, 2, 4, 0), 6, 6));
        mContentPanel.add(mPasswordField, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(2, 2, 4, 1), 1, 0));
        // Only this last row has weighty 1.0, so it takes the spare vertical space and keeps the
        // rows above packed at the top.
        mContentPanel.add(mNonceCb, new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                           new Insets(2, 2, 55, 0), 1, 2));
        mContentPanel.add(mCreationTimeCb, new GridBagConstraints(0, 4, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 3, 0), 1, 2));
        mContentPanel.add(mPasswordTypeCb, new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                                                                  new Insets(2, 2, 4, 2), 1, 0));
        mContentPanel.add(mPasswordTypeLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                     new Insets(2, 2, 4, 0), 12, 6));

    }

    /**
     * Grid rows: 0 type, 1 subject name, 2 issuer name, 3 name format, 4 confirmation method; the
     * large bottom insets on row 4 push the form up.
     */
    private void setupSAMLComponents() {
        mContentPanel.add(mAuthTypeLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                                 new Insets(1, 2, 4, 0), 0, 6));
        mContentPanel.add(mAuthTypeCmb, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                               new Insets(1, 0, 4, 0), 20, 0));
        mContentPanel.add(mIssuerNameField, new GridBagConstraints(1, 2, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                   new Insets(3, 1, 5, 1), 1, 0));
        mContentPanel.add(mIssuerNameLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                   new Insets(3, 1, 5, 1), 1, 2));
        mContentPanel.add(mSubjectNameField, new GridBagConstraints(1, 1, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                    new Insets(2, 1, 5, 1), 1, 0));
        mContentPanel.add(mSubjectNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                    new Insets(3, 1, 5, 1), 1, 2));
        mContentPanel.add(mNameFormatLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                   new Insets(3, 1, 5, 1), 1, 2));
        mContentPanel.add(mNameFormatCmb, new GridBagConstraints(1, 3, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                 new Insets(2, 1, 5, 1), 1, 0));
        mContentPanel.add(mConfirmationMethodLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                           new Insets(3, 1, 80, 1), 2, 2));
        // The authority check box and its endpoint and credential fields are not added in this
        // layout.
        mContentPanel.add(mConfirmationMethodCmb, new GridBagConstraints(1, 4, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                                         new Insets(2, 1, 90, 1), 1, 0));
    }
    
    /**
     * Removes every optional component plus the type row; Container.remove has no effect for a
     * component that is not a child, so it does not matter which layout was showing.
     */
    private void removeAllComponents() {
        mContentPanel.remove(mHintLabel);
        
        mContentPanel.remove(mUserNameLabel);
        mContentPanel.remove(mUserNameField);
        mContentPanel.remove(mPasswordLabel);
        mContentPanel.remove(mPasswordField);
        mContentPanel.remove(mNonceCb);
        mContentPanel.remove(mCreationTimeCb);
        mContentPanel.remove(mPasswordTypeCb);
        mContentPanel.remove(mPasswordTypeLabel);
        
        mContentPanel.remove(mSASignatureCb);
        mContentPanel.remove(mSAPasswordField);
        mContentPanel.remove(mSAPasswordLabel);
        mContentPanel.remove(mSAUsernameField);
        mContentPanel.remove(mSAUsernameLabel);
        mContentPanel.remove(mEndPointLabel);
        mContentPanel.remove(mEndPointField);
        mContentPanel.remove(mSAMLAuthorityCb);
        mContentPanel.remove(mConfirmationMethodLabel);
        mContentPanel.remove(mIssuerNameField);
        mContentPanel.remove(mConfirmationMethodCmb);
        mContentPanel.remove(mNameFormatLabel);
        mContentPanel.remove(mIssuerNameLabel);
        mContentPanel.remove(mSubjectNameField);
        mContentPanel.remove(mSubjectNameLabel);
        mContentPanel.remove(mNameFormatCmb);
        mContentPanel.remove(mAuthTypeLabel);
        mContentPanel.remove(mAuthTypeCmb);
    }
    
    
    /**
     * Enables or disables all username-token inputs together; showDefaults turns them off and
     * displayNodeConfig turns them on for non-root nodes.
     */
    private void enableUserNameTokenDetails(boolean enable) {
        mUserNameLabel.setEnabled(enable);
        mUserNameField.setEnabled(enable);
        mPasswordLabel.setEnabled(enable);
        mPasswordField.setEnabled(enable);
        mPasswordTypeCb.setEnabled(enable);
        mPasswordTypeLabel.setEnabled(enable);
        mNonceCb.setEnabled(enable);
        mCreationTimeCb.setEnabled(enable);
    }
    
    /**
     * Covers the main SAML inputs; the authority endpoint and credentials follow the authority
     * check box instead.
     */
    private void setSamlUIComponentState(boolean enable) {
        mSAMLAuthorityCb.setEnabled(enable);
        mConfirmationMethodLabel.setEnabled(enable);
        mIssuerNameField.setEnabled(enable);
        mConfirmationMethodCmb.setEnabled(enable);
        mNameFormatLabel.setEnabled(enable);
        mIssuerNameLabel.setEnabled(enable);
        mSubjectNameField.setEnabled(enable);
        mSubjectNameLabel.setEnabled(enable);
        mNameFormatCmb.setEnabled(enable);
    }

    /**
     * The authority fields are enabled only while the authority box is ticked, so this must be
     * called again whenever that box changes.
     */
    private void setSamlAuthorityUIState() {
        boolean enable = mSAMLAuthorityCb.isSelected();
        mSASignatureCb.setEnabled(enable);
        mSAPasswordField.setEnabled(enable);
        mSAPasswordLabel.setEnabled(enable);
        mSAUsernameField.setEnabled(enable);
        mSAUsernameLabel.setEnabled(enable);
        mEndPointLabel.setEnabled(enable);
        mEndPointField.setEnabled(enable);
    }


    /**
     * Resets the form to the state used for the root: type none, empty username inputs, first
     * password type, first name format and confirmation method, all inputs disabled.
     */
    private void showDefaults() {
        // Selecting an index fires the combo's action event, so PanelListener also resets its own
        // mAuthType to none here.
        mAuthTypeCmb.setSelectedIndex(0);
        setAuthDetailsPanel(AUTHTYPE_NONE);
        // The type chooser stays disabled until displayNodeConfig enables it for a non-root node.
        mAuthTypeLabel.setEnabled(false);
        mAuthTypeCmb.setEnabled(false);

        //For Authentication
        mUserNameField.setText("");
        mPasswordField.setText("");
        mNonceCb.setSelected(false);
        mCreationTimeCb.setSelected(false);
        mPasswordTypeCb.setSelectedIndex(0);
        enableUserNameTokenDetails(false);

        //For SAML
        mSAMLAuthorityCb.setSelected(false);
        mIssuerNameField.setText("");
        mConfirmationMethodCmb.setSelectedIndex(0);
        mSubjectNameField.setText("");
        mNameFormatCmb.setSelectedIndex(0);
        
        // Called after the authority box was cleared, so the authority fields are disabled even
        // when the box was already unticked and no item event fired.
        setSamlUIComponentState(false);
        setSamlAuthorityUIState();
    }
    
    /**
     * Holds the per-panel editing state and responds to type changes, authority box toggles and
     * tree selection.
     */
    private class PanelListener implements TreeSelectionListener, ItemListener, ActionListener {
        
        /**
         * The node whose settings are on screen; it starts at the tree root, which has no settings
         * of its own.
         */
        private JMutableTreeNode mSelectedNode;
        /**
         * Mirrors the type chosen in mAuthTypeCmb and decides which token setAuthDetails writes.
         */
        private short mAuthType;
        
        private PanelListener() {
            initState();
        }

        /**
         * The root and none are the starting state, matching what showDefaults displays.
         */
        private void initState() {
            mSelectedNode = (JMutableTreeNode) mModel.getRoot();
            mAuthType = AUTHTYPE_NONE;
        }
        
        /**
         * Maps the selected display text back to a type code by comparing it with the resource
         * strings, then rebuilds the layout; for example choosing the SAML_AUTH text sets 3 and
         * shows the SAML form.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            if (source == mAuthTypeCmb) {
                String selected = (String) ((JComboBox) source).getSelectedItem();
                // The item is compared with the same resource strings added in init, so any change
                // to those strings must stay in step with both places.
                if (selected.equals(WSDataControlArb.getString(WSDataControlArb.USERNAME_AUTH))) {
                    mAuthType = AUTHTYPE_USERNAME;
                } else if (selected.equals(WSDataControlArb.getString(WSDataControlArb.X509_AUTH))) {
                    mAuthType = AUTHTYPE_X509;
                    // X509 is refused on leaf nodes: an error is shown and the type falls back to
                    // none.
                    if (mSelectedNode.isLeaf()) {
                        MessageDialog.error(mParentWizard, WSDataControlArb.getString(WSDataControlArb.ERR_X509_DESC),
                                            WSDataControlArb.getString(WSDataControlArb.ERR_X509_TITLE), null);
                        mAuthType = AUTHTYPE_NONE;
                        // Setting the index fires a nested action event that lays out the none
                        // form; the call below then repeats that layout with the same value.
                        mAuthTypeCmb.setSelectedIndex(mAuthType);
                    }
                } else if (selected.equals(WSDataControlArb.getString(WSDataControlArb.SAML_AUTH))) {
                    mAuthType = AUTHTYPE_SAML;
                } else {
                    mAuthType = AUTHTYPE_NONE;
                }
                // Runs for every recognised choice, including the fallback to none after an X509
                // refusal.
                setAuthDetailsPanel(mAuthType);
            }
        }
        
        /**
         * Only the authority check box is of interest; other item sources are ignored.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if (source == mSAMLAuthorityCb) {
                setSamlAuthorityUIState();
            }
        }
        
        /**
         * Saves the node being left, then displays the node being entered, in that order.
         */
        public void valueChanged(TreeSelectionEvent tse) {
            TreePath path = tse.getPath();
            JMutableTreeNode prevNode = mSelectedNode;
            // Updated before saving, yet the save still uses mAuthType and the form, which at this
            // point still hold the previous node's values because displayNodeConfig has not run.
            mSelectedNode = (JMutableTreeNode) path.getLastPathComponent();
            
            // If saving fails, for example the username type with a blank username, the check
            // throws before the node's tokens are cleared, so the previous node keeps its stored
            // tokens and the unsaved edits are dropped when the new node is shown.
            if (prevNode != null)
                try {
                    //store the settings of the previously selected node
                    setAuthDetails(prevNode);
                } catch (Exception e) {
                    MessageDialog.error(mParentWizard, e.getMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_AUTH_TITLE), null);
                }
            
            // Always runs, so the selection moves to the new node even when saving the previous
            // one failed.
            displayNodeConfig(mSelectedNode);
        }
        
        /**
         * Saves the node currently on screen; validatePanel calls it, and it lets exceptions from
         * setAuthDetails reach that caller.
         */
        public void purgeConfig() throws Exception {
            setAuthDetails(mSelectedNode);
        }

        /**
         * Reloads the form from the model: reset to defaults, stop for the root, otherwise enable
         * the inputs and fill them from whichever tokens the node's component has.
         */
        private void displayNodeConfig(JMutableTreeNode node) {
            try {
                //initialize
                showDefaults();
                // The root has no component settings, so it stays in the disabled default state.
                if (node.isRoot())
                    return;

                // Inputs are enabled before values are filled in; setSamlAuthorityUIState still
                // keeps the authority fields off until the box is ticked below.
                mAuthTypeLabel.setEnabled(true);
                mAuthTypeCmb.setEnabled(true);
                enableUserNameTokenDetails(true);
                setSamlUIComponentState(true);
                setSamlAuthorityUIState();

                short authType = AUTHTYPE_NONE;
                
                // Looks up the service component for the node; all token reads here and writes in
                // setAuthDetails use this component.
                oracle.webservices.model.Component comp = WizardUtils.getComponent(mService, node);
                // A null result means the component has no username token, and the form keeps its
                // defaults.
                UsernameTokenConfigType usrConfig = mSecModel.getUsernameToken(comp, false);
                
                // Each setSelectedIndex fires the combo's action event, so mAuthType follows the
                // stored token type as well as the combo.
                if (usrConfig != null) {
                    authType = AUTHTYPE_USERNAME;
                    mAuthTypeCmb.setSelectedIndex(AUTHTYPE_USERNAME);
                    mUserNameField.setText(usrConfig.getName());
                    mPasswordField.setText(usrConfig.getPassword());
                    // The stored password type is the display text saved by setAuthDetails, so
                    // setSelectedItem matches one of the two combo entries.
                    mPasswordTypeCb.setSelectedItem(usrConfig.getPasswordType());
                    mCreationTimeCb.setSelected(usrConfig.isAddCreated());
                    mNonceCb.setSelected(usrConfig.isAddNonce());
                }
                
                // Checks run in order username, X509, SAML, and a later hit overrides authType; a
                // component holding both a username and a SAML token would show the SAML form with
                // the username fields still filled.
                if (mSecModel.getX509TokenConfig(comp, false) != null) {
                    authType = AUTHTYPE_X509;
                    mAuthTypeCmb.setSelectedIndex(AUTHTYPE_X509);
                }
                
                // Name format and confirmation method are also stored as display text and are
                // reselected by matching strings.
                SamlTokenConfigType samlConfig = mSecModel.getSamlTokenConfig(comp, false);
                if (samlConfig != null) {
                    authType = AUTHTYPE_SAML;
                    mAuthTypeCmb.setSelectedIndex(AUTHTYPE_SAML);
                    
                    mIssuerNameField.setText(samlConfig.getIssuerName());
                    mSubjectNameField.setText(samlConfig.getName());
                    mNameFormatCmb.setSelectedItem(samlConfig.getNameFormat());

                    SubjectConfirmationMethodConfigType sConfig = samlConfig.getSubjectConfirmationMethod();
                    mConfirmationMethodCmb.setSelectedItem(sConfig.getConfirmationMethod());
                    
                    SamlAuthorityConfigType authorityConfig = samlConfig.getSamlAuthority();
                    // Only when an authority is stored is the box ticked and the authority fields
                    // enabled and filled.
                    if (authorityConfig != null) {
                        mSAMLAuthorityCb.setSelected(true);
                        setSamlAuthorityUIState();
                        mEndPointField.setText(authorityConfig.getEndpointAddress());
                        mSAUsernameField.setText(authorityConfig.getAuthUserName());
                        mSAPasswordField.setText(authorityConfig.getAuthPassword());
                        mSASignatureCb.setSelected(authorityConfig.isRequireSignature());
                    }
                }
                // Lays out the form for the type found, or the none form when the component has no
                // token.
                setAuthDetailsPanel(authType);
            } catch (Exception e) {
                MessageDialog.error(mParentWizard, e.getMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_AUTH_TITLE), null);
            }
        }

        /**
         * Writes the form into the model for one node, using mAuthType to choose the token; the
         * model's authentication tokens for the component are replaced, not merged.
         */
        private void setAuthDetails(JMutableTreeNode node) throws Exception {
            // The root has nothing to store.
            if (node.isRoot())
                return;

            oracle.webservices.model.Component comp = WizardUtils.getComponent(mService, node);
            // check the fields before the node's tokens are replaced
            if (mAuthType == AUTHTYPE_USERNAME) {
                if (mUserNameField.getText().trim().length() == 0)
                    throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_USERNAME));
                if (mPasswordField.getPassword().length == 0)
                    throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_PASSWORD));
            }
            if (mAuthType == AUTHTYPE_SAML) {
                if (mIssuerNameField.getText().length() == 0)
                    throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_ISSUERNAME));
                if (mSubjectNameField.getText().length() == 0)
                    throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_SUBJECTNAME));
            }
            // From here on, the component's previous tokens are gone, so an exception below leaves
            // it with only what was written before the failure.
            mSecModel.clearAuthenticationTokens(comp);
            
            if (mAuthType == AUTHTYPE_USERNAME) {
                // Passing true, as for the X509 call below, asks the model for a token it creates
                // when absent; the fields are copied only when one is returned.
                UsernameTokenConfigType usrConfig = mSecModel.getUsernameToken(comp, true);
                if (usrConfig != null) {
                    String temp = mUserNameField.getText();
                    if (temp == null || temp.trim().length() == 0)
                        throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_USERNAME));
                    
                    String password = new String(mPasswordField.getPassword());
                    if (password == null || password.length() == 0)
                        throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_PASSWORD));

                    usrConfig.setName(temp);
                    usrConfig.setPassword(password);

                    // The password type is saved as the displayed text of the selected item, which
                    // displayNodeConfig later reselects by matching that string.
                    temp = (String) mPasswordTypeCb.getSelectedItem();
                    usrConfig.setPasswordType(temp);

                    usrConfig.setAddNonce(mNonceCb.isSelected());
                    usrConfig.setAddCreated(mCreationTimeCb.isSelected());

                }

            }
 
            if (mAuthType == AUTHTYPE_X509) {
                // creates the X509 token configuration for the component
                mSecModel.getX509TokenConfig(comp, true);

            }
            
            // A SAML token stores issuer, subject, name format and a fresh subject confirmation
            // entry; the authority part is added only when its box is ticked.
            if (mAuthType == AUTHTYPE_SAML) {
                SamlTokenConfigType samlConfig = mSecModel.getSamlTokenConfig(comp, true);

                if (mIssuerNameField.getText() == null || mIssuerNameField.getText().length() == 0)
                    throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_ISSUERNAME));
                samlConfig.setIssuerName(mIssuerNameField.getText());
                
                if (mSubjectNameField.getText() == null || mSubjectNameField.getText().length() == 0)
                    throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_SUBJECTNAME));
                samlConfig.setName(mSubjectNameField.getText());

                samlConfig.setNameFormat(((String)mNameFormatCmb.getSelectedItem()));

                // A new confirmation entry is made on every save instead of editing the one
                // already stored.
                SubjectConfirmationMethodConfigType sConfig = 
                    mSecModel.newSubjectConfirmationConfig();
                
                sConfig.setConfirmationMethod(((String)mConfirmationMethodCmb.getSelectedItem()));

                samlConfig.setSubjectConfirmationMethod(sConfig);
 
                // With the box ticked, endpoint, authority username, password and the signature
                // flag are copied as typed, without emptiness checks.
                if (mSAMLAuthorityCb.isSelected()) {
                    SamlAuthorityConfigType authorityConfig = mSecModel.newSamlAuthorityConfig();
                    authorityConfig.setEndpointAddress(mEndPointField.getText());
                    authorityConfig.setAuthUserName(mSAUsernameField.getText());
                    authorityConfig.setAuthPassword((new String(mSAPasswordField.getPassword())));
                    authorityConfig.setRequireSignature(mSASignatureCb.isSelected());
                    samlConfig.setSamlAuthority(authorityConfig);
                } else {
                    // Unticking the box removes any authority from the token.
                    samlConfig.setSamlAuthority(null);
                }
            }
        }
    }

    /**
     * Creates every component and sets the type codes; it must run before init because init
     * attaches listeners and items to these objects.
     */
    private void initFields() {
        // These values double as combo indexes, so they must stay 0 to 3 in the same order as the
        // items added in init.
        AUTHTYPE_NONE = 0;
        AUTHTYPE_USERNAME = 1;
        AUTHTYPE_X509 = 2;
        AUTHTYPE_SAML = 3;
        
        mAuthTypeLabel = new JLabel();
        mAuthTypeCmb = new JComboBox();
        mUserNameLabel = new JLabel();
        mUserNameField = new JTextField();
        mPasswordLabel = new JLabel();
        mPasswordField = new JPasswordField();
        mPasswordTypeCb = new JComboBox();
        mPasswordTypeLabel = new JLabel();
        mNonceCb = new JCheckBox();
        mCreationTimeCb = new JCheckBox();
        mSubjectNameLabel = new JLabel();
        mIssuerNameLabel = new JLabel();
        mNameFormatLabel = new JLabel();
        mConfirmationMethodLabel = new JLabel();
        mEndPointLabel = new JLabel();
        mSAUsernameLabel = new JLabel();
        mSAPasswordLabel = new JLabel();
        
        mSubjectNameField = new JTextField();
        mIssuerNameField = new JTextField();
        mEndPointField = new JTextField();
        mSAUsernameField = new JTextField();
        mSAPasswordField = new JPasswordField();
        
        mNameFormatCmb = new JComboBox();
        mConfirmationMethodCmb = new JComboBox();

        mSAMLAuthorityCb = new JCheckBox();
        mSASignatureCb = new JCheckBox();
        mSASSLCb = new JCheckBox();
        
        mHintLabel = new JWrappedLabel();

        // Both start empty; init creates the listener and onEntry supplies the security model.
        mListener = null;
        mSecModel = null;

    }
}
