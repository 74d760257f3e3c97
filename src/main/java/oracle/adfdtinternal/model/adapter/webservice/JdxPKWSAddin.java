package oracle.adfdtinternal.model.adapter.webservice;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adf.model.adapter.MetaDef;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WSDCWizard;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.Context;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jbo.dt.jdevx.ui.JdxBaseAddin;
import oracle.jbo.dt.system.SysIde;

/**
 * Addin that launches the Web Service Data Control wizard.
 */
public class JdxPKWSAddin extends JdxBaseAddin
{
  /**
   * Cached by getIcon after it is first created.
   */
  private Icon icon;

  /**
   * Initialize all fields to null.
   */
  private void initFields()
  {
    icon = null;
  }
    
  /**
   * Creates the addin.
   */
  public JdxPKWSAddin()
  {
    initFields();
  }

  /**
   * Implementation of the JdxBaseAddin method.
   * @return boolean
   */
  public boolean invoke(Context ctx)
  {
    return invokeDCWizard(ctx);
    
  }
  
  /**
   * 
   * Gets the default icon for the Data Control Selector screen
   * for this addin.
   *
   */
  public Icon getIcon()
  {
    // Built lazily and only once. While SysIde has no instance, this returns null and tries again
    // on the next call.
    if (icon == null && SysIde.getInstance() != null) 
    {
      icon = GraphicsUtils.createImageIcon
        (((ImageIcon)WSDataControlArb.getIcon(WSDataControlArb.WSDC_NEW_GALLERY_ICON)).getImage());
    }
    return icon;
  }

 /**
  * 
  * Gets the description for the addin.
  *
  */
  protected String getDescriptiveText() 
  {
    return WSDataControlArb.getString(WSDataControlArb.ADDIN_DESC_TEXT);
  }

  /**
   * 
   * Gets the name for the Data Control Selector screen.
   *
   */
  public String getShortLabel()
  {
    return WSDataControlArb.getString(WSDataControlArb.DATA_CONTROL_NAME);
  }

  /**
   * Runs the Data Control wizard and creates the data control when the
   * wizard finishes.
   *
   * @param context the IDE context.
   * @return boolean true if the wizard finished and the data control was
   * created.
   */
  private static boolean invokeDCWizard(Context context)
  {
    // Returns true only when the wizard finishes with a definition and the data control is
    // created. Cancelling, or finishing without a definition, returns false.
    Wizard wiz = new Wizard();
    try
    {
      WSDCWizard dcWizard = new WSDCWizard(wiz);
      MetaDef metaDef = new MetaDef("jdev");
      
      if( dcWizard.runWizard() && dcWizard.getDCDefinition() != null )
      {
          metaDef.createDataControl(dcWizard.getDCDefinition());
          return true;
      }
    } 
    catch( Exception e )
    {
      // Failures in the wizard or in creating the data control are shown in a dialog and end with
      // false.
      ExceptionDialog.showExceptionDialog( null, e, WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_TITLE),
                                           WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_DESC), null);
    }
    return false;
  }


}
