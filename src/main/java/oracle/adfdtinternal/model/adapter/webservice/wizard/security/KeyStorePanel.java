/*
 * Swing wizard page that assigns a keystore plus a signature-key alias and an encryption-key alias
 * to each port or operation shown in a tree, and writes them into the definition's security model.
 * onEntry loads the definition, fills the tree and shows a blank, disabled form for the root. A
 * single inner listener tracks the selected tree node: on each selection change it writes the form
 * into the model for the node being left (setConfig), then fills the form from the model for the
 * new node (displayConfig). validatePanel flushes the current node the same way, then checks that
 * every port and operation that signs, encrypts or uses sender-vouches SAML has the keystore and
 * key it needs. Chosen keystore files are copied into the workspace META-INF directory, and the
 * stored path points there.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.Document;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.OperationsPanel;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WizardUtils;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.ide.Ide;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.model.ApplicationContent;
import oracle.jdevimpl.webservices.wizard.jaxrpc.security.KeyStoreUtils;
import oracle.security.jazn.util.KeyStoreUtil;
import oracle.security.wss.config.KeyConfigType;
import oracle.security.wss.config.KeyStoreConfigType;
import oracle.security.wss.config.SamlTokenConfigType;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;

public class KeyStorePanel
  extends OperationsPanel
{
  /**
   * Choices for the store-type combo; index 0 (JKS) is the default that showDefaults and
   * showStoreDefaults fall back to.
   */
  private static final String KEYSTORE_TYPE_JKS = "JKS";
  private static final String KEYSTORE_TYPE_ORACLEWALLET = "ORACLEWALLET";
  
  private JLabel mKeyStorePathLabel;
  
  private JLabel mSignKeyLabel;
  
  private JLabel mEncKeyPasswordLabel;
  
  private JLabel mSignKeyAliasLabel;
  
  private JLabel mSignKeyPasswordLabel;
  
  private JTextField mKeyStoreField;
  
  private JPasswordField mSignKeyPasswdField;
  
  private JPasswordField mEncKeyPasswdField;
  
  private JLabel mEncKeyAliasLabel;
  
  private JLabel mEncKeyLabel;
  
  private JLabel mStorePasswdLabel;
  
  private JPasswordField mStorepassField;
  
  private JLabel mStoreTypeLabel;
  
  private JComboBox mStoreTypeCmb;
  
  private JButton mBrowseBn;
  
  private JComboBox mSignKeyListCmb;
  
  private JComboBox mEncKeyListCmb;
  
  /**
   * Parent component for the file chooser opened from the inner listener.
   */
  private Component mThisPanel;
  
  /**
   * One object receives every event from this panel and remembers the selected tree node;
   * validatePanel calls it, so init must have run first.
   */
  private PanelActionListener mListener;
  
  /**
   * Set in onEntry and shared by the display, save and validation paths; all key configuration is
   * read from and written to it.
   */
  private SecurityModel mSecModel;
  
  /**
   * Location of the most recently browsed or loaded keystore, set by the browse action and by
   * showKeyList.
   */
  private URL mKeyStoreURL;
  
  /**
   * Creates every component before init wires listeners and layout onto them; the constructor
   * calls this before init for that reason.
   */
  private void initFields()
  {
    this.mKeyStorePathLabel = new JLabel();
    this.mSignKeyLabel = new JLabel();
    this.mEncKeyPasswordLabel = new JLabel();
    this.mSignKeyAliasLabel = new JLabel();
    this.mSignKeyPasswordLabel = new JLabel();
    this.mKeyStoreField = new JTextField();
    this.mSignKeyPasswdField = new JPasswordField();
    this.mEncKeyPasswdField = new JPasswordField();
    this.mEncKeyAliasLabel = new JLabel();
    this.mEncKeyLabel = new JLabel();
    this.mStorePasswdLabel = new JLabel();
    this.mStorepassField = new JPasswordField();
    this.mStoreTypeLabel = new JLabel();
    this.mStoreTypeCmb = new JComboBox();
    this.mBrowseBn = new JButton();
    this.mSignKeyListCmb = new JComboBox();
    this.mEncKeyListCmb = new JComboBox();
    this.mThisPanel = this;
    this.mListener = null;
    
    this.mSecModel = null;
    this.mKeyStoreURL = null;
  }
  
  /**
   * Builds components, then labels, listeners and layout; exceptions thrown by init end here.
   */
  public KeyStorePanel()
  {
    initFields();
    try
    {
      init();
    }
    catch (Exception e) {}
  }
  
  /**
   * Resolves the service named by the definition from its model, fills the port tree with the
   * data-control operations, then resets the form to the disabled root state, since no node is
   * selected yet.
   */
  public void onEntry(AbstractDefinition def)
    throws Exception
  {
    this.mDef = ((WSDefinition)def);
    this.mService = this.mDef.getModel().getService(this.mDef.getServiceName());
    
    populatePorts(this.mDef.getServiceName(), this.mDef.getDCOperations());
    
    this.mSecModel = this.mDef.getSecurityModel();
    
    showDefaults();
  }
  
  /**
   * Nothing is saved here: edits reach the security model when the tree selection changes and when
   * validatePanel runs.
   */
  public void onExit(AbstractDefinition def)
    throws Exception
  {}
  
  /**
   * purgeConfig must run before verifyPortConfigurations because the form for the currently
   * selected node is otherwise written only on a selection change, so the checks would see stale
   * data. Either step returning false or throwing keeps the wizard on this page.
   */
  public boolean validatePanel()
  {
    try
    {
      if (!this.mListener.purgeConfig()) {
        return false;
      }
      if (!verifyPortConfigurations()) {
        return false;
      }
    }
    catch (Exception e)
    {
      MessageDialog.error(this.mParentWizard, e.getLocalizedMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_CONFIGURE_KEYSTORE_TITLE), null);
      
      return false;
    }
    return true;
  }
  
  /**
   * super.init comes first because the listener constructor reads the root of the inherited tree
   * model, which has to exist by then.
   */
  protected void init()
    throws Exception
  {
    super.init();
    
    this.mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.KEYSTORE_PANEL_DESC));
    
    // Each resLabel call binds a label's text and mnemonic to the component it describes.
    ResourceUtils.resLabel(this.mKeyStorePathLabel, this.mKeyStoreField, 
      WSDataControlArb.getString(WSDataControlArb.KEYSTORE_PATH));
    
    ResourceUtils.resLabel(this.mSignKeyAliasLabel, this.mSignKeyListCmb, 
      WSDataControlArb.getString(WSDataControlArb.SIGNATURE_KEY_ALIAS));
    ResourceUtils.resLabel(this.mSignKeyPasswordLabel, this.mSignKeyPasswdField, 
      WSDataControlArb.getString(WSDataControlArb.SIGNATURE_KEY_PASSWORD));
    ResourceUtils.resLabel(this.mEncKeyPasswordLabel, this.mEncKeyPasswdField, 
      WSDataControlArb.getString(WSDataControlArb.ENCRYPTION_KEY_PASSWORD));
    ResourceUtils.resLabel(this.mEncKeyAliasLabel, this.mEncKeyListCmb, 
      WSDataControlArb.getString(WSDataControlArb.ENCRYPTION_KEY_ALIAS));
    
    ResourceUtils.resButton(this.mBrowseBn, WSDataControlArb.getString(WSDataControlArb.BROWSEBN_LABEL));
    ResourceUtils.resLabel(this.mStorePasswdLabel, this.mStorepassField, 
      WSDataControlArb.getString(WSDataControlArb.STORE_PASSWORD));
    
    ResourceUtils.resLabel(this.mStoreTypeLabel, this.mStoreTypeCmb, 
      WSDataControlArb.getString(WSDataControlArb.KEYSTORE_TYPE));
    
    String keyStoreTitle = WSDataControlArb.getString(WSDataControlArb.KEYSTORE_PANEL_TITLE);
    
    // The order of these two items fixes what index 0 means for the store-type combo.
    this.mStoreTypeCmb.addItem(KEYSTORE_TYPE_JKS);
    this.mStoreTypeCmb.addItem(KEYSTORE_TYPE_ORACLEWALLET);
    
    this.mListener = new PanelActionListener();
    
    this.mBrowseBn.addActionListener(this.mListener);
    this.mStoreTypeCmb.addActionListener(this.mListener);
    this.mEncKeyListCmb.addActionListener(this.mListener);
    this.mSignKeyListCmb.addActionListener(this.mListener);
    // Focus listeners matter only for the store-password field; focusLost triggers loading of the
    // key aliases.
    this.mEncKeyListCmb.addFocusListener(this.mListener);
    this.mSignKeyListCmb.addFocusListener(this.mListener);
    this.mStorepassField.addFocusListener(this.mListener);
    
    setTreeSelectionListener(this.mListener);
    
    // Document listeners reset the key lists whenever the keystore path or store password is
    // emptied.
    this.mStorepassField.getDocument().addDocumentListener(this.mListener);
    this.mKeyStoreField.getDocument().addDocumentListener(this.mListener);
    
    JPanel keyStorePanel = new JPanel();
    keyStorePanel.setLayout(new GridBagLayout());
    
    Border etchedBorder = BorderFactory.createTitledBorder(keyStoreTitle);
    keyStorePanel.setBorder(etchedBorder);
    
    // Grid rows: 0 path, 1 browse button, 2 store password, 3 store type, 5 and 6 signature key, 7
    // and 8 encryption key.
    keyStorePanel.add(this.mEncKeyAliasLabel, 
      new GridBagConstraints(0, 7, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, 
      new Insets(3, 2, 2, 0), 10, 2));
    
    keyStorePanel.add(this.mEncKeyListCmb, 
      new GridBagConstraints(1, 7, 2, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 10, 0));
    keyStorePanel.add(this.mEncKeyPasswordLabel, 
      new GridBagConstraints(0, 8, 1, 1, 0.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 2, 2, 0), 10, 2));
    
    keyStorePanel.add(this.mEncKeyPasswdField, 
      new GridBagConstraints(1, 8, 2, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 10, 0));
    
    keyStorePanel.add(this.mSignKeyPasswdField, 
      new GridBagConstraints(1, 6, 2, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 10, 0));
    
    keyStorePanel.add(this.mSignKeyPasswordLabel, 
      new GridBagConstraints(0, 6, 1, 1, 0.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 2, 2, 0), 10, 2));
    
    keyStorePanel.add(this.mSignKeyListCmb, 
      new GridBagConstraints(1, 5, 2, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 10, 0));
    
    keyStorePanel.add(this.mSignKeyAliasLabel, 
      new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 2, 2, 0), 15, 2));
    
    // Labels in rows 0, 2 and 3 use gridwidth 0 (REMAINDER) and their fields start in the same
    // column with a left inset of 85, so each field sits to the right of its label within one row.
    keyStorePanel.add(this.mStoreTypeLabel, 
      new GridBagConstraints(0, 3, 0, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.HORIZONTAL, new Insets(3, 2, 10, 2), 8, 2));
    
    keyStorePanel.add(this.mStoreTypeCmb, 
      new GridBagConstraints(0, 3, 3, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 85, 10, 2), 10, 0));
    keyStorePanel.add(this.mStorePasswdLabel, 
      new GridBagConstraints(0, 2, 0, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, 
      GridBagConstraints.HORIZONTAL, new Insets(3, 2, 3, 0), 5, 2));
    
    keyStorePanel.add(this.mStorepassField, 
      new GridBagConstraints(0, 2, 3, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 85, 3, 2), 10, 0));
    keyStorePanel.add(this.mBrowseBn, 
      new GridBagConstraints(2, 1, 1, 1, 0.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 15, 2, 2), 7, 0));
    
    keyStorePanel.add(this.mKeyStoreField, 
      new GridBagConstraints(0, 0, 3, 1, 1.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 85, 2, 2), 10, 0));
    keyStorePanel.add(this.mKeyStorePathLabel, 
      new GridBagConstraints(0, 0, 0, 1, 0.0D, 0.0D, 
      GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 2, 2, 0), 5, 2));
    add(keyStorePanel, new GridBagConstraints(2, 2, 
      1, 1, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 3, 5, 0), 2, 
      1));
  }
  
  /**
   * Enables or disables the encryption alias combo, its password field and both labels together.
   */
  private void enableEncKeyComponentStatus(boolean status)
  {
    this.mEncKeyAliasLabel.setEnabled(status);
    this.mEncKeyPasswordLabel.setEnabled(status);
    this.mEncKeyPasswdField.setEnabled(status);
    this.mEncKeyListCmb.setEnabled(status);
  }
  
  /**
   * Same as enableEncKeyComponentStatus, for the signature-key widgets.
   */
  private void enableSignKeyComponentStatus(boolean status)
  {
    this.mSignKeyAliasLabel.setEnabled(status);
    this.mSignKeyPasswdField.setEnabled(status);
    this.mSignKeyPasswordLabel.setEnabled(status);
    this.mSignKeyListCmb.setEnabled(status);
  }
  
  /**
   * Root-node state: every field is cleared, both key lists are reduced to the single "none"
   * entry, and the whole form is disabled so nothing can be edited without a port or operation
   * selected.
   */
  private void showDefaults()
  {
    this.mKeyStoreField.setText("");
    this.mStorepassField.setText("");
    this.mSignKeyPasswdField.setText("");
    this.mEncKeyPasswdField.setText("");
    this.mSignKeyListCmb.removeAllItems();
    this.mEncKeyListCmb.removeAllItems();
    this.mStoreTypeCmb.setSelectedIndex(0);
    
    enableEncKeyComponentStatus(false);
    enableSignKeyComponentStatus(false);
    setKeyListDefaults();
    setEnabledStatus(false);
  }
  
  /**
   * Index 0 of each key combo is always the "none" entry; setConfig, actionPerformed and
   * showKeyList all treat index 0 as "no key". With one item left, showKeyList no longer skips its
   * reload.
   */
  private void setKeyListDefaults()
  {
    this.mSignKeyListCmb.removeAllItems();
    this.mEncKeyListCmb.removeAllItems();
    this.mEncKeyListCmb.addItem(WSDataControlArb.getString(WSDataControlArb.KEY_NONE));
    this.mSignKeyListCmb.addItem(WSDataControlArb.getString(WSDataControlArb.KEY_NONE));
    
    this.mSignKeyPasswdField.setEnabled(false);
    this.mEncKeyPasswdField.setEnabled(false);
  }
  
  /**
   * Used after a new file is browsed or when a node has no keystore: clears the password, goes
   * back to JKS and drops aliases from any earlier store, while leaving the key combos enabled.
   */
  private void showStoreDefaults()
  {
    this.mStorepassField.setText("");
    this.mStoreTypeCmb.setSelectedIndex(0);
    this.mSignKeyListCmb.setEnabled(true);
    this.mEncKeyListCmb.setEnabled(true);
    setKeyListDefaults();
  }
  
  /**
   * Toggles the keystore fields, the browse button and both key groups in one step.
   */
  private void setEnabledStatus(boolean status)
  {
    this.mStorePasswdLabel.setEnabled(status);
    this.mStorepassField.setEnabled(status);
    this.mKeyStoreField.setEnabled(status);
    this.mKeyStorePathLabel.setEnabled(status);
    
    this.mStoreTypeCmb.setEnabled(status);
    this.mStoreTypeLabel.setEnabled(status);
    enableEncKeyComponentStatus(status);
    enableSignKeyComponentStatus(status);
    this.mBrowseBn.setEnabled(status);
  }
  
  /**
   * Walks the root's children as port nodes, looking each port up by its node text. The key
   * lookups pass false, while setConfig passes true and uses the result without a null check. For
   * each port, encrypt or decrypt config needs a keystore and an encryption key, and sign or
   * verify config needs a keystore and a signature key. Sender-vouches SAML needs both a keystore
   * and a signature key. The first failure shows an error and returns false; then each operation
   * of the port is checked.
   */
  private boolean verifyPortConfigurations()
  {
    JMutableTreeNode root = (JMutableTreeNode)this.mModel.getRoot();
    for (int i = 0; i < root.getChildCount(); i++)
    {
      JMutableTreeNode node = (JMutableTreeNode)root.getChildAt(i);
      JTreeCellData data = (JTreeCellData)node.getUserObject();
      String portName = data.getText();
      
      Port port = this.mService.getPort(portName);
      KeyStoreConfigType keyStoreCfg = 
        this.mSecModel.getKeyStoreConfig(port, false);
      KeyConfigType encKeyCfg = this.mSecModel.getEncryptionKey(port, 
        false);
      KeyConfigType signKeyCfg = this.mSecModel.getSignatureKey(port, 
        false);
      
      if ((this.mSecModel.getEncryptConfig(port, false) != null) || 
        (this.mSecModel.getDecryptConfig(port, false) != null))
      {
        if (keyStoreCfg == null)
        {
          MessageDialog.error(this.mParentWizard, 
            WSDataControlArb.format(WSDataControlArb.ERR_KEYSTORE_FOR_PORT_ENC, new Object[] {
            port.getName().getLocalPart() }), 
            WSDataControlArb.getString(WSDataControlArb.ERR_NEED_KEYSTORE_TITLE), null);
          
          return false;
        }
        if (encKeyCfg == null)
        {
          MessageDialog.error(this.mParentWizard, 
            WSDataControlArb.format(WSDataControlArb.ERR_KEYSTORE_FOR_PORT_ENC, new Object[] {
            port.getName().getLocalPart() }), 
            WSDataControlArb.getString(WSDataControlArb.ERR_NEED_ENCRYPTION_KEY), null);
          
          return false;
        }
      }
      if ((this.mSecModel.getSignatureConfig(port, false) != null) || 
        (this.mSecModel.getVerifySignatureConfig(port, false) != null))
      {
        if (keyStoreCfg == null)
        {
          MessageDialog.error(this.mParentWizard, 
            WSDataControlArb.format(WSDataControlArb.ERR_KEYSTORE_FOR_PORT_SIGN, new Object[] {
            port.getName().getLocalPart() }), 
            WSDataControlArb.getString(WSDataControlArb.ERR_NEED_KEYSTORE_TITLE), null);
          
          return false;
        }
        if (signKeyCfg == null)
        {
          MessageDialog.error(this.mParentWizard, 
            WSDataControlArb.format(WSDataControlArb.ERR_KEYSTORE_FOR_PORT_SIGN, new Object[] {
            port.getName().getLocalPart() }), 
            WSDataControlArb.getString(WSDataControlArb.ERR_NEED_SIGNATURE_KEY), null);
          
          return false;
        }
      }
      SamlTokenConfigType tokenConfig = 
        this.mSecModel.getSamlTokenConfig(port, false);
      if (tokenConfig != null)
      {
        String confirmationMethod = 
          tokenConfig.getSubjectConfirmationMethod().getConfirmationMethod();
        // The confirmation method is compared, ignoring case, with a string from the resource
        // bundle rather than a constant.
        if ((confirmationMethod != null) && 
          (confirmationMethod.equalsIgnoreCase(WSDataControlArb.getString(WSDataControlArb.SUBJ_CONF_SENDER_VOUCHES))) && (
          (keyStoreCfg == null) || (signKeyCfg == null)))
        {
          MessageDialog.error(this.mParentWizard, 
            WSDataControlArb.format(WSDataControlArb.ERR_NEED_KEYSTORE_FOR_PORT_SAML, new Object[] {
            port.getName().getLocalPart() }), 
            WSDataControlArb.getString(WSDataControlArb.ERR_NEED_SIGNATURE_KEY), null);
          
          return false;
        }
      }
      // Operations are checked against the port-level keystore and keys found above, not against
      // configuration of their own.
      Operation[] operations = port.getOperations();
      for (int o = 0; o < operations.length; o++) {
        if (!verifyOperationConfiguration(keyStoreCfg, signKeyCfg, encKeyCfg, 
          operations[o])) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Operation-level counterpart of the port checks: signature config needs keystore and signature
   * key, encrypt config needs keystore and encryption key, and sender-vouches SAML needs keystore
   * and signature key. Returns false after showing the first error found.
   */
  private boolean verifyOperationConfiguration(KeyStoreConfigType keyStoreCfg, 
                                               KeyConfigType signKeyCfg, KeyConfigType encKeyCfg, 
                                               Operation operation)
  {
    if (this.mSecModel.getSignatureConfig(operation, false) != null)
    {
      if (keyStoreCfg == null)
      {
        MessageDialog.error(this.mParentWizard, WSDataControlArb.format(WSDataControlArb.ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN, 
          new Object[] { operation.getOperationName() }), 
          WSDataControlArb.getString(WSDataControlArb.ERR_NEED_KEYSTORE_TITLE), null);
        
        return false;
      }
      if (signKeyCfg == null)
      {
        MessageDialog.error(this.mParentWizard, WSDataControlArb.format(WSDataControlArb.ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN, 
          new Object[] { operation.getOperationName() }), 
          WSDataControlArb.getString(WSDataControlArb.ERR_NEED_SIGNATURE_KEY), null);
        
        return false;
      }
    }
    if (this.mSecModel.getEncryptConfig(operation, false) != null)
    {
      if (keyStoreCfg == null)
      {
        MessageDialog.error(this.mParentWizard, WSDataControlArb.format(WSDataControlArb.ERR_NEED_KEYSTORE_FOR_OPERATION_ENC, 
          new Object[] { operation.getOperationName() }), 
          WSDataControlArb.getString(WSDataControlArb.ERR_NEED_KEYSTORE_TITLE), null);
        
        return false;
      }
      if (encKeyCfg == null)
      {
        MessageDialog.error(this.mParentWizard, WSDataControlArb.format(WSDataControlArb.ERR_NEED_KEYSTORE_FOR_OPERATION_ENC, 
          new Object[] { operation.getOperationName() }), 
          WSDataControlArb.getString(WSDataControlArb.ERR_NEED_ENCRYPTION_KEY), null);
        
        return false;
      }
    }
    SamlTokenConfigType tokenConfig = 
      this.mSecModel.getSamlTokenConfig(operation, false);
    if (tokenConfig != null)
    {
      String confirmationMethod = 
        tokenConfig.getSubjectConfirmationMethod().getConfirmationMethod();
      if ((confirmationMethod != null) && 
        (confirmationMethod.equalsIgnoreCase(WSDataControlArb.getString(WSDataControlArb.SUBJ_CONF_SENDER_VOUCHES))) && (
        (keyStoreCfg == null) || (signKeyCfg == null)))
      {
        MessageDialog.error(this.mParentWizard, WSDataControlArb.format(WSDataControlArb.ERR_NEED_KEYSTORE_FOR_PORT_SAML, 
          new Object[] { operation.getOperationName() }), 
          WSDataControlArb.getString(WSDataControlArb.ERR_NEED_SIGNATURE_KEY), null);
        
        return false;
      }
    }
    return true;
  }
  
  /**
   * Keeps the selected tree node and does the form-to-model and model-to-form transfers for it;
   * the document, focus and action handlers keep the key lists and password fields consistent with
   * the chosen keystore.
   */
  private class PanelActionListener
    implements DocumentListener, TreeSelectionListener, FocusListener, ActionListener
  {
    /**
     * Starts at the root, so the first real selection triggers a setConfig on the root, which does
     * nothing.
     */
    private JMutableTreeNode mSelectedNode;
    
    private void initFields()
    {
      this.mSelectedNode = ((JMutableTreeNode)KeyStorePanel.this.mModel.getRoot());
    }
    
    /**
     * The previous node is saved before the new one is displayed. A save failure is reported, but
     * the new node is still shown, and mSelectedNode already points at it.
     */
    public void valueChanged(TreeSelectionEvent tse)
    {
      try
      {
        JMutableTreeNode prevNode = this.mSelectedNode;
        this.mSelectedNode = 
          ((JMutableTreeNode)tse.getPath().getLastPathComponent());
        if (prevNode != null) {
          try
          {
            setConfig(prevNode);
          }
          catch (Exception e)
          {
            MessageDialog.error(KeyStorePanel.this.mParentWizard, e.getLocalizedMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_CONFIGURE_KEYSTORE_TITLE), null);
          }
        }
        displayConfig(this.mSelectedNode);
      }
      catch (Exception e)
      {
        MessageDialog.error(KeyStorePanel.this.mParentWizard, e.getLocalizedMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_CONFIGURE_KEYSTORE_TITLE), null);
      }
    }
    
    public void focusGained(FocusEvent e) {}
    
    /**
     * Leaving the store-password field loads the aliases without an error dialog;
     * showKeyList(false) resets the lists quietly if the store cannot be read.
     */
    public void focusLost(FocusEvent e)
    {
      if (e.getSource() == KeyStorePanel.this.mStorepassField) {
        showKeyList(false);
      }
    }
    
    public void actionPerformed(ActionEvent e)
    {
      // The chosen URL is converted to a project-relative path for the text field.
      // showStoreDefaults then clears the password and the aliases of any previous store, so the
      // user must re-enter the password to load the new one.
      if (e.getSource() == KeyStorePanel.this.mBrowseBn)
      {
        URLChooser keyStoreChooser = DialogUtil.newURLChooser();
        keyStoreChooser.setSelectionMode(0);
        
        int returnVal = 
          keyStoreChooser.showOpenDialog(KeyStorePanel.this.mThisPanel, 
          WSDataControlArb.getString(WSDataControlArb.KEYSTORE_BROWSE_TITLE));
        // The chosen file is taken only when the chooser returns 0.
        if (returnVal == 0)
        {
          KeyStorePanel.this.mKeyStoreURL = keyStoreChooser.getSelectedURL();
          String keyStorePath = 
            KeyStoreUtils.getKeyStoreProjectPath(Ide.getActiveProject(), KeyStorePanel.this.mKeyStoreURL);
          
          KeyStorePanel.this.mKeyStoreField.setText(keyStorePath);
          
          KeyStorePanel.this.showStoreDefaults();
        }
      }
      // Changing the store type throws away loaded aliases and reloads them with that type; a load
      // failure is shown to the user here.
      if (e.getSource() == KeyStorePanel.this.mStoreTypeCmb)
      {
        KeyStorePanel.this.setKeyListDefaults();
        showKeyList(true);
      }
      // Choosing "none" (index 0) clears and disables the key password, so no stale password is
      // saved with an unset alias.
      if (e.getSource() == KeyStorePanel.this.mEncKeyListCmb) {
        if (KeyStorePanel.this.mEncKeyListCmb.getSelectedIndex() == 0)
        {
          KeyStorePanel.this.mEncKeyPasswdField.setText("");
          KeyStorePanel.this.mEncKeyPasswdField.setEnabled(false);
        }
        else
        {
          KeyStorePanel.this.mEncKeyPasswdField.setEnabled(true);
        }
      }
      if (e.getSource() == KeyStorePanel.this.mSignKeyListCmb) {
        if (KeyStorePanel.this.mSignKeyListCmb.getSelectedIndex() == 0)
        {
          KeyStorePanel.this.mSignKeyPasswdField.setText("");
          KeyStorePanel.this.mSignKeyPasswdField.setEnabled(false);
        }
        else
        {
          KeyStorePanel.this.mSignKeyPasswdField.setEnabled(true);
        }
      }
    }
    
    /**
     * Every kind of document change goes through insertUpdate, which only looks at whether the
     * document is now empty.
     */
    public void changedUpdate(DocumentEvent e)
    {
      insertUpdate(e);
    }
    
    public void insertUpdate(DocumentEvent e)
    {
      Document src = e.getDocument();
      // Acts only when the keystore path or store password becomes empty. Aliases from the old
      // store are then dropped; emptying the path also clears the store password.
      if ((src.getLength() == 0) && (
        (src == KeyStorePanel.this.mStorepassField.getDocument()) || (
        src == KeyStorePanel.this.mKeyStoreField.getDocument())))
      {
        KeyStorePanel.this.setKeyListDefaults();
        if (src == KeyStorePanel.this.mKeyStoreField.getDocument()) {
          KeyStorePanel.this.mStorepassField.setText("");
        }
      }
    }
    
    public void removeUpdate(DocumentEvent e)
    {
      insertUpdate(e);
    }
    
    /**
     * Saves the form into the model for the current node; called by validatePanel. Returns false
     * after showing the error if setConfig throws, for example on a chosen alias with an empty key
     * password.
     */
    public boolean purgeConfig()
    {
      try
      {
        setConfig(this.mSelectedNode);
      }
      catch (Exception e)
      {
        MessageDialog.error(KeyStorePanel.this.mParentWizard, e.getLocalizedMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_CONFIGURE_KEYSTORE_TITLE), null);
        return false;
      }
      return true;
    }
    
    /**
     * Fills the form for a port or operation node. The stored path is relative to META-INF, so it
     * is turned back into an absolute path under the workspace META-INF directory for display. The
     * key lists are then reset and reloaded from that store with showKeyList(true), before the
     * saved aliases are selected. A missing key config selects "none" and disables that password
     * field.
     */
    private void displayConfig(JMutableTreeNode node)
      throws Exception
    {
      if (node.isRoot())
      {
        KeyStorePanel.this.showDefaults();
        return;
      }
      KeyStorePanel.this.setEnabledStatus(true);
      
      oracle.webservices.model.Component component = 
        WizardUtils.getComponent(KeyStorePanel.this.mService, node);
      
      KeyStoreConfigType keyStoreCfg = 
        KeyStorePanel.this.mSecModel.getKeyStoreConfig(component, false);
      if (keyStoreCfg != null)
      {
        KeyStorePanel.this.mKeyStoreField.setText(getFullStoreFileName(keyStoreCfg.getPath()));
        
        KeyStorePanel.this.mStorepassField.setText(keyStoreCfg.getStorePass());
        // A config with no type falls back to index 0, JKS.
        if (keyStoreCfg.getType() != null) {
          KeyStorePanel.this.mStoreTypeCmb.setSelectedItem(keyStoreCfg.getType());
        } else {
          KeyStorePanel.this.mStoreTypeCmb.setSelectedIndex(0);
        }
      }
      else
      {
        KeyStorePanel.this.mKeyStoreField.setText("");
        KeyStorePanel.this.showStoreDefaults();
      }
      // The reset must come before showKeyList, whose early return would otherwise keep the
      // aliases of the previously displayed node.
      KeyStorePanel.this.setKeyListDefaults();
      
      showKeyList(true);
      
      KeyConfigType signKeyCfg = 
        KeyStorePanel.this.mSecModel.getSignatureKey(component, false);
      
      KeyStorePanel.this.enableSignKeyComponentStatus(true);
      if (signKeyCfg != null)
      {
        KeyStorePanel.this.mSignKeyListCmb.setSelectedItem(signKeyCfg.getAlias());
        KeyStorePanel.this.mSignKeyPasswdField.setText(signKeyCfg.getKeyPass());
      }
      else
      {
        KeyStorePanel.this.mSignKeyListCmb.setSelectedIndex(0);
        KeyStorePanel.this.mSignKeyPasswdField.setText("");
        KeyStorePanel.this.mSignKeyPasswdField.setEnabled(false);
      }
      KeyConfigType encKeyCfg = 
        KeyStorePanel.this.mSecModel.getEncryptionKey(component, false);
      
      KeyStorePanel.this.enableEncKeyComponentStatus(true);
      if (encKeyCfg != null)
      {
        KeyStorePanel.this.mEncKeyListCmb.setSelectedItem(encKeyCfg.getAlias());
        KeyStorePanel.this.mEncKeyPasswdField.setText(encKeyCfg.getKeyPass());
      }
      else
      {
        KeyStorePanel.this.mEncKeyListCmb.setSelectedIndex(0);
        KeyStorePanel.this.mEncKeyPasswdField.setText("");
        KeyStorePanel.this.mEncKeyPasswdField.setEnabled(false);
      }
    }
    
    /**
     * Writes the form for a non-root node. A keystore is kept only when both path and store
     * password are non-empty; otherwise the keystore and both key configs are cleared. Example: a
     * path ending in client.jks, password given and a META-INF URL path of /work/src/META-INF/.
     * The file is copied to /work/src/META-INF/client.jks and the stored path becomes
     * META-INF/client.jks. A selected alias with an empty password throws after the keystore part
     * has already been written.
     */
    private void setConfig(JMutableTreeNode node)
      throws Exception
    {
      if (node.isRoot()) {
        return;
      }
      oracle.webservices.model.Component component = 
        WizardUtils.getComponent(KeyStorePanel.this.mService, node);
      
      String fileName = KeyStorePanel.this.mKeyStoreField.getText().trim();
      char[] pass = KeyStorePanel.this.mStorepassField.getPassword();
      if ((fileName.length() > 0) && (pass.length > 0))
      {
        KeyStoreConfigType keyStoreCfg = 
          KeyStorePanel.this.mSecModel.getKeyStoreConfig(component, true);
        // A store whose name or directory differs from the stored one means the previous copy in
        // META-INF is deleted before the new file is copied.
        if (!isSameKeyStore(fileName, keyStoreCfg.getPath())) {
          deleteFromMetaInf(keyStoreCfg.getPath());
        }
        copyStoreFileToMetaInf(fileName);
        
        keyStoreCfg.setPath(getMetaInfStoreFileName(fileName));
        keyStoreCfg.setStorePass(new String(pass));
        keyStoreCfg.setType((String)KeyStorePanel.this.mStoreTypeCmb.getSelectedItem());
        
        KeyConfigType signKeyCfg = null;
        if (KeyStorePanel.this.mSignKeyListCmb.getSelectedIndex() > 0)
        {
          String keyAlias = (String)KeyStorePanel.this.mSignKeyListCmb.getSelectedItem();
          pass = KeyStorePanel.this.mSignKeyPasswdField.getPassword();
          if (pass.length <= 0) {
            throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_SIGN_KEY_PASSWORD));
          }
          signKeyCfg = KeyStorePanel.this.mSecModel.getSignatureKey(component, true);
          signKeyCfg.setAlias(keyAlias);
          signKeyCfg.setKeyPass(new String(pass));
        }
        else
        {
          KeyStorePanel.this.mSecModel.clearSignatureKey(component);
        }
        KeyConfigType encKeyCfg = null;
        if (KeyStorePanel.this.mEncKeyListCmb.getSelectedIndex() > 0)
        {
          String keyAlias = (String)KeyStorePanel.this.mEncKeyListCmb.getSelectedItem();
          pass = KeyStorePanel.this.mEncKeyPasswdField.getPassword();
          if (pass.length <= 0) {
            throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_ENC_KEY_PASSWORD));
          }
          encKeyCfg = KeyStorePanel.this.mSecModel.getEncryptionKey(component, true);
          encKeyCfg.setAlias(keyAlias);
          encKeyCfg.setKeyPass(new String(pass));
        }
        else
        {
          KeyStorePanel.this.mSecModel.clearEncryptionKey(component);
        }
      }
      else
      {
        KeyStorePanel.this.mSecModel.clearKeyStoreConfig(component);
        KeyStorePanel.this.mSecModel.clearSignatureKey(component);
        KeyStorePanel.this.mSecModel.clearEncryptionKey(component);
      }
    }
    
    /**
     * Loads the key aliases from the store in the form and appends them after the "none" entry of
     * both combos. Returns early if both lists already hold aliases, so repeated focus changes do
     * not reload or duplicate them. Nothing is loaded while the store password is empty. On any
     * failure both lists go back to just "none", and an exception dialog appears only when
     * throwException is true.
     */
    private void showKeyList(boolean throwException)
    {
      if ((KeyStorePanel.this.mEncKeyListCmb.getItemCount() > 1) && 
        (KeyStorePanel.this.mSignKeyListCmb.getItemCount() > 1)) {
        return;
      }
      try
      {
        char[] pass = KeyStorePanel.this.mStorepassField.getPassword();
        
        if (pass.length > 0)
        {
          KeyStorePanel.this.mKeyStoreURL = 
            new File(KeyStorePanel.this.mKeyStoreField.getText()).toURL();
          
          Enumeration aliases = 
            KeyStoreUtil.loadKeystore(
            (String)KeyStorePanel.this.mStoreTypeCmb.getSelectedItem(), 
            KeyStorePanel.this.mKeyStoreField.getText(), null, 
            new String(pass), false).aliases();
          
          KeyStorePanel.this.enableSignKeyComponentStatus(true);
          KeyStorePanel.this.enableEncKeyComponentStatus(true);
          while (aliases.hasMoreElements())
          {
            String alias = (String)aliases.nextElement();
            KeyStorePanel.this.mEncKeyListCmb.addItem(alias);
            KeyStorePanel.this.mSignKeyListCmb.addItem(alias);
            
            // These resets run on every alias, so the loop ends with "none" selected and both key
            // passwords cleared and disabled.
            KeyStorePanel.this.mEncKeyListCmb.setSelectedIndex(0);
            KeyStorePanel.this.mSignKeyListCmb.setSelectedIndex(0);
            KeyStorePanel.this.mEncKeyPasswdField.setText("");
            KeyStorePanel.this.mEncKeyPasswdField.setEnabled(false);
            KeyStorePanel.this.mSignKeyPasswdField.setText("");
            KeyStorePanel.this.mSignKeyPasswdField.setEnabled(false);
          }
        }
      }
      catch (Exception e)
      {
        KeyStorePanel.this.setKeyListDefaults();
        if (throwException)
        {
          String msg = e.getLocalizedMessage() + WSDataControlArb.getString(WSDataControlArb.ERR_READING_KEYSTORE_DESC);
          ExceptionDialog.showExceptionDialog(KeyStorePanel.this.mParentWizard, e, WSDataControlArb.getString(WSDataControlArb.ERR_READING_KEYSTORE_TITLE), msg, null);
        }
      }
    }
    
    /**
     * Copies the store into the workspace META-INF directory under its own file name, creating the
     * directory if needed. If it cannot be created, the method returns without copying. The copy
     * is skipped when source and destination are the same path, as when the form still shows the
     * META-INF path filled in by displayConfig.
     */
    private void copyStoreFileToMetaInf(String storePath)
      throws Exception
    {
      File source = new File(storePath);
      String fileName = source.getName();
      URL metaInfURL = ApplicationContent.getInstance(Ide.getActiveWorkspace()).getMetaInfURL();
      String metaInfStorePath = URLFactory.newURL(metaInfURL, fileName).getPath();
      
      File metaInfDir = new File(metaInfURL.getPath());
      if ((!metaInfDir.exists()) && (!metaInfDir.mkdirs())) {
        return;
      }
      File dest = new File(metaInfStorePath);
      if (!source.equals(dest)) {
        KeyStoreUtils.copyFile(source, dest);
      }
    }
    
    /**
     * Builds the stored path from the META-INF URL path, starting at the first "meta-inf/" match
     * found ignoring case, followed by the store's file name. For /work/src/META-INF/ and
     * client.jks the result is META-INF/client.jks.
     */
    private String getMetaInfStoreFileName(String storePath)
    {
      String metaInfLabel = "meta-inf/";
      File storeFile = new File(storePath);
      String fileName = storeFile.getName();
      URL metaInfURL = ApplicationContent.getInstance(Ide.getActiveWorkspace()).getMetaInfURL();
      String rawFilePath = metaInfURL.getPath();
      
      int index = rawFilePath.toLowerCase().indexOf(metaInfLabel);
      
      rawFilePath = rawFilePath.substring(index);
      StringBuffer newPath = new StringBuffer(rawFilePath).append(fileName);
      return newPath.toString();
    }
    
    /**
     * Inverse of getMetaInfStoreFileName for display: keeps only the file name and joins it to the
     * absolute META-INF directory.
     */
    private String getFullStoreFileName(String storePath)
    {
      File storeFile = new File(storePath);
      String fileName = storeFile.getName();
      URL metaInfURL = ApplicationContent.getInstance(Ide.getActiveWorkspace()).getMetaInfURL();
      File newPath = new File(metaInfURL.getPath(), fileName);
      return newPath.getAbsolutePath();
    }
    
    /**
     * A null or empty path, as on the first save of a new keystore config, deletes nothing. Only
     * the file name is kept, so the file removed is always the one inside META-INF.
     */
    private void deleteFromMetaInf(String path)
    {
      if ((path == null) || (path.length() <= 0)) {
        return;
      }
      File storeFile = new File(path);
      String fileName = storeFile.getName();
      URL metaInfURL = ApplicationContent.getInstance(Ide.getActiveWorkspace()).getMetaInfURL();
      String filePath = URLFactory.newURL(metaInfURL, fileName).getPath();
      
      File fileToBeDeleted = new File(filePath);
      if (fileToBeDeleted.exists()) {
        fileToBeDeleted.delete();
      }
    }
    
    /**
     * True only when both paths are non-empty, the file names match and the first path's parent is
     * the META-INF directory, meaning the form still shows the already stored copy.
     */
    private boolean isSameKeyStore(String firstPath, String secondPath)
    {
      URL metaInfURL = ApplicationContent.getInstance(Ide.getActiveWorkspace()).getMetaInfURL();
      File metaInfDir = new File(metaInfURL.getFile());
      if ((secondPath == null) || (secondPath.length() == 0)) {
        return false;
      }
      if ((firstPath == null) || (firstPath.length() == 0)) {
        return false;
      }
      File secondKeyStore = new File(secondPath);
      File firstKeyStore = new File(firstPath);
      if ((secondKeyStore.getName().equals(firstKeyStore.getName())) && 
        (metaInfDir.getPath().equals(firstKeyStore.getParent()))) {
        return true;
      }
      return false;
    }
    
    private PanelActionListener()
    {
      initFields();
    }
  }
}
