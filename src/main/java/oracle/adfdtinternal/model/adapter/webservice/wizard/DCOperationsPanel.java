package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSOperation;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.bali.share.datatransfer.ObjectTransferable;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.IdeUtil;
import oracle.jdevimpl.webservices.WebServicesArb;

public class DCOperationsPanel extends WizardPanel {
  private CustomJTree mMethodsTree; // Top tree holding web services methods
  private DefaultTreeModel mMethodsTreeModel;
  private CustomJTree mDCOperationsTree; // Bottom tree holding selected web services methods
  private DefaultTreeModel mDCOperationsTreeModel;
  private Shuttle mShuttle;
  private String mServiceName;
  private Icon m_webMethodIcon;

  /**
   * Initilize variables
   */
  private void initFields() {
    mMethodsTree = new CustomJTree();
    mMethodsTreeModel = new DefaultTreeModel(null);
    mDCOperationsTree = new CustomJTree();
    mDCOperationsTreeModel = new DefaultTreeModel(null);
    mShuttle = new Shuttle();
    mServiceName = null;
    m_webMethodIcon = WebServicesArb.getIcon(5);
  }

  /**
   * Create a DCOperationPanel to hold web service method to javadc name mappings
   *
   * @throws Exception
   */
  public DCOperationsPanel() throws Exception {
    super();
    initFields();
    init();
  }

