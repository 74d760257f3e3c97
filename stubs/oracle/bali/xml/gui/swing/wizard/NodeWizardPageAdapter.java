// Stand-in for Oracle's oracle.bali.xml.gui.swing.wizard.NodeWizardPageAdapter: a base for node wizard page
// providers; it keeps the node and validates no page.
package oracle.bali.xml.gui.swing.wizard;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public abstract class NodeWizardPageAdapter implements NodeWizardPageProvider, WizardValidateListener {
  private final PropertyChangeSupport _support = new PropertyChangeSupport(this);
  private XmlContext _context;
  private XmlKey _key;
  private Node _node;
  private boolean _creation;
  private boolean _canFinish;

  public void setContext(XmlContext context, XmlKey key, Node node, boolean creation) {
    _context = context;
    _key = key;
    _node = node;
    _creation = creation;
    initializePages();
  }

  /**
   * Makes the pages for the node set.
   */
  protected abstract void initializePages();

  public XmlContext getContext() {
    return _context;
  }

  public XmlKey getXmlKey() {
    return _key;
  }

  public Node getNode() {
    return _node;
  }

  public boolean isCreation() {
    return _creation;
  }

  public boolean getCanFinish() {
    return _canFinish;
  }

  public void setCanFinish(boolean canFinish) {
    boolean old = _canFinish;
    _canFinish = canFinish;
    _support.firePropertyChange("canFinish", old, canFinish);
  }

  public boolean isNextEnabled() {
    return true;
  }

  public WizardListener getWizardListener() {
    return null;
  }

  public WizardValidateListener getWizardValidateListener() {
    return this;
  }

  public void wizardValidatePage(WizardEvent e) {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    _support.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    _support.removePropertyChangeListener(listener);
  }

  public void dispose(boolean cancel) {
  }

  /**
   * @return "Edit" and the node's name
   */
  public String getWizardTitle() {
    return "Edit " + _node.getNodeName();
  }

  public boolean isFinishPageIncluded() {
    return false;
  }

  public WizardPage getWelcomePage() {
    return null;
  }
}
