/*
 * Lets the user edit the encryption and decryption settings that the web service security model
 * holds for each component, one node of an inherited tree at a time. onEntry takes the
 * SecurityModel from the definition and resets every control. Each later tree selection change
 * first writes the controls into the model for the node that was selected before. It then loads
 * the newly selected node's settings into the controls. onExit writes the current node's controls
 * once more, and the root node is never edited: selecting it leaves every control disabled.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.OperationsPanel;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WizardUtils;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.security.wss.config.DecryptConfigType;
import oracle.security.wss.config.EncryptConfigType;
import oracle.security.wss.config.KeyConfigType;
import oracle.webservices.model.Component;

public class EncryptionPanel extends OperationsPanel
{
    private JCheckBox mEncryptCb;
    private JLabel    mAlgorithmLabel;
    private JComboBox mAlgorithmCmb;
    private JLabel    mRecepientKeyLabel;
    private JTextField mRecepientKeyField;
    private JCheckBox mDecryptCb;

    /**
     * Created in init, this serves as both the tree selection listener and the encrypt checkbox's
     * item listener. It remembers which node the controls currently describe, which onExit depends
     * on.
     */
    private PanelListener mListener;
    /**
     * Stays null until onEntry, so the listener's display and save code may only run after onEntry
     * has supplied the model.
     */
    private SecurityModel mSecModel;


    /**
     * Creates the components before init runs, because init sets their text, registers listeners
     * on them and adds them to the layout.
     */
    private void initFields()
    {
        // Encryption panel components
        mEncryptCb  = new JCheckBox();
        mAlgorithmLabel = new JLabel();
        mAlgorithmCmb   = new JComboBox();
        mRecepientKeyLabel = new JLabel();
        mRecepientKeyField = new JTextField();
        mDecryptCb  = new JCheckBox();

        mListener = null;
        mSecModel = null;
    }


    public EncryptionPanel()
    {
        // Must come before init, which dereferences every component created here.
        initFields();
        try
        {
            init();
        }
        catch (Exception e)
        {
        }
    }


    /**
     * Casts def to WSDefinition, so any other definition type fails with a ClassCastException. It
     * keeps the security model for the listener and leaves the controls disabled until a non-root
     * node is selected.
     */
    public void onEntry(AbstractDefinition def) throws Exception
    {
        super.onEntry(def);

        mSecModel = ((WSDefinition)def).getSecurityModel();
        showDefaults();
    }


    public void onExit(AbstractDefinition def) throws Exception
    {
        // Saving otherwise happens only when the tree selection moves to another node. Without
        // this call, edits made to the last selected node would never reach the security model.
        mListener.purgeSecurityConfig();
    }


    public boolean validatePanel()
    {
        // Accepts any state, including a checked encrypt box with an empty recipient key;
        // setConfig then stores no recipient key.
        return true;
    }


    protected void init() throws Exception
    {
        super.init();

        // Components resources
        mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.ENCRYPT_PANEL_DESC));

        ResourceUtils.resButton(mEncryptCb,
                     WSDataControlArb.getString(WSDataControlArb.ENCRYPT_SOAP_MESSAGE));
        ResourceUtils.resLabel(mAlgorithmLabel, mAlgorithmCmb,
                     WSDataControlArb.getString(WSDataControlArb.ALOGRITHM));
        ResourceUtils.resLabel(mRecepientKeyLabel, mRecepientKeyField,
                     WSDataControlArb.getString(WSDataControlArb.RECIPIENT_ENC_KEY));
        ResourceUtils.resButton(mDecryptCb,
                     WSDataControlArb.getString(WSDataControlArb.DECRYPT_SOAP_MESSAGE));

        String title =
                     WSDataControlArb.getString(WSDataControlArb.ENCRYPT_PANEL_TITLE);

        // The PanelListener constructor reads the root of the inherited mModel, so that model must
        // already exist here. Only mEncryptCb gets an item listener, since the decrypt box has no
        // dependent controls and is read only when saving.
        mListener = new PanelListener();
        mEncryptCb.addItemListener(mListener);
        setTreeSelectionListener(mListener);

        // Setup encryption algorithm list
        setEncryptionAlgorithms();

        // Encryption panel
        mContentPanel.setLayout(new GridBagLayout());
        mContentPanel.setBorder(BorderFactory.createTitledBorder(title));

        // Rows of the content grid: the encrypt box is row 0 and the algorithm label and combo are
        // row 1, with the label spanning two rows. The key label is row 3, the key field is row 4
        // and the decrypt box is row 5.
        mContentPanel.add(mRecepientKeyField, new GridBagConstraints(0, 4, 1, 1,
                                                            1.0, 0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(4, 20, 20, 14),
                                                            124, 0));
        mContentPanel.add(mRecepientKeyLabel, new GridBagConstraints(0, 3, 1, 1,
                                                            0.0, 0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.NONE,
                                                            new Insets(10, 20, 0, 0),
                                                            1, 6));
        // The combo shares cell (0,1) with the algorithm label. Its 79-pixel left inset pushes it
        // past the label, which starts at a 20-pixel inset.
        mContentPanel.add(mAlgorithmCmb, new GridBagConstraints(0, 1, 3, 1,
                                                            1.0, 0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(12, 79, 0, 14),
                                                            50, 0));
        mContentPanel.add(mAlgorithmLabel, new GridBagConstraints(0, 1, 1, 2,
                                                            0.0, 0.0,
                                                            GridBagConstraints.WEST,
                                                            GridBagConstraints.HORIZONTAL,
                                                            new Insets(9, 20, 0, 0),
                                                            5, 11));
        mContentPanel.add(mEncryptCb, new GridBagConstraints(0, 0, 3, 1,
                                                             0.0, 0.0,
                                                             GridBagConstraints.CENTER,
                                                             GridBagConstraints.HORIZONTAL,
                                                             new Insets(4, 2, 0, 0),
                                                             70, 2));
        mContentPanel.add(mDecryptCb, new GridBagConstraints(0, 5, 3, 1,
                                                             0.0, 0.0,
                                                             GridBagConstraints.CENTER,
                                                             GridBagConstraints.HORIZONTAL,
                                                             new Insets(4, 2, 40, 0),
                                                             40, 2));

        // Both weights are 1.0 with BOTH fill, so the titled panel takes any extra space in the
        // superclass grid.
        add(mContentPanel, new GridBagConstraints(2, 2, 1, 1,
                                                            1.0, 1.0,
                                                            GridBagConstraints.CENTER,
                                                            GridBagConstraints.BOTH,
                                                            new Insets(2, 3, 6, 1),
                                                            15, 6));
    }

    /**
     * The displayed strings are stored as the encryption method by setConfig and matched back by
     * displayConfig. The combo is not editable, so a stored method equal to none of these items
     * leaves the index 0 selection made by showDefaults.
     */
    private void setEncryptionAlgorithms()
    {
        // Load values to the combo box
        mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.ENC_ALG_3DES));
        mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.ENC_ALG_AES_128));
        mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.ENC_ALG_AES_256));
    }


    /**
     * Covers only the algorithm and recipient key controls; the two checkboxes are enabled
     * separately by showDefaults and displayConfig.
     */
    private void setComponentEnableState(boolean enable)
    {
        mAlgorithmLabel.setEnabled(enable);
        mAlgorithmCmb.setEnabled(enable);
        mRecepientKeyLabel.setEnabled(enable);
        mRecepientKeyField.setEnabled(enable);
    }


    /**
     * Unchecking mEncryptCb fires a DESELECTED event if it was checked, which also disables the
     * dependent controls through the listener. The explicit call below covers the case where no
     * event fires.
     */
    private void showDefaults()
    {
        // Encryption panel
        mEncryptCb.setSelected(false);
        mEncryptCb.setEnabled(false);

        mDecryptCb.setSelected(false);
        mDecryptCb.setEnabled(false);

        // Reset algorithm and recipient key
        mAlgorithmCmb.setSelectedIndex(0);

        // An empty field means setConfig stores no recipient key for the next node unless the user
        // types one.
        mRecepientKeyField.setText("");

        // Disable all elements of Encryption panel
        setComponentEnableState(false);
    }


    /**
     * Holds the currently selected tree node and moves settings between the controls and the
     * security model whenever the selection changes.
     */
    private class PanelListener implements TreeSelectionListener,
                                           ItemListener
    {
        // contains last selected node
        private JMutableTreeNode  mSelectedNode;

        /**
         * Starts with the tree root as the last selected node, so saving on the first selection
         * change hits the root check in setConfig and writes nothing.
         */
        private PanelListener()
        {
            initFields();
        }


        private void initFields()
        {
            mSelectedNode = (JMutableTreeNode)mModel.getRoot();
        }


        /**
         * Reacts only to mEncryptCb: SELECTED enables the algorithm and key controls and
         * DESELECTED disables them. Their values stay in place but are ignored by setConfig while
         * the box is unchecked.
         */
        public void itemStateChanged(ItemEvent e)
        {
            // Handle Encrypt Operation Body
            if(e.getSource() == mEncryptCb)
            {
                if(e.getStateChange() == ItemEvent.SELECTED)
                {
                    // Enable all elements of Encryption panel
                    setComponentEnableState(true);
                }

                if(e.getStateChange() == ItemEvent.DESELECTED)
                {
                    // Disable all elements of Encryption panel
                    setComponentEnableState(false);
                }
            }
        }


        /**
         * The order matters. The old node is saved before displayConfig, because displayConfig
         * starts with showDefaults, which wipes the controls. For example, after editing node A
         * and clicking node B, A's controls are written to A's component and then B's settings are
         * loaded. The null check skips saving when no node was remembered.
         */
        public void valueChanged(TreeSelectionEvent e)
        {
            JMutableTreeNode lastNode = mSelectedNode;
            mSelectedNode = (JMutableTreeNode)e.getPath().getLastPathComponent();

            if(lastNode != null)
            {
                setConfig(lastNode);
            }

            displayConfig(mSelectedNode);
        }


        /**
         * Saves the controls for the current node without changing the selection.
         */
        public void purgeSecurityConfig()
        {
            setConfig(mSelectedNode);
        }


        /**
         * Lookups pass false and test the result for null, whereas setConfig passes true and uses
         * the result directly. Viewing a node therefore relies on the false form not adding
         * entries.
         */
        private void displayConfig(JMutableTreeNode node)
        {
            showDefaults();

            // selected the root node
            if (node.isRoot())
                return;

            // enable components
            mEncryptCb.setEnabled(true);
            mDecryptCb.setEnabled(true);

            try
            {
                Component component =
                        WizardUtils.getComponent(mService, node);

                // get encryption config to display
                EncryptConfigType config =
                        mSecModel.getEncryptConfig(component, false);

                if (config != null)
                {
                    // Checking the box fires SELECTED, which enables the algorithm and key
                    // controls. The stored recipient alias and method are then filled in.
                    mEncryptCb.setSelected(true);
                    config.setEncryptBody(true);

                    KeyConfigType recepientKey =
                            config.getRecipientKey();

                    if (recepientKey != null)
                    {
                        mRecepientKeyField.setText(recepientKey.getAlias());
                    }

                    // set encryption method
                    mAlgorithmCmb.setSelectedItem(config.getEncryptionMethod());
                }

                // Decryption
                DecryptConfigType decryptConfig =
                    mSecModel.getDecryptConfig(component, false);

                // The decrypt box is checked only when a decrypt config exists and its encrypt
                // body flag is true. A config whose flag is false shows as unchecked.
                if(decryptConfig != null && decryptConfig.isEncryptBody())
                {
                    mDecryptCb.setSelected(true);
                }
                else
                {
                    mDecryptCb.setSelected(false);
                }
            }
            catch (Exception ex)
            {
                // Any failure in the component lookup or the model calls is shown in an error
                // dialog. Controls set before the failure keep their values.
                MessageDialog.error(mParentWizard, ex.getMessage(),
                    WSDataControlArb.getString(WSDataControlArb.ERR_ENC_CONFIG_TITLE), null);
            }
        }


        /**
         * Writes the current controls into the model for one node. A checked box gets or creates
         * the config and fills it in; an unchecked box clears that config from the component.
         */
        private void setConfig(JMutableTreeNode node)
        {
            // selected the root node
            if (node.isRoot())
                return;

            try
            {
                Component component = WizardUtils.getComponent(mService, node);

                if (mEncryptCb.isSelected())
                {
                    // set or get encryption config
                    EncryptConfigType encryptionConfig =
                                    mSecModel.getEncryptConfig(component, true);

                    // Encrypt SOAP body
                    encryptionConfig.setEncryptBody(true);

                    // Recipient key
                    if(mRecepientKeyField.getText().trim().length() > 0)
                    {
                        // create new key config
                        KeyConfigType keyConfig = mSecModel.newKeyConfig();
                        // A fresh KeyConfigType replaces any earlier recipient key on each save.
                        // Emptiness is tested on the trimmed text, but the alias is stored
                        // untrimmed. For example, "  " yields no key, while " k1 " is stored with
                        // its spaces.
                        encryptionConfig.setRecipientKey(keyConfig);
                        keyConfig.setAlias(mRecepientKeyField.getText());
                    }
                    else
                        encryptionConfig.setRecipientKey(null);

                    // set encryption method
                    encryptionConfig.
                        setEncryptionMethod((String)mAlgorithmCmb.getSelectedItem());
                }
                else
                {
                    // An unchecked encrypt box discards whatever algorithm and key the disabled
                    // controls still show.
                    mSecModel.clearEncryptConfig(component);
                }

                // Decryption
                if(mDecryptCb.isSelected())
                {
                   // Gets or creates the decrypt config and marks body encryption, the same flag
                   // displayConfig tests.
                   DecryptConfigType decryptConfig =
                       mSecModel.getDecryptConfig(component, true);
                   decryptConfig.setEncryptBody(true);
                }
                else
                {
                    mSecModel.clearDecryptConfig(component);
                }
            }
            catch (Exception ex)
            {
                // Reports save failures in a dialog. Either half, encryption or decryption, may
                // already have been written before the exception.
                MessageDialog.error(mParentWizard, ex.getMessage(),
                    WSDataControlArb.getString(WSDataControlArb.ERR_ENC_CONFIG_TITLE), null);
            }
        }
    }
}
