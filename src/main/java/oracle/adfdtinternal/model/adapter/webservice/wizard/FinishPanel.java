package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.DataFormat;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.adfinternal.model.adapter.webservice.WSOperation;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.util.IdeUtil;

public class FinishPanel extends WizardPanel {

    private JScrollPane mScrollPane = new JScrollPane();

    private CustomJTree mSummaryTree = new CustomJTree();
    private DefaultTreeModel mTreeModel = new DefaultTreeModel(null);

    public FinishPanel() throws Exception {
        init();
    }

    public boolean validatePanel() {
        return true;
    }

    /**
     * Rebuilds the summary tree on each entry by replacing the root: service, selected ports, each
     * port with its endpoint URL and selected operations, and each operation's response format.
     */
    public void onEntry(AbstractDefinition obj) throws Exception {

        JMutableTreeNode serviceNode, portNode, operationNodes;
        JMutableTreeNode treeNode;

        WSDefinition definition = (WSDefinition)obj;
        StringBuffer strBuff = new StringBuffer();

        QName selectedServiceName = definition.getServiceName();
        WSModel wsModel = definition.getModel();
 
        serviceNode = new JMutableTreeNode(selectedServiceName.getLocalPart());
        mTreeModel.setRoot(serviceNode);

        JMutableTreeNode dcOperation =
            new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.SELECTED_PORTS));
        serviceNode.add(dcOperation);

        // Add operations
        Map dcOperationsMap = definition.getDCOperations();
        for (Object iPortName : dcOperationsMap.keySet()) {

            portNode = new JMutableTreeNode(iPortName);
            dcOperation.add(portNode);

            String endpointURL =
                wsModel.getEndpointURL(selectedServiceName, (String)iPortName);
            // The buffer is reused for every label and emptied before each one.
            strBuff.delete(0,strBuff.toString().length());
            // Label resources carry mnemonic markers for form labels; they are stripped for plain
            // tree text.
            strBuff.append(StringUtils.stripMnemonic(WSDataControlArb.getString(WSDataControlArb.ENDPOINT_URL_LABEL)));
            strBuff.append(' ');
            strBuff.append(endpointURL);
            portNode.add(new JMutableTreeNode(strBuff.toString()));

            operationNodes =
                    new JMutableTreeNode(WSDataControlArb.getString(WSDataControlArb.SELECTED_OPERATIONS));
            portNode.add(operationNodes);

            List wsOperations = (List)dcOperationsMap.get(iPortName);

            for (Iterator operationsIterator = wsOperations.iterator(); operationsIterator.hasNext(); ) {
                WSOperation wsOperation = (WSOperation)operationsIterator.next();

                treeNode = new JMutableTreeNode(wsOperation.getName());
                operationNodes.add(treeNode);

                DataFormat df = wsOperation.getResponseFormat();              
                // Operations without a response format show only their name.
                if(df!=null){
                  strBuff.delete(0,strBuff.toString().length());
                  strBuff.append(WSDataControlArb.getString(WSDataControlArb.FORMAT_PAGE_TITLE));
                  strBuff.append(": ");
                  strBuff.append(df.getFormat());
                  treeNode.add(new JMutableTreeNode(strBuff.toString()));
                  
                  // The XSD URL line appears only when the "ResultTransform" property was set on
                  // the format page.
                  String xsdurl = df.getProperty("ResultTransform");
                  if(xsdurl != null){
                      strBuff.delete(0,strBuff.toString().length());
                      strBuff.append(StringUtils.stripMnemonic(WSDataControlArb.getString(WSDataControlArb.XSDURL_LABEL)));
                      strBuff.append(' ');
                      strBuff.append(xsdurl);
                      treeNode.add(new JMutableTreeNode(strBuff.toString()));   
                  }
                  
                }
             } // end for(operations)            
          
         }     

        mSummaryTree.setRootVisible(true);
        // Expands after the model is fully built so every row is visible.
        IdeUtil.expandAllTreeRows(mSummaryTree);
    }

    public void onExit(AbstractDefinition obj) throws Exception {
    }

    protected void init() throws Exception {

        super.init();

        mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.FINISH_DESC));
        add(mScrollPane,
            new GridBagConstraints(0, 1, 4, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                                   new Insets(2, 5, 2, 5), 340, 215));
        // The tree is placed in the scroll pane's viewport so a large summary can scroll.
        mScrollPane.getViewport().add(mSummaryTree);
        mSummaryTree.setModel(mTreeModel);
    }
}
