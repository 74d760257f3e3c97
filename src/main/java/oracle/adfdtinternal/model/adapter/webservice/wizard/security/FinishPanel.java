/*
 * Builds a read-only summary tree of the security settings in the definition's SecurityModel each
 * time the panel is entered. The root is the service's local name, and below it a selected-ports
 * node has one child per port key of getDCOperations. Each port shows its keystore path and type
 * and its signing and encryption key aliases. It then shows its own token, encryption and
 * signature groups and an operations node for the operations that have any such settings.
 * addSecConfigToNode turns one component's configs into grouped child nodes, and addNode adds a
 * single text leaf. Each label is a resource string with its mnemonic marker stripped, joined to
 * the value by a space.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WizardPanel;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.adfinternal.model.adapter.webservice.WSOperation;
import oracle.adfinternal.model.adapter.webservice.security.SecurityModel;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.util.IdeUtil;
import oracle.security.wss.config.DecryptConfigType;
import oracle.security.wss.config.EncryptConfigType;
import oracle.security.wss.config.KeyConfigType;
import oracle.security.wss.config.KeyStoreConfigType;
import oracle.security.wss.config.SamlTokenConfigType;
import oracle.security.wss.config.SignatureConfigType;
import oracle.security.wss.config.UsernameTokenConfigType;
import oracle.security.wss.config.VerifySignatureConfigType;
import oracle.webservices.model.Component;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;

public class FinishPanel extends WizardPanel
{
    private JScrollPane       mScrollPane;
    private CustomJTree       mSummaryTree;
    /**
     * Bound to the tree once in init; each onEntry swaps in a new root and reloads it.
     */
    private DefaultTreeModel  mTreeModel;


    private void initFields()
    {
        mScrollPane = new JScrollPane();
        mSummaryTree = new CustomJTree();
        // Starts with no root, so the tree is empty until onEntry sets one.
        mTreeModel = new DefaultTreeModel(null);
    }


    public FinishPanel() throws Exception
    {
        initFields();
        // Unlike the fields, init errors propagate to the caller of the constructor.
        init();
    }


    public boolean validatePanel()
    {
        // The panel only displays settings, so there is nothing to check.
        return true;
    }


    public void onEntry(AbstractDefinition def) throws Exception
    {
        // One buffer is reused for every label in the loop. Each block clears it before appending
        // because the block before it may leave text behind; for example, the keystore type at the
        // end of the keystore block is not cleared.
        StringBuffer buffer = new StringBuffer();
        WSDefinition wsdef = (WSDefinition)def;
        QName serviceName = wsdef.getServiceName();
        WSModel wsModel = wsdef.getModel();
        SecurityModel secModel = wsdef.getSecurityModel();


        // The port and operation lists come from getDCOperations, while the Port objects the
        // security configs are keyed by come from this Service.
        Service service = wsModel.getService(serviceName);

        // display summary info
        JMutableTreeNode summaryRoot = new JMutableTreeNode(serviceName.getLocalPart());
        mTreeModel.setRoot(summaryRoot);

        JMutableTreeNode dcOpNode =
            new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.SELECTED_PORTS));

        summaryRoot.add(dcOpNode);

        // A raw map whose keys are cast to String port names and whose values are cast to lists of
        // WSOperation. Entries of other types fail with a ClassCastException during the loops.
        Map ops = wsdef.getDCOperations();

        // iterate through ports/operations to display
        for (String portName : (Set<String>)ops.keySet())
        {
            JMutableTreeNode portNode = new JMutableTreeNode(portName);
            dcOpNode.add(portNode);

            Port port = service.getPort(portName);

            // set keyStoreConfig
            KeyStoreConfigType keyStoreConfig =
                    secModel.getKeyStoreConfig(port, false);

            // Passing false to the security model lookups and testing for null keeps the summary
            // from showing sections that were never configured.
            if (keyStoreConfig != null)
            {
                JMutableTreeNode secConfigNode =
                        new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.WIZ_KEYSTORE_PANEL_TITLE));
                portNode.add(secConfigNode);

                // The keystore path and type go under their own titled node, unlike the two key
                // aliases below, which are leaves directly under the port.
                buffer.delete(0, buffer.toString().length());

                buffer.append(StringUtils.
                              stripMnemonic(WSDataControlArb.getString(WSDataControlArb.KEYSTORE_PATH))).
                              append(' ').
                              append(keyStoreConfig.getPath());

                addNode(secConfigNode, buffer.toString());
                buffer.delete(0, buffer.toString().length());

                buffer.append(StringUtils.
                              stripMnemonic(WSDataControlArb.getString(WSDataControlArb.KEYSTORE_TYPE))).
                              append(' ').
                              append(keyStoreConfig.getType());

                addNode(secConfigNode, buffer.toString());
            }


            // set signature key config
            KeyConfigType signatureKey = secModel.getSignatureKey(port, false);

            if (signatureKey != null)
            {
                buffer.delete(0, buffer.toString().length());

                buffer.append(StringUtils.
                              stripMnemonic(WSDataControlArb.getString(WSDataControlArb.SIGNATURE_KEY_ALIAS))).
                              append(' ').
                              append(signatureKey.getAlias());

                // The signature key alias is added straight under the port, not under the keystore
                // node.
                addNode(portNode, buffer.toString());
            }


            // set encryption key config
            KeyConfigType encryptionKeyConfig =
                secModel.getEncryptionKey(port, false);

            if (encryptionKeyConfig != null)
            {
                buffer.delete(0, buffer.toString().length());

                buffer.append(StringUtils.
                              stripMnemonic(WSDataControlArb.getString(WSDataControlArb.ENCRYPTION_KEY_ALIAS))).
                              append(' ').
                              append(encryptionKeyConfig.getAlias());

                // The port-level token, encryption and signature groups follow this alias, added
                // by the addSecConfigToNode call after this block.
                addNode(portNode, buffer.toString());
            }


            // Port
            addSecConfigToNode(portNode, secModel, port);


            // add operations node
            JMutableTreeNode opNode = new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.SELECTED_OPERATIONS));

            // iterate through operations to display
            for (WSOperation op : (List<WSOperation>)ops.get(portName))
            {
                JMutableTreeNode tnode = new JMutableTreeNode(op.getName());
                // Operation-level settings are keyed by the underlying operation Component, not by
                // the WSOperation wrapper.
                addSecConfigToNode(tnode, secModel, op.getOperation());

                // An operation with no token, encryption or signature settings adds no children
                // and is left out. If none qualify, the operations node itself is not attached.
                if (tnode.getChildCount() > 0)
                    opNode.add(tnode);
            }

            if (opNode.getChildCount() > 0)
                portNode.add(opNode);
        }

        mSummaryTree.setRootVisible(true);
        // reload tells the tree the whole model changed after the root was replaced. Rows can only
        // be expanded once the tree has the new structure.
        mTreeModel.reload();
        IdeUtil.expandAllTreeRows(mSummaryTree);
    }


    public void onExit(AbstractDefinition def) throws Exception
    {
    }


    protected void init() throws Exception
    {
        // super.init supplies mDescLabel and the grid layout that the scroll pane is added to.
        super.init();

        // Components resources
        mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.WSSEC_FINISH_DESC));

        // Panels layouts
        add(mScrollPane, new GridBagConstraints(0, 1, 4, 1,
                                                1.0, 1.0,
                                                GridBagConstraints.NORTHWEST,
                                                GridBagConstraints.BOTH,
                                                new Insets(2, 5, 2, 5),
                                                340, 215));

        // The tree is placed in the scroll pane and bound to the model once, so onEntry only has
        // to change the model's contents.
        mScrollPane.getViewport().add(mSummaryTree);
        mSummaryTree.setModel(mTreeModel);
    }


    /**
     * Adds up to three groups under node: authentication, message confidentiality and message
     * integrity. Each group is attached only when at least one of its configs exists.
     */
    private void addSecConfigToNode(JMutableTreeNode node, SecurityModel model, Component component)
    {
            // username token
        UsernameTokenConfigType userNameTokenConfig =
                model.getUsernameToken(component, false);

        // Token configuration
        JMutableTreeNode usernameTokenNode =
            new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.WIZ_AUTH_PANEL_TITLE));
        // Cleared after each label so the next append starts from an empty buffer.
        StringBuffer b = new StringBuffer();

        // A username token adds three leaves to the authentication group: the auth type, the user
        // name and the password type.
        if (userNameTokenConfig != null)
        {
             // Username token node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE))).
                      append(' ').
                      append(WSDataControlArb.getString(WSDataControlArb.USERNAME_AUTH));
             addNode(usernameTokenNode, b.toString());
             b.delete(0, b.toString().length());

             // Username sub node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.USERNAME))).
                      append(' ').
                      append(userNameTokenConfig.getName());
             addNode(usernameTokenNode, b.toString());
             b.delete(0, b.toString().length());

             // Password Type sub node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.PASSWORD_TYPE))).
                      append(' ').
                      append(userNameTokenConfig.getPasswordType());
             addNode(usernameTokenNode, b.toString());
             node.add(usernameTokenNode);
             b.delete(0, b.toString().length());
        }

        // X509 token
        if (model.getX509TokenConfig(component, false) != null)
        {
             // X509 token node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE))).
                      append(' ').
                      append(WSDataControlArb.getString(WSDataControlArb.X509_AUTH));
             // An X509 token contributes only an auth type leaf to the same authentication group.
             addNode(usernameTokenNode, b.toString());
             node.add(usernameTokenNode);
             b.delete(0, b.toString().length());
        }


        // SAML token
        SamlTokenConfigType samlConfig =
                model.getSamlTokenConfig(component, false);

        // SAML settings get their own node, labelled with the auth type. It holds subject name,
        // issuer, name format and confirmation method leaves and is nested inside the
        // authentication group.
        if (samlConfig != null)
        {
             // SAML token node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.AUTH_TYPE))).
                      append(' ').
                      append(WSDataControlArb.getString(WSDataControlArb.SAML_AUTH));
            JMutableTreeNode samlNode  = new JMutableTreeNode(b.toString());
             b.delete(0, b.toString().length());

             // SAML name sub node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.SUBJECT_NAME))).
                      append(' ').
                      append(samlConfig.getName());
             addNode(samlNode, b.toString());
             b.delete(0, b.toString().length());

             // SAML issuer sub node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.ISSUER_NAME))).
                      append(' ').
                      append(samlConfig.getIssuerName());
             addNode(samlNode, b.toString());
             b.delete(0, b.toString().length());

             // SAML name format sub node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.NAME_FORMAT))).
                      append(' ').
                      append(samlConfig.getNameFormat());
             addNode(samlNode, b.toString());
             b.delete(0, b.toString().length());

             // SAML confirmation method sub node
             b.append(StringUtils.
                      stripMnemonic(WSDataControlArb.getString(WSDataControlArb.CONFIRMATION_METHOD))).
                      append(' ').
                      append(samlConfig.getSubjectConfirmationMethod().getConfirmationMethod());
             addNode(samlNode, b.toString());
             b.delete(0, b.toString().length());

            // add node to child of node
           usernameTokenNode.add(samlNode);
           // add tokens element to parent element
           node.add(usernameTokenNode);
       }

       // Encryption configuration
       JMutableTreeNode encryptionNode =
           new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.MESSAGE_CONFIDENTIALITY));
       // Encryption and decryption share one confidentiality node. For example, a component with
       // only a decrypt config gets that node with a single decrypt leaf.
       EncryptConfigType encConfig =
               model.getEncryptConfig(component, false);

       if (encConfig != null)
       {
           // Encrypt operation body
           addNode(encryptionNode,
                    StringUtils.
                          stripMnemonic(WSDataControlArb.getString(WSDataControlArb.ENCRYPT_SOAP_MESSAGE)));

           // Algorithm
           b.append(StringUtils.
                    stripMnemonic(WSDataControlArb.getString(WSDataControlArb.ALOGRITHM))).
                    append(' ').
                    append(encConfig.getEncryptionMethod());
           addNode(encryptionNode, b.toString());
           b.delete(0, b.toString().length());
       }

       // decryption
       DecryptConfigType decConfig = model.getDecryptConfig(component, false);

       if(decConfig != null)
       {
           addNode(encryptionNode,
                    StringUtils.
                    stripMnemonic(WSDataControlArb.getString(WSDataControlArb.DECRYPT_SOAP_MESSAGE)));

       }

       // The group is attached only when at least one of the two configs was found; otherwise it
       // would show as an empty node.
       if(encConfig != null || decConfig != null)
       {
          node.add(encryptionNode);
       }

       JMutableTreeNode signNode =
          new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.MESSAGE_INTEGRITY));
       // A signature config adds a sign leaf and an algorithm leaf. An expiration leaf is added
       // only when a timestamp is present and its expiry is positive, printed as the raw number;
       // an expiry of 0 adds no leaf.
       SignatureConfigType signature = model.getSignatureConfig(component, false);

       if (signature != null)
       {
           // Sign operation body
           addNode(signNode,
                    StringUtils.
                    stripMnemonic(WSDataControlArb.getString(WSDataControlArb.SIGN_SOAP_REQUEST)));

           // Algorithm sub node
           b.append(StringUtils.
                    stripMnemonic(WSDataControlArb.getString(WSDataControlArb.ALOGRITHM))).
                    append(' ').
                    append(signature.getSignatureMethod());
           addNode(signNode, b.toString());
           b.delete(0, b.toString().length());

           // Expires in sub node
           if(signature.getAddTimestamp() != null)
           {
              long expiry =
                  (signature.getAddTimestamp()).getExpiry();

              if(expiry > 0)
              {
                   b.append(StringUtils.
                            stripMnemonic(WSDataControlArb.getString(WSDataControlArb.EXPIRATION_TIME))).
                            append(' ').
                            append(String.valueOf(expiry));
                   addNode(signNode, b.toString());
                   b.delete(0, b.toString().length());
              }
          }
      }

      // verification
      VerifySignatureConfigType verifySignature =
              model.getVerifySignatureConfig(component, false);

      // Verification adds a single leaf to the same integrity node as signing.
      if(verifySignature != null)
      {
           // Verify signature
           addNode(signNode,
                    StringUtils.
                    stripMnemonic(WSDataControlArb.getString(WSDataControlArb.VERIFY_SIGNATURE)));

           if(verifySignature.getVerifyTimestamp() != null){}
       }

       // As with confidentiality, the integrity node is attached only when signing or verification
       // is configured.
       if(signature != null || verifySignature != null)
       {
          node.add(signNode);
       }
    }


    /**
     * Wraps text in a new leaf node and appends it as the last child of parent.
     */
    private void addNode(JMutableTreeNode parent, String text)
    {
        parent.add(new JMutableTreeNode(text));
    }
}
