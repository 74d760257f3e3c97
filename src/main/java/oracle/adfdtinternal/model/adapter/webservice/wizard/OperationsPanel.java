/*
 * Shows a web service's data control operations as a tree in a wizard page and gives subclasses
 * the shared tree, model and service state. onEntry reads the WSDefinition, looks up its Service
 * and calls populateJTree. That builds a root named after the service, one child per map key, and
 * one icon leaf per WSOperation under each key. populatePorts builds the same root but with bare
 * key nodes only. Subclasses react to selection through setTreeSelectionListener and must call
 * init to lay out the label and tree.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSOperation;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.webservices.model.Service;

public abstract class OperationsPanel extends WizardPanel {

    /**
     * One tree and one model live for the whole panel; each populate call swaps in a new root
     * rather than a new model.
     */
    protected CustomJTree mTree;
    protected DefaultTreeModel mModel;
    /**
     * Shared by every operation leaf that addNode creates.
     */
    private Icon m_webMethodIcon;
    public JPanel mContentPanel;
    protected JLabel mMethodsLabel;
    protected List mOperationList;
    protected WSDefinition mDef;
    protected Service mService;

    public OperationsPanel() {
        initFields();
    }

    private void initFields() {
        this.mTree = new CustomJTree();
        this.mModel = new DefaultTreeModel(null);
        this.m_webMethodIcon = WebServicesArb.getIcon(5);
        this.mContentPanel = new JPanel();
        this.mMethodsLabel = new JLabel();
        this.mOperationList = null;
        this.mDef = null;
        this.mService = null;
    }

    /**
     * Runs the base panel setup first, then adds the label and tree to this panel's grid.
     */
    protected void init() throws Exception {
        super.init();

        ResourceUtils.resLabel(mMethodsLabel, mTree,
                               WSDataControlArb.getString(WSDataControlArb.AVAILABLE_METHODS));

        // Lets users select several operation nodes that need not be adjacent or share a parent.
        mTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

        JScrollPane jScrollPane1 = new JScrollPane(mTree);
        jScrollPane1.setViewportBorder(BorderFactory.createLineBorder(new Color(238, 238, 238), 1));

        // Label sits alone at column 0, row 1, with no weight, so it keeps its padded size.
        add(mMethodsLabel,
            new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   new Insets(0, 7, 0, 0), 23, 6));

        // The tree spans two columns and two rows with full weight, so it takes the spare space;
        // the 150 by 215 internal padding sets its minimum size.
        add(jScrollPane1,
            new GridBagConstraints(0, 2, 2, 2, 1.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   new Insets(2, 7, 7, 0), 150, 215));
    }

    /**
     * The definition must be a WSDefinition, or the cast throws; the service is found by the
     * definition's own service name.
     */
    public void onEntry(AbstractDefinition def) throws Exception {
        this.mDef = ((WSDefinition)def);
        this.mService = mDef.getModel().getService(this.mDef.getServiceName());
        populateJTree(mDef.getServiceName(), mDef.getDCOperations());
    }

    /**
     * Keys must be Strings and values Lists of WSOperation, or the casts throw. Children follow
     * the map's key iteration order, and an empty map leaves only the root. The tree is detached
     * while the root is swapped and filled, then reattached.
     */
    public void populateJTree(QName serviceName, Map list) {
        this.mTree.setModel(null);
        JMutableTreeNode root = new JMutableTreeNode(serviceName.getLocalPart());
        root.removeAllChildren();
        this.mModel.setRoot(root);

        Set keySet = list.keySet();
        for (Iterator it = keySet.iterator(); it.hasNext();) {
            String key = (String)it.next();
            JMutableTreeNode subRoot = createSubTree(key, (List)list.get(key));
            root.add(subRoot);
        }

        this.mTree.setModel(this.mModel);
        // Row 0 is the root, so the root becomes the selection, and any registered selection
        // listener is told.
        this.mTree.setSelectionRow(0);
        this.mTree.setRootVisible(true);
        IdeUtil.expandAllTreeRows(this.mTree);
    }

    /**
     * Works like populateJTree, but each key becomes a childless node and the map's values are
     * ignored.
     */
    public void populatePorts(QName serviceName, Map ports) {
        this.mTree.setModel(null);
        JMutableTreeNode root = new JMutableTreeNode(serviceName.getLocalPart());
        root.removeAllChildren();
        this.mModel.setRoot(root);

        Set keySet = ports.keySet();
        for (Iterator it = keySet.iterator(); it.hasNext();) {
            String key = (String)it.next();
            JMutableTreeNode portNode = new JMutableTreeNode(key);
            root.add(portNode);
        }

        this.mTree.setModel(this.mModel);
        this.mTree.setSelectionRow(0);
        this.mTree.setRootVisible(true);
        IdeUtil.expandAllTreeRows(this.mTree);
    }

    public void setTreeSelectionListener(TreeSelectionListener listener) {
        this.mTree.addTreeSelectionListener(listener);
    }

    /**
     * For example, key "A" with a list of three operations gives node "A" with three leaves, in
     * list order.
     */
    protected JMutableTreeNode createSubTree(String key, List subList) {
        JMutableTreeNode subRoot = new JMutableTreeNode(key);

        for (int i = 0; i < subList.size(); i++) {
            Object o = subList.get(i);
            addNode(o, subRoot);
        }

        return subRoot;
    }

    /**
     * Each element must be a WSOperation. The leaf shows the operation's name and keeps the
     * operation as its cell's user object, so selection handlers can reach it.
     */
    protected JMutableTreeNode addNode(Object o, JMutableTreeNode parent) {
        WSOperation method = (WSOperation)o;
        String methodName = method.getName();

        JTreeCellData md = new JTreeCellData(this.m_webMethodIcon, methodName, false);
        md.setUserObject(method);
        JMutableTreeNode newTreeNode = new JMutableTreeNode(md);
        parent.add(newTreeNode);

        return newTreeNode;
    }
}