  /**
   * Initialize panel, add Shuttle listener
   *
   * @throws Exception
   */
  protected void init() throws Exception {
    // Allow parent to initialize title and description labels
    super.init();
    mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.DCOPERATIONS_DESC));
    mDCOperationsTree.setModel(null);
    mMethodsTree.setModel(null);
    // set the button display mode
    mShuttle.setButtonDisplayMode(3);
    // add Shuttle listener
    mShuttle.addShuttleListener(new TreeShuttleListener());
    // add Shuttle widget
    add(mShuttle,
        new GridBagConstraints(0,0
                               ,1,1
                               ,1.0, 1.0
                               ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL
                               ,new Insets(33,8,2,5)
                               ,233, 85));
  }

  /**
   * Populates the methods tree with the default operations of the service; the DCOperations
   * tree is cleared only when it belongs to a different service
   *
   * @param pDef a WSDefinition being loaded
   * @throws Exception
   */
  public void onEntry(AbstractDefinition pDef) throws Exception {
    WSDefinition wsDef = (WSDefinition)pDef;
    QName svcQName = wsDef.getServiceName();

    // Remove exisitng trees if transitioning from a different service
    JMutableTreeNode dcOperationsTreeRootNode = (JMutableTreeNode)mDCOperationsTreeModel.getRoot();

    if (dcOperationsTreeRootNode != null) {
      String rootNodeName = dcOperationsTreeRootNode.getModel().getText(); // get tree text

      // Names are compared case-insensitively with the service local part, the same text
      // populateJTree gives the methods root and the shuttle copies to the DC root. Re-entering
      // for the same service therefore keeps the operations already chosen, and only a different
      // service clears them.
      if (!rootNodeName.equalsIgnoreCase(svcQName.getLocalPart())) {
        removeTreeNodes(mDCOperationsTree);
      }
    }
    populateJTree(svcQName.getLocalPart(),wsDef.getDefaultDCOperations(svcQName));
    // New pickers, each wrapping its tree in a fresh scroll pane, are installed on every entry so
    // the shuttle shows the repopulated trees.
    mShuttle.setFromPicker(new TreeItemPicker(mMethodsTree));
    mShuttle.setToPicker(new TreeItemPicker(mDCOperationsTree));
  }

  /**
   * Update the DataControl operations Map
   *
   * @param pDef a WSDefinition being loaded
   * @throws Exception
   */
  public void onExit(AbstractDefinition pDef) throws Exception {
    WSDefinition wsDef = (WSDefinition)pDef;
    wsDef.setDCOperations(getDCOperations());
  }

  /**
   * Method used to filter whether we can proceed to next step
   *
   * @return true if at least one data control operation has been selected
   */
  public boolean validatePanel() {
    TreeModel model = mDCOperationsTreeModel;
    JMutableTreeNode rootNode = (JMutableTreeNode)model.getRoot();

    // No dc operations, do not proceed
    if (rootNode == null) {
      // Select a web service method to proceed
      MessageDialog.error(this,
                          WSDataControlArb.getString(WSDataControlArb.ERR_NO_OPERATION_DESC),
                          WSDataControlArb.getString(WSDataControlArb.ERR_NO_OPERATION_TITLE), // Title
                          null);

      return false;
    }
    return true;
  }

  /**
   * Populate tree with jdev web methods
   *
   * @param rootName
   * @param DCOperations
   */
  public void populateJTree(String rootName,Map DCOperations) {
    // Clear model and update
    mMethodsTree.setModel(null);
    JMutableTreeNode newRootNode = new JMutableTreeNode(rootName);
    newRootNode.removeAllChildren();
    mMethodsTreeModel.setRoot(newRootNode);

    Set keySet = DCOperations.keySet();

    for (Iterator e=keySet.iterator();e.hasNext();) {
      String category = (String)e.next();

      // Categories appear in the key-set iteration order of DCOperations, and each list must hold
      // WSOperation objects.
      newRootNode.add(createSubTree(category,(List)DCOperations.get(category)));
    }

    // set model
    mMethodsTree.setModel(mMethodsTreeModel);

    // select the first row
    mMethodsTree.setSelectionRow(0);
    // set the root node visible in the tree
    mMethodsTree.setRootVisible(true);

    // show all tree nodes
    IdeUtil.expandAllTreeRows(mMethodsTree);
  }

  /**
   * Adds the JDeveloper web methods for the selected WSDL to the TreeModel
   *
   * @param pNode  a JDeveloper category
   * @param pNodeList a list of JDeveloper web methods for this category
   *
   * @return a sub tree
   */
  protected JMutableTreeNode createSubTree(String pNode, List pNodeList) {
    // Create a new tree node with the given label
    JMutableTreeNode subTreeNode = new JMutableTreeNode(pNode);

    for (int i = 0; i < pNodeList.size(); i++) {
      addNode((WSOperation)pNodeList.get(i),subTreeNode);
    }
    return subTreeNode;
  }

  /**
   * Add a node to the Tree
   *
   * @param pObj User object, a WSOperation
   * @param pParentNode The node the new node is added to
   *
   * @return a tree node
   */
  protected JMutableTreeNode addNode(Object pObj,JMutableTreeNode pParentNode) {
    WSOperation operation = (WSOperation)pObj;
    // Create an icon/text tree label
    String methodName = operation.getName();
    JTreeCellData cell = new JTreeCellData(m_webMethodIcon,methodName,false);
    // The WSOperation is kept as the cell's user object. getDCOperations and the copy methods read
    // it back from there.
    cell.setUserObject(pObj);
    // Create the tree node with this data
    JMutableTreeNode node = new JMutableTreeNode(cell);

    pParentNode.add(node);

    return node;
  }

  /**
   * Maps each category of the DCOperations tree to the list of its web service operations
   *
   * @return Map
   */
  private HashMap getDCOperations() {
    // Each category node's text maps to a Vector of the WSOperation user objects stored by
    // addNode. The DC root must exist, which validatePanel checks.
    HashMap retMap = new HashMap();
    TreeModel model = mDCOperationsTreeModel;
    JMutableTreeNode rootNode = (JMutableTreeNode)model.getRoot();

    // get package
    for (int i=0;i<rootNode.getChildCount();i++) {
      Vector methodsList = new Vector();
      JMutableTreeNode treeNode = (JMutableTreeNode)rootNode.getChildAt(i);
      String key = treeNode.getModel().getText();

      // get web methods for each package
      for (int j=0;j<treeNode.getChildCount();j++) {
        JMutableTreeNode methodNode = (JMutableTreeNode)treeNode.getChildAt(j);
        Object userObject;

        userObject = methodNode.getModel().getUserObject();

        methodsList.add(userObject);
      }
      retMap.put(key,methodsList);
    }
    return retMap;
  }

  /**
   * Clears the contents of the source Tree
   *
   * @param sourceTree The tree to be cleared
   */
  private void removeTreeNodes(CustomJTree sourceTree) {
    DefaultTreeModel sourceTreeModel = (DefaultTreeModel)sourceTree.getModel();
    JMutableTreeNode rootNode = (JMutableTreeNode)sourceTreeModel.getRoot();

    for (int i=0;i<sourceTreeModel.getChildCount(rootNode);i++) {
      JMutableTreeNode subTreeNode=(JMutableTreeNode)sourceTreeModel.getChild(rootNode,i);
      // if tree node has children remove them first
      if (subTreeNode.getChildCount() > 0) {
        // Remove child nodes
        subTreeNode.removeAllChildren();
      }
      // Remove sub tree node
      sourceTreeModel.removeNodeFromParent(subTreeNode);
    }
    // A null root leaves the tree empty, which validatePanel and shuttleItemsMoved treat as no
    // operations chosen.
    sourceTreeModel.setRoot(null);
  }

  /**
   * Simple ItemPicker exposing the selected paths of a tree
   */
  private class TreeItemPicker implements ItemPicker {
    private CustomJTree mPickerTree;   // either the top or the bottom tree
    private JScrollPane mPane;
    private DataFlavor mFlavors[];

    private void initFields() {
      mPickerTree = null;
      mPane = null;
      // Items are transferred as TreePath objects. The listener builds the same flavor to read
      // them back.
      DataFlavor[] dflavors = {new DataFlavor(TreePath.class, "javax.swing.tree.TreePath")};
      mFlavors = dflavors;
    }

    public TreeItemPicker(CustomJTree pickerTree) {
      initFields();
      mPickerTree = pickerTree;
      mPane = new JScrollPane(mPickerTree);
    }

    // ItemPicker metods
    public boolean addSelectedItems(Transferable[] trans) {
      // The picker never changes its tree itself. TreeShuttleListener performs every add and
      // remove on the models, so these methods accept and ignore the request.
      return true;
    }

    public void deselectAll() {
      // clear the selected treepath
      mPickerTree.getSelectionModel().setSelectionPath(null);
    }

    public Transferable[] getAllSelectableItems() {
      // The root path stands for all items
      Transferable[] allItems = new Transferable[1];
      // Row 0 is the root, and a root path is read by isRootNodeSelected as the whole tree, so
      // this single item stands for all items.
      Transferable transferable = ObjectTransferable.createTransferable(mPickerTree.getPathForRow(0));

      allItems[0] = transferable;
      return allItems;
    }

    public Component getComponent() {
      return mPane;
    }

    public Transferable[] getSelectedItems() {
      TreePath[] selectedPaths = mPickerTree.getSelectionPaths();
      if (selectedPaths == null) {
        // No selection gives an empty array rather than null.
        return new Transferable[0];
      }
      Transferable[] selectedItems = new Transferable[selectedPaths.length];

      for (int i=0;i<selectedPaths.length;i++) {
        selectedItems[i] = ObjectTransferable.createTransferable(selectedPaths[i]);
      }
      return selectedItems;
    }
    public boolean canAcceptFlavors(DataFlavor[] dfList) {
      return true;
    }
    public void addActionListener(ActionListener actionListener) {}

    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {}

    public DataFlavor[] getSelectionDataFlavors() {
      return mFlavors;
    }

    public boolean isItemSelected() {

      // The DC tree's model is null after it is emptied, so a missing model or root means nothing
      // can be picked.
      if (mPickerTree.getModel() == null ||
          mPickerTree.getModel().getRoot() == null ||
          mPickerTree.getSelectionCount() == 0) {
        return false;
      }
      return true;
    }

    public boolean isSelectableItemPresent() {
      if (mPickerTree.getModel() == null ||
          mPickerTree.getModel().getRoot() == null) {
        return false;
      }
      return true;
    }

    public void removeActionListener(ActionListener actionListener) {}

    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {}

    public void removeAllSelectableItems() {}

    public void removeSelectedItems() {}
  }

  private class TreeShuttleListener implements ShuttleListener {
    public void shuttleItemsMoved(ShuttleEvent shuttleEvent) {

      try {
        Transferable[] trans = shuttleEvent.getItems();
        JMutableTreeNode dcOperationsTreeRootNode = null;
        DataFlavor dataFlavor =
          new DataFlavor(TreePath.class, "javax.swing.tree.TreePath");
        JMutableTreeNode newServiceNode = null;
        JMutableTreeNode methodsTreeRootNode = (JMutableTreeNode)mMethodsTreeModel.getRoot();
        TreePath[] treePathArray = new TreePath[trans.length];

        for (int i=0;i<trans.length;i++) {
          treePathArray[i] = (TreePath)(trans[i].getTransferData(dataFlavor));
        }

        // If root is null create it, named after the methods tree root
        if ((dcOperationsTreeRootNode = (JMutableTreeNode)mDCOperationsTreeModel.getRoot()) == null) {
          // CustomJTree root has not been initialized set root with mServiceName
          mServiceName = methodsTreeRootNode.getModel().getText();
          newServiceNode = new JMutableTreeNode(mServiceName);
          mDCOperationsTreeModel.setRoot(newServiceNode);
        }
        else {
          newServiceNode = (JMutableTreeNode)mDCOperationsTreeModel.getRoot();
        }

        if (mDCOperationsTree.getModel() == null) {
          mDCOperationsTree.setModel(mDCOperationsTreeModel);
        }

        // A selected root stands for every operation, so the whole methods tree replaces the DC
        // tree's categories. Otherwise each selected operation or category is merged in by name.
        if (isRootNodeSelected(treePathArray)) {
          copyTree(methodsTreeRootNode,newServiceNode);
        } else {
          addNodes(newServiceNode,treePathArray);
        }
        // Notify listeners that the model structure was changed
        mDCOperationsTreeModel.reload();
        // select the first row
        mDCOperationsTree.setSelectionRow(0);
        // set the root node visible in the tree
        mDCOperationsTree.setRootVisible(true);
        // show all tree nodes
        IdeUtil.expandAllTreeRows(mDCOperationsTree);
      } catch (Exception e) {
        // Errors are only printed, so a failure partway through can leave the DC tree partly
        // updated.
        e.printStackTrace();
      }
    }

    public void shuttleItemsReordered(ShuttleEvent shuttleEvent) {}

    public void shuttleItemsRemoved(ShuttleEvent shuttleEvent) {
      JMutableTreeNode parentTreeNode;
      JMutableTreeNode dcOperationsTreeRootNode = (JMutableTreeNode)mDCOperationsTreeModel.getRoot();

      // handle selected nodes
      try {
        DataFlavor dataFlavor =
          new DataFlavor(TreePath.class, "javax.swing.tree.TreePath");
        Transferable[] trans = shuttleEvent.getItems();
        TreePath[] treePathArray = new TreePath[trans.length];

        for (int i=0;i<trans.length;i++) {
          treePathArray[i] = (TreePath)(trans[i].getTransferData(dataFlavor));
        }

        if (isRootNodeSelected(treePathArray)) {
          mDCOperationsTreeModel.setRoot(null);
          mDCOperationsTree.setModel(null);
        }
        else {
          for (int i=0;i < treePathArray.length; i++) {
            TreePath treePath = treePathArray[i];
            JMutableTreeNode selectedNode = (JMutableTreeNode)treePath.getLastPathComponent();
            // Get the parent of the selected node, and then remove it
            parentTreeNode = (JMutableTreeNode)selectedNode.getParent();
            // removeNodeFromParent fires its own model events, so removal needs no reload.
            mDCOperationsTreeModel.removeNodeFromParent(selectedNode);
            // Remove the parent node if all of its children have been removed
            if (parentTreeNode != dcOperationsTreeRootNode &&
                parentTreeNode.getParent() != null &&
                (parentTreeNode.getChildCount() == 0)) {
              mDCOperationsTreeModel.removeNodeFromParent(parentTreeNode);
            }
          }
          // Clear tree model if all of its nodes have been removed
          if (dcOperationsTreeRootNode.getChildCount() == 0) {
            mDCOperationsTreeModel.setRoot(null);
            mDCOperationsTree.setModel(null);
          }
          else {
            // select the first row
            mDCOperationsTree.setSelectionRow(0);
            // set the root node visible in the tree
            mDCOperationsTree.setRootVisible(true);
            // show all tree nodes
            IdeUtil.expandAllTreeRows(mDCOperationsTree);
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    private boolean isRootNodeSelected(TreePath treePaths[]) {
      for (int i=0;i<treePaths.length;i++) {
        JMutableTreeNode selectedNode = (JMutableTreeNode)treePaths[i].getLastPathComponent();

        // Any selected root path means the whole tree, however many other paths were selected with
        // it.
        if (selectedNode.isRoot()) {
          return true;
        }
      }
      return false;
    }

    private void copyNodes(JMutableTreeNode fromNode,JMutableTreeNode toNode) {
      // Add child node of subtree to DC Operations model
      JMutableTreeNode subtreeNode = null;

      // fromNode is expected to have at least one child, since the do-while visits the first child
      // before testing for the end.
      subtreeNode = (JMutableTreeNode)fromNode.getFirstChild();
      do {
        if (!childExists(toNode,subtreeNode)) {
          addNode(subtreeNode.getModel().getUserObject(),toNode);
        }
      } while ((subtreeNode = (JMutableTreeNode)subtreeNode.getNextSibling()) != null);
    }

    private void copyTree(JMutableTreeNode fromTree, JMutableTreeNode toTree) {
      // Add child nodes of subtree to DC Operations model
      JMutableTreeNode subtreeNode = null;
      JMutableTreeNode copyTreeNode = null;

      // Clear existing tree
      toTree.removeAllChildren();
      // The children were just removed, so this check only stops duplicate category names within
      // the source from being copied twice.
      subtreeNode = (JMutableTreeNode)fromTree.getFirstChild();
      do {
        if (!childExists(toTree,subtreeNode)) {
          // Copy sub tree together with its nodes
          String treeName = subtreeNode.getModel().getText();
          copyTreeNode = new JMutableTreeNode(treeName);
          copyNodes(subtreeNode,copyTreeNode);
          toTree.add(copyTreeNode);
        }
      } while ((subtreeNode = (JMutableTreeNode)subtreeNode.getNextSibling()) != null);
    }

    private void addNodes(JMutableTreeNode serviceNode, TreePath[] treePathArray) {

      for (int i=0;i<treePathArray.length;i++) {
        TreePath treePath = treePathArray[i];
        JMutableTreeNode selectedNode = (JMutableTreeNode)treePath.getLastPathComponent();
        // A leaf is a single operation. It goes under a category of the same name as its source
        // parent, and that category is created on first use.
        if (selectedNode.isLeaf()) {
          JMutableTreeNode parentTreeNode = (JMutableTreeNode)selectedNode.getParent();
          JMutableTreeNode subtreeNode =  null;

          // Add parent if not existing in tree else get existing tree
          if (!childExists(serviceNode,parentTreeNode)) {
            // add new parent tree
            subtreeNode = new JMutableTreeNode(parentTreeNode.getModel().getText());
            serviceNode.add(subtreeNode);
          }
          else {
            subtreeNode = getChild(serviceNode,parentTreeNode.getModel().getText());
          }
          // If child does not exist for the existing parent, add child
          if (!childExists(subtreeNode,selectedNode)) {
            //leaf node is selected move it to the designated tree
            addNode(selectedNode.getModel().getUserObject(),subtreeNode);
          }
        }
        // else add subtree nodes
        else {
          // A category already present in the DC tree is left as it is, so operations missing from
          // it are not added by selecting the category again.
          if (getChild(serviceNode,selectedNode.getModel().getText()) == null) {
            // Create and add subtree
            String treeName = selectedNode.getModel().getText();
            JMutableTreeNode copyTreeNode = new JMutableTreeNode(treeName);

            serviceNode.add(copyTreeNode);

            // Add child node of subtree to DC Operations model
            copyNodes(selectedNode,copyTreeNode);
          }
        }
      }
    }
    private boolean childExists(JMutableTreeNode parent,JMutableTreeNode child) {

      for (int i=0;i<parent.getChildCount();i++) {
        JMutableTreeNode subtreeNode2 =
          (JMutableTreeNode)parent.getChildAt(i);

        // Matching is by display text, ignoring case, so two operations or categories differing
        // only in case count as one and the second is never copied.
        if (subtreeNode2.getModel().getText().equalsIgnoreCase(child.getModel().getText())) {
          return true;
        }
      }
      return false;
    }
    private JMutableTreeNode getChild(JMutableTreeNode parent,String childNode) {
      for (int i=0;i<parent.getChildCount();i++) {
        JMutableTreeNode subtreeNode2 =
          (JMutableTreeNode)parent.getChildAt(i);

        if (subtreeNode2.getModel().getText().equalsIgnoreCase(childNode)) {
          return subtreeNode2;
        }
      }
      return null;
    }
  }
}
