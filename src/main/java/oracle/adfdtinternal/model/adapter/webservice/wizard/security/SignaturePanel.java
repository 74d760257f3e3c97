/*
 * Provides a wizard page where each node of the superclass's operation tree gets its own signing
 * settings. These cover whether outgoing SOAP requests are signed (with a chosen signature method
 * and an optional timestamp carrying an expiry and a created flag) and whether incoming signatures
 * and timestamps are verified. The settings live in a SecurityModel taken from the wizard
 * definition in onEntry, and the controls mirror one node at a time. On every tree selection a
 * single PanelListener writes the form back into the model for the node being left, then clears
 * the form and reloads it for the new node; onExit writes the last node shown. Item events on the
 * two master checkboxes enable or disable the controls that depend on them.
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
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;
import oracle.security.wss.config.SignatureConfigType;
import oracle.security.wss.config.TimestampConfigType;
import oracle.security.wss.config.VerifySignatureConfigType;
import oracle.webservices.model.Component;

/**
 * Relies on fields inherited from OperationsPanel (mModel, mService, mDef, mParentWizard,
 * mDescLabel and mContentPanel), which the listener and init use directly.
 */
public class SignaturePanel extends OperationsPanel
{
   // GUI components
   private  JCheckBox mSignRequestCb;
   /**
    * Adds a timestamp to the signed request; its expiry field and created checkbox are read only
    * when this box is selected, but their enabled state follows mSignRequestCb, not this box.
    */
   private  JCheckBox mTimestampCb;
   private  JLabel    mExpirationTimeLabel;
   /**
    * Holds the expiry as plain decimal digits; empty text leaves the expiry unset when saving, and
    * text that is not a number makes Long.parseLong throw during the save.
    */
   private  JTextField mExpirationTimeField;
   private  JCheckBox mCreationTimeCb;
   private  JLabel    mAlgorithmLabel;
   /**
    * Its items are the four localized strings added by setDigestAlgorithms, and the selected
    * string itself is written into the model as the signature method.
    */
   private  JComboBox mAlgorithmCmb;
   /**
    * Master switch for response verification; its item events drive updateVerifyComponentState.
    */
   private  JCheckBox mVerifySignCb;
   private  JCheckBox mVerifyTimestampCb;

   private  JLabel     mServerExpirationTimeLabel;
   private  JTextField mServerExpirationTimeField;
   private  JCheckBox  mServerCreationTimeCb;
   
   // panel listener;
   private PanelListener mListener;
   
   /**
    * Null until onEntry copies it from mDef; every load and save reads and writes this model,
    * keyed by the Component of the tree node.
    */
   private SecurityModel mSecModel;
   
   /**
    * Remembers which node the form currently shows and moves the form's contents into and out of
    * mSecModel; one instance serves as both the tree selection listener and the checkbox item
    * listener.
    */
   private class PanelListener implements TreeSelectionListener, ItemListener
   {
      // currently selected JMutableTreeNode
      private JMutableTreeNode mSelectedNode;
      
      private PanelListener()
      {
         initListener();
      }
      
      private void initListener()
      {
         // Starts at the tree root, so on the first real selection the save of the previous node
         // does nothing, since setSignatureConfig returns early for the root.
         mSelectedNode = (JMutableTreeNode) mModel.getRoot();
      }

      /**
       * Swing fires this only when a box actually changes state, so code that sets a box to its
       * current value gets no event and must set enable states itself, as showDefaults does.
       */
      public void itemStateChanged(ItemEvent evt)
      {
         Object source = evt.getSource();
         
         try
         {
            // Selecting signing enables the algorithm and timestamp controls; deselecting disables
            // them.
            if (source == mSignRequestCb)
            {
               if (evt.getStateChange() == ItemEvent.SELECTED)
                  setComponentEnableState(true);
               if (evt.getStateChange() == ItemEvent.DESELECTED)
                  setComponentEnableState(false);
            }
               
            // Runs on both selection and deselection and reads the box's current state rather than
            // the event's.
            if(source == mVerifySignCb)
               updateVerifyComponentState();   
         }
         catch(Exception ex)
         {
            // ignored
         }
      }

