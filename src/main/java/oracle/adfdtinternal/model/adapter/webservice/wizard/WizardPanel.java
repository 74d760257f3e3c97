/*
 * Abstract base for the wizard's pages. It holds a wrapped description label, the parent dialog
 * and an initialized flag, and it defines the protocol that WSDCWizard drives. On entering a page
 * the wizard sets the dialog and calls onEntry with the current definition. On leaving it calls
 * validatePanel, and then onExit for pages past index 1.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.controls.JWrappedLabel;

public abstract class WizardPanel extends JPanel
{
  /**
   * Create a WizardPanel.
   */
  public WizardPanel()
  {
    super();
    // The label is created here but is not laid out until init runs.
    initFields();
  }

  /**
   * initialization
   */
  protected void init()
    throws Exception
  {
    // Subclasses must call init to install the grid layout and place the label in row 0 before
    // they position their own components on the grid.
    mPanelLayout = new GridBagLayout();

    setLayout(mPanelLayout);
    // The panel is sized to 420 by 300 pixels from the constants below.
    setSize(new Dimension(PANEL_WIDTH, PANEL_HEIGHT));
    
    // The label sits at row 0, spans four grid columns and fills horizontally, with internal
    // padding of 259 by 16 pixels added to its preferred size.
    add(mDescLabel, new GridBagConstraints(0,
                                           0,
                                           4,
                                           1,
                                           1.0,
                                           1.0,
                                           GridBagConstraints.NORTHWEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(5, 8, 0, 0),
                                           259, 16));
  }

  /**
       Initialize all fields possible.
     */
  private void initFields()
  {
    mPanelLayout = null;
    mDescLabel = new JWrappedLabel();
    mParentWizard = null;
    // Starts as false; nothing in this class sets it to true.
    mInitialized = false;
  }
  
  /**
   * Called whenever entering the panel.
   */
  public abstract void onEntry(AbstractDefinition adapterDef)
    throws Exception;
  
  /**
   * Called to validate the panel
   */
  public abstract boolean validatePanel();

  /**
   * Called whenever exiting the panel
   */
  public abstract void onExit(AbstractDefinition adapterDef)
    throws Exception;
  
  /**
    Sets the reference to the parent wizard's dialog
   **/
  public void setParentWizardDialog(WizardDialog dlg)
  {  mParentWizard = dlg;     }

  protected JWrappedLabel mDescLabel;
  private GridBagLayout mPanelLayout;
  
  /**
   * Null until WSDCWizard calls setParentWizardDialog when the page is entered.
   */
  protected WizardDialog mParentWizard;
  protected boolean      mInitialized;

  // various dimension fields
  private static final short PANEL_WIDTH      = 420;
  private static final short PANEL_HEIGHT     = 300;

}
