package oracle.adfdtinternal.model.adapter.url;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.adf.model.adapter.MetaDef;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.Context;
import oracle.ide.util.GraphicsUtils;
import oracle.jbo.dt.jdevx.ui.JdxBaseAddin;
import oracle.jbo.dt.system.SysIde;

/**
 * Addin that runs the URL data control wizard.
 */
public class JdxPKURLAddin extends JdxBaseAddin
{
  // Data Members
  private Icon icon;

  private void initFields()
  {
    icon = null;
  }

  public JdxPKURLAddin()
  {
    initFields();
  }

  // Public methods

  public boolean invoke(Context context)
  {
    return invokeDCWizard(context);
  }

  public Icon getIcon()
  {
    // Created lazily, and only when the IDE instance exists; otherwise null is returned and
    // creation is retried on the next call.
    if (icon == null && SysIde.getInstance() != null)
    {
      icon = GraphicsUtils.createImageIcon(((ImageIcon)URLDtRes.getIcon(URLDtRes.URLDC_NEW_GALLERY_ICON)).getImage());
    }
    return icon;
  }

  // Protected methods

  protected String getDescriptiveText()
  {
    return URLDtRes.getString(URLDtRes.URL_DATACONTROL_DESC);
  }

  public String getShortLabel()
  {
    return URLDtRes.getString(URLDtRes.URL_DATACONTROL);
  }

  // Private methods

  /**
   * Runs the wizard with the first unused default name and creates the
   * resulting data control.
   */
  private static boolean invokeDCWizard(Context context)
  {
    Wizard wizard = new Wizard();

    String defaultName = "URLDataControl";

    // Numbering starts at 1, so names are tried as URLDataControl1, URLDataControl2 and so on.
    int count = 1;

    String dcName;

    MetaDef metaDef = new MetaDef("jdev");

    // Find the first numbered name without an existing definition
    for (dcName = defaultName + count;
         metaDef.getDataControlDefinition(dcName) != null;
         dcName = defaultName + count)
    {
      count++;
    }

    URLDCWizard urlDCWizard = new URLDCWizard(wizard, dcName, null, true);

    // A cancelled wizard creates nothing and returns false.
    if (urlDCWizard.runWizard())
    {
      try
      {
        metaDef.createDataControl(urlDCWizard.getDCDefinition());
      }
      catch (Exception e)
      {
        // A failed creation is reported only as a false result.
        return false;
      }
      return true;
    }
    return false;

  }
}