      /**
       * Order matters: when this runs the form still shows the old node, so it must be saved
       * before displayConfig overwrites the form with the new node's values.
       */
      public void valueChanged(TreeSelectionEvent evt)
      {
         try
         {
            JMutableTreeNode previousNode = mSelectedNode;  
            mSelectedNode = (JMutableTreeNode) 
                              evt.getPath().getLastPathComponent();
            
            if( previousNode != null )
            {
               //store the config of the previously selected node;
               try
               {
                  // A save failure, such as expiry text "5m" making Long.parseLong throw, is
                  // reported but does not stop the new node from being displayed, so the form's
                  // values for the old node are replaced without being stored.
                  setSignatureConfig(previousNode);
               }
               catch (Exception ex)
               {
                  MessageDialog.error(mParentWizard, 
                                      ex.getMessage(), 
                                      WSDataControlArb.getString(WSDataControlArb.ERR_SIGN_CONFIG_TITLE),
                                      null);
               }
            }
            // display the new node;
            displayConfig(mSelectedNode);

         }
         catch (Exception ex)
         {
            // Catches failures while loading the new node, for example from
            // WizardUtils.getComponent or the model lookups, which can leave the form partly
            // filled.
            MessageDialog.error(mParentWizard, 
                                ex.getMessage(), 
                                WSDataControlArb.getString(WSDataControlArb.ERR_SIGN_CONFIG_TITLE),
                                null);
         }
         
      }
      
      /**
       * Saves the form into the model for the node currently shown; leaving the page fires no tree
       * selection, so without this call the last node's edits would never be stored.
       */
      public void purgeSecurityConfig()
      {
         try
         {
            setSignatureConfig(mSelectedNode);
         }
         catch (Exception ex)
         {
            MessageDialog.error(mParentWizard, 
                                ex.getMessage(), 
                                WSDataControlArb.getString(WSDataControlArb.ERR_SIGN_CONFIG_TITLE),
                                null);
         }
      }
      
      /**
       * Resets every control to its default first, so any setting absent from the model shows as
       * cleared rather than left over from the previously shown node.
       */
      private void displayConfig(JMutableTreeNode node) throws Exception
      {
         showDefaults();
         
         // The root has no component, so it keeps the disabled defaults.
         if( node.isRoot())
            return;
         
         // Only the master checkboxes are enabled here; their dependent controls become enabled
         // through the item events fired when the boxes are selected below.
         mSignRequestCb.setEnabled(true);
         mVerifySignCb.setEnabled(true);
         
         // Maps the tree node to the service component whose security settings are read and
         // written.
         Component comp = WizardUtils.getComponent(mService, node);
         
         // check signature config
         SignatureConfigType sigConfig  = 
            mSecModel.getSignatureConfig(comp,false);
         
         // getSignatureConfig is called with false here and may return null, which means signing
         // is off for this component.
         if(sigConfig != null)
         {
            mSignRequestCb.setSelected(true);
            // For a non-editable JComboBox, a method string that is not among the four items
            // leaves the selection at index 0 from showDefaults.
            mAlgorithmCmb.setSelectedItem(sigConfig.getSignatureMethod());
            
            TimestampConfigType timeStampConfig = sigConfig.getAddTimestamp();
            if( timeStampConfig != null ) 
            {
               mTimestampCb.setSelected(true);
               // An expiry of 300 shows as "300" in the field, the same text setSignatureConfig
               // parses back to 300L.
               long expiry = timeStampConfig.getExpiry();
               mCreationTimeCb.setSelected(timeStampConfig.isCreated());
               // set expiry value;
               mExpirationTimeField.setText(String.valueOf(expiry));
            }
            else
            {
               mTimestampCb.setSelected(false);
               mCreationTimeCb.setSelected(false);
               mExpirationTimeField.setText("");
            }
            
         }
         else 
            mSignRequestCb.setSelected(false);
         
         // check verify signature configuration
         VerifySignatureConfigType verifyConfig = 
            mSecModel.getVerifySignatureConfig(comp,false);
         // Same pattern for response verification: a null config means verification is off, and
         // selecting the box fires an item event that enables its timestamp controls.
         if(verifyConfig != null)
         {
            mVerifySignCb.setSelected(true);
            
            TimestampConfigType timeStampConfig =
               verifyConfig.getVerifyTimestamp();
            
            if(timeStampConfig != null)
            {
               mVerifyTimestampCb.setSelected(true);
               // Only the created flag is shown for verification; no expiry is read from the
               // verify timestamp.
               mServerCreationTimeCb.setSelected(timeStampConfig.isCreated());
            }
            else
            {
               mVerifyTimestampCb.setSelected(false);
               mServerCreationTimeCb.setSelected(false);
            }
         }
         else
            mVerifySignCb.setSelected(false);           
      }
      
