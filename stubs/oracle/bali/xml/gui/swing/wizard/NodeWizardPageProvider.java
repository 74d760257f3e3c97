// Stand-in for Oracle's oracle.bali.xml.gui.swing.wizard.NodeWizardPageProvider: the pages of a wizard that
// edits a node of an XML document.
package oracle.bali.xml.gui.swing.wizard;

import java.beans.PropertyChangeListener;

import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface NodeWizardPageProvider {
  /**
   * Sets the node to edit and makes the pages.
   * @param creation true for a new node
   */
  void setContext(XmlContext context, XmlKey key, Node node, boolean creation);

  int getWizardPageCount();

  WizardPage getWizardPage(int index);

  WizardListener getWizardListener();

  WizardValidateListener getWizardValidateListener();

  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);

  void dispose(boolean cancel);

  String getWizardTitle();

  boolean isFinishPageIncluded();

  WizardPage getWelcomePage();

  boolean getCanFinish();

  boolean isNextEnabled();
}