      /**
       * Rebuilds the component's settings from the form: a cleared master checkbox removes that
       * config entirely, and a selected one fetches its config with true and overwrites its
       * fields.
       */
      private void setSignatureConfig(JMutableTreeNode node) throws Exception
      {
         // The root has no component, so nothing is stored for it.
         if( node.isRoot())
            return;
         
         Component comp = WizardUtils.getComponent(mService, node);
         
         // check signature config at operation level
         if(mSignRequestCb.isSelected())
         {      
            // Passes true, unlike displayConfig's false, and uses the result without a null check.
            SignatureConfigType sigConfig  = 
                  mSecModel.getSignatureConfig(comp,true);
            // The body is marked as signed whenever signing is on; the form has no control for
            // this.
            sigConfig.setSignBody(true);
            
            sigConfig.setSignatureMethod((String)mAlgorithmCmb.getSelectedItem());
            
            if(mTimestampCb.isSelected())
            {
               // A fresh timestamp config replaces any earlier one on every save, so an expiry
               // left empty in the form does not carry over a previous value.
               TimestampConfigType timeStampConfig = 
                  mSecModel.newTimeStampConfig();
                  // The timestamp is attached before the expiry is parsed, so if parsing throws,
                  // it stays attached with no expiry and the verify section below is not reached.
                  sigConfig.setAddTimestamp(timeStampConfig);
                  timeStampConfig.setCreated(mCreationTimeCb.isSelected());
                  // set expiry value;
                  String expiryValue = mExpirationTimeField.getText();
                  // Empty text means no expiry is set; "300" becomes 300L.
                  if(expiryValue != null && expiryValue.length() > 0)
                     timeStampConfig.setExpiry(Long.parseLong(expiryValue));

            }
            else
               //remove timestamp configuration
               sigConfig.setAddTimestamp(null);
         }// end if sign request is selected
         else
            mSecModel.clearSignatureConfig(comp);
         
         // check verify signature config at operation level
         if(mVerifySignCb.isSelected())
         {
            // Same lookup with true as for signing, so a selected box always ends with a verify
            // config present.
            VerifySignatureConfigType verifySigConfig = 
               mSecModel.getVerifySignatureConfig(comp,true);
            verifySigConfig.setSignBody(true);
            // add verify timestamp config;
            if(mVerifyTimestampCb.isSelected())
            {
               TimestampConfigType timeStampConfig = 
                  mSecModel.newTimeStampConfig();
                  
               // Only the created flag is taken for the verify timestamp.
               timeStampConfig.setCreated(mServerCreationTimeCb.isSelected());
               verifySigConfig.setVerifyTimestamp(timeStampConfig);
            }
            else
               verifySigConfig.setVerifyTimestamp(null);
         }
         else
            mSecModel.clearVerifySignatureConfig(comp);
      }
      
   }
   
   // intilialize all members
   private void initFields()
   {
      // Every control is created here, before init runs, because init labels, lays out and wires
      // them.
      mSignRequestCb = new JCheckBox();
      mTimestampCb = new JCheckBox();
      // time stamp configuration
      mExpirationTimeLabel = new JLabel();
      mExpirationTimeField = new JTextField();
      mCreationTimeCb = new JCheckBox();
      
      mAlgorithmLabel = new JLabel();
      mAlgorithmCmb = new JComboBox();
      
      mVerifySignCb = new JCheckBox();
      // verify timestamp configuration      
      mVerifyTimestampCb = new JCheckBox();
      
      mServerExpirationTimeLabel = new JLabel();
      mServerExpirationTimeField = new JTextField();
      mServerCreationTimeCb = new JCheckBox();
      
      // Both stay null until init creates the listener and onEntry supplies the model.
      mListener  = null;
      mSecModel = null;
   }
   
   /**
    * Any exception from init is swallowed, so a failed init leaves the panel partly built and
    * mListener possibly null.
    */
   public SignaturePanel()
   {
      super();
      // initFields must run before init, which uses every control.
      initFields();
      try
      {
         init();
      }
      catch(Exception ex)
      {
         // ignored
      } 
   }
      
   /**
    * mDef is read only after super.onEntry(dt) has run; showDefaults then clears and disables the
    * form until a tree node is selected.
    */
   public void onEntry(AbstractDefinition dt) throws Exception
   {
      super.onEntry(dt);
      mSecModel = mDef.getSecurityModel();
      
      showDefaults();
   }
   
   /**
    * Saves the currently shown node, since no selection event follows once the page is left;
    * relies on the mListener created at the end of init.
    */
   public void onExit(AbstractDefinition dt) throws Exception
   {
      mListener.purgeSecurityConfig();
   }
   
   /**
    * Accepts any state; expiry text that is not a number is caught only when a save runs and shows
    * its error dialog.
    */
   public boolean validatePanel()
   {
      // always return true;
      return true;
   }
   
   /**
    * Labels the controls, places them on mContentPanel, registers the listener and fills the
    * algorithm list; it runs after super.init() because PanelListener reads mModel's root when
    * constructed.
    */
   protected void init() throws Exception
   {
      super.init();
      
      //set the description label
      mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.SIGN_PANEL_DESC));
      //Set labels & tool tips
      ResourceUtils.resButton(mSignRequestCb,
                              WSDataControlArb.getString(WSDataControlArb.SIGN_SOAP_REQUEST));
      
      // set timestamp label
      ResourceUtils.resButton( mTimestampCb, 
                               WSDataControlArb.getString(WSDataControlArb.TIME_STAMP_LABEL));
      ResourceUtils.resLabel(mExpirationTimeLabel, 
                             mExpirationTimeField,
                             WSDataControlArb.getString(WSDataControlArb.EXPIRATION_TIME));
      
      ResourceUtils.resButton( mCreationTimeCb, 
                               WSDataControlArb.getString(WSDataControlArb.CREATION_TIME_LABEL)); 
      
      // digest algorithm
      ResourceUtils.resLabel(mAlgorithmLabel,
                             mAlgorithmCmb,
                             WSDataControlArb.getString(WSDataControlArb.ALOGRITHM));
      
      // verify timestamp
      ResourceUtils.resButton(mVerifyTimestampCb, 
                              WSDataControlArb.getString(WSDataControlArb.VERIFY_TIMESTAMP));
      // verify sign
      ResourceUtils.resButton(mVerifySignCb, 
                              WSDataControlArb.getString(WSDataControlArb.VERIFY_SIGNATURE));
      
      // verify timestamp configuration
      
      ResourceUtils.resButton( mServerCreationTimeCb, 
                               WSDataControlArb.getString(WSDataControlArb.CREATION_TIME_LABEL));
      // set Mnemonic;
      mServerCreationTimeCb.setMnemonic(
            WSDataControlArb.getMnemonic(WSDataControlArb.MNEMONIC_CREATION_TIME));
         
      //Set the border title
      String borderTitle = WSDataControlArb.getString(WSDataControlArb.SIGN_PANEL_TITLE);
      
      //Put the controls on the content pane using gridbag
      mContentPanel.setLayout(new GridBagLayout());
      
      // Rows of the grid from top to bottom: 0 sign request, 1 algorithm, 2 timestamp, 3 expiry, 4
      // created, 5 verify signature, 6 verify timestamp, 8 verify created; GridBagLayout gives the
      // empty row 7 no height.
      mContentPanel.setBorder(BorderFactory.createTitledBorder(borderTitle));
      
      // Column 1 has weightx 1.0, so the expiry field and the algorithm combo take the extra
      // width.
      mContentPanel.add(mExpirationTimeField,
                        new GridBagConstraints(  1,  // gridx 
                                                 3,  // gridy
                                                 1,  // gridwidth
                                                 1,  // gridheight
                                                 1.0,// weightx
                                                 0.0,// weighty
                                                 GridBagConstraints.WEST, 
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(2, 10, 0, 2),
                                                 1, // ipadx
                                                 0)); // ipady 
      
      mContentPanel.add(mExpirationTimeLabel,
                        new GridBagConstraints(  0,  // gridx
                                                 3,  // gridy
                                                 1,  // gridwidth
                                                 1,  // gridheight
                                                 0.0,// weightx
                                                 0.0,// weighty
                                                 GridBagConstraints.WEST, 
                                                 GridBagConstraints.HORIZONTAL, //fill
                                                 new Insets(2, 15, 0, 0), //insets
                                                 1, // ipadx
                                                 2)); // ipady
      
      mContentPanel.add(mTimestampCb,
                        new GridBagConstraints(  0,  // gridx
                                                 2,  // gridy
                                                 1,  // gridwidth
                                                 1,  // gridheight
                                                 0.0,// weightx
                                                 0.0,// weighty
                                                 GridBagConstraints.WEST, 
                                                 GridBagConstraints.HORIZONTAL, //fill
                                                 new Insets(2, 10, 5, 7), //insets
                                                 8, // ipadx
                                                 0)); // ipady
      
      // Spans both columns and sits indented under the timestamp box by a left inset of 15.
      mContentPanel.add(mCreationTimeCb,
            new GridBagConstraints(  0,  // gridx
                                     4,  // gridy
                                     2,  // gridwidth
                                     1,  // gridheight
                                     0.0,// weightx
                                     0.0,// weighty
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, // fill
                                     new Insets(2, 15, 15, 5), // insets
                                     8, // ipadx
                                     2)); // ipady
      
      // algorithm
      mContentPanel.add(mAlgorithmCmb,
            new GridBagConstraints(  1,  // gridx
                                     1,  // gridy
                                     2,  // gridwidth
                                     1,  // gridheight
                                     1.0,// weightx
                                     0.0,// weighty
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, //fill
                                     new Insets(2, 10, 0, 2),
                                     1, // ipadx
                                     0)); // ipady 
      
      mContentPanel.add(mAlgorithmLabel,
            new GridBagConstraints(  0,  // gridx
                                     1,  // gridy
                                     1,  // gridwidth
                                     1,  // gridheight
                                     0.0,// weightx
                                     0.0,// weighty
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, //fill
                                     new Insets(2, 11, 0, 0),
                                     16, // ipadx
                                     11)); // ipady 
      
      // sign request. 
      mContentPanel.add(mSignRequestCb,
                        new GridBagConstraints(  0,  // gridx
                                                 0,  // gridy
                                                 1,  // gridwidth
                                                 1,  // gridheight
                                                 0.0,// weightx
                                                 0.0,// weighty
                                                 GridBagConstraints.WEST, 
                                                 GridBagConstraints.HORIZONTAL,
                                                 new Insets(2, 2, 1, 0),
                                                 4, // ipadx
                                                 1)); // ipady
      
      // verify signature configuration;
      mContentPanel.add(mVerifySignCb,
            new GridBagConstraints(  0,  // gridx
                                     5,  // gridy
                                     2,  // gridwidth
                                     1,  // gridheight
                                     0.0,// weightx
                                     0.0,// weighty
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, // fill
                                     new Insets(2, 2, 4, 3),
                                     3, // ipadx
                                     1)); // ipady
      
      
      mContentPanel.add(mVerifyTimestampCb,
            new GridBagConstraints(  0,  // gridx
                                     6,  // gridy
                                     1,  // gridwidth
                                     1,  // gridheight
                                     0.0,// weightx
                                     0.0,// weighty
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, // fill
                                     new Insets(2, 10, 1, 17),
                                     8, // ipadx
                                     0)); // ipady
      
      // Placed at gridy 8 with a left inset of 15, matching the indent of the request-side created
      // checkbox.
      mContentPanel.add(mServerCreationTimeCb,
            new GridBagConstraints(  0,  // gridx
                                     8,  // gridy
                                     2,  // gridwidth
                                     1,  // gridheight
                                     0.0,// weightx
                                     0.0,// weighty
                                     GridBagConstraints.WEST, 
                                     GridBagConstraints.HORIZONTAL, // fill
                                     new Insets(2, 15, 0, 5),
                                     15, // ipadx
                                     2)); // ipady
      
      // add panel to main content
      // mContentPanel
      add(mContentPanel, 
          new GridBagConstraints(
                2, // gridx
                2, // gridy
                1,  // gridwidth
                1,  // gridheight
                1.0,// weightx
                1.0,// weighty
                GridBagConstraints.CENTER, 
                GridBagConstraints.BOTH,
                new Insets(2, 3, 8, 0),
                1, // ipadx
                1));  // ipady
      
      // add listener event;
      mListener = new PanelListener();
      // Only the two master checkboxes get item events; the timestamp checkboxes have no listener,
      // so their child controls follow the master box, not them.
      mSignRequestCb.addItemListener(mListener);
      mVerifySignCb.addItemListener(mListener);
      // add selection listener to component tree;
      super.setTreeSelectionListener(mListener);
      
      // set digest algorithms;
      setDigestAlgorithms();
   }
   
   private void setDigestAlgorithms()
   {
      // The item order fixes index 0 as the default chosen in showDefaults; the combo must hold at
      // least one item, or setSelectedIndex(0) throws IllegalArgumentException.
      mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SIG_ALG_RSA_SHA1));
      mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SIG_ALG_DSA_SHA1));
      mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SIG_ALG_HMAC_SHA1));
      mAlgorithmCmb.addItem(WSDataControlArb.getString(WSDataControlArb.SIG_ALG_RSA_MD5));
   }
   
   // set component enable state
   private void setComponentEnableState(boolean state)
   {
      // Toggles only the request-signing controls; the verification controls are handled by
      // updateVerifyComponentState.
      mTimestampCb.setEnabled(state);
      mExpirationTimeLabel .setEnabled(state);
      mExpirationTimeField.setEnabled(state);
      mCreationTimeCb.setEnabled(state);
      mAlgorithmLabel.setEnabled(state);
      mAlgorithmCmb.setEnabled(state);
   }
   
   private void updateVerifyComponentState()
   {
      // Enables the verify timestamp box and its created flag exactly when the verify box is
      // selected.
      mVerifyTimestampCb.setEnabled(mVerifySignCb.isSelected());
      mServerCreationTimeCb.setEnabled(mVerifySignCb.isSelected());
   }
   
   /**
    * Clears values before disabling: deselecting a selected master box fires an item event, and
    * the explicit disable calls that follow cover boxes that were already clear and so fired none.
    */
   private void showDefaults()
   {
      // sign body defaults
      mSignRequestCb.setSelected(false);
      mTimestampCb.setSelected(false);
      mExpirationTimeField.setText("");
      mCreationTimeCb.setSelected(false);
      // Index 0 is the first algorithm added by setDigestAlgorithms.
      mAlgorithmCmb.setSelectedIndex(0);
      
      // verify body
      mVerifySignCb.setSelected(false);
      mVerifyTimestampCb.setSelected(false);
      mServerCreationTimeCb.setSelected(false);
      // initial state
      mSignRequestCb.setEnabled(false);
      // disable all to begin with
      setComponentEnableState(false);
      
      // verify components enable state;
      mVerifySignCb.setEnabled(false);
      // Called after the verify box is cleared, so both verify sub-controls end up disabled.
      updateVerifyComponentState();
   }
}
