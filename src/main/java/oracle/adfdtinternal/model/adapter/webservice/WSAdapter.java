package oracle.adfdtinternal.model.adapter.webservice;

import java.net.URL;

import oracle.adf.model.adapter.AbstractAdapter;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WSDCWizard;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.webservices.model.WebServiceNode;
import oracle.jdevimpl.webservices.deploy.WebServicesFolder;

/**
 * Design-time adapter that creates Web Service Data Controls.
 *
 */
public class WSAdapter extends AbstractAdapter
{
  private WSDefinition mDefinition;
  private Context mJdevCtx;
  private URL mWSDLURL; // may be null
  /**
   * Construct an instance of this type.
   */
  public WSAdapter()
  {
    initFields();
  }

  /**
   * Initialize any instance data. In this case, everything is initialized to
   * null.
   */
  private void initFields()
  {
    mDefinition = null;
    mJdevCtx = null;
    mWSDLURL = null;
  }
   
  /**
   * Reads the WSDL location from the given node, if it is one of the
   * supported types, and creates the Web service definition from it.
   *
   * @param parameters the node the Data Control is created from; may be null.
   * @param context the design-time context.
   */
  public void initialize( Object parameters, DTContext context)
  {
      // A null parameter skips straight to reading the JDeveloper context, so invokeUI then runs
      // the wizard. Any other unsupported type returns early and leaves mJdevCtx null, so invokeUI
      // returns true without a wizard.
      try
      {
          if( parameters != null )
          {
            if (parameters instanceof XMLSourceNode ||
                parameters instanceof WebServiceNode ||
                parameters instanceof WebServicesFolder )
            {
                if( parameters instanceof XMLSourceNode )
                {
                    // The XMLSourceNode is cast to the IDE Node to get its URL.
                    mWSDLURL = ((Node)parameters).getURL();
                }
                else if( parameters instanceof WebServiceNode )
                {
                    mWSDLURL = ((WebServiceNode)parameters).getWebService().getWSDLFile();
                }
                else if( parameters instanceof WebServicesFolder )
                {
                    WebServicesFolder wsFolder = (WebServicesFolder)parameters;
                    mWSDLURL = wsFolder.getJAXRPCModel().getWSDLFileLocation();
                }
                // Create the ADF Web service definition and bind the 
                // JNDI context to it.
                mDefinition = new WSDefinition(mWSDLURL);
                // mWSDLURL can still be null here if the node reports no location.
                mDefinition.bindServiceConnection(
                    DTContext.getInstance().getConnectionContext());
            }
            else
            {
                return; // ignore other types
            }
          }
          // A non-null context here, with no WSDL location, is what makes invokeUI run the wizard.
          mJdevCtx = (Context) context.get( "jdev_context" );
      }
      catch(AdapterException e)
      {
          // tell user error condition
          mDefinition = null;
          MessageDialog.error( null, e.getMessage(), 
                          WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_TITLE), 
                          null );
      }
      catch( Exception e)
      {
          mDefinition = null;
          ExceptionDialog.showExceptionDialog( null, 
                                          e, 
                                          WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_TITLE), 
                                          WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_DESC), 
                                          null);
      }
  }

  /**
   * Runs the wizard only when a JDeveloper context exists and no WSDL location came from the
   * parameters; otherwise returns true and keeps whatever initialize built. Cancelling returns
   * false, and any exception returns false without telling the user.
   */
  public boolean invokeUI()
  {
    try
    {
        // ok, only invoke the wizard if the mWSDLURL is null
        if( mJdevCtx != null && mWSDLURL == null )
        {
            Wizard wizard = new Wizard();
            WSDCWizard dcWizard = new WSDCWizard(wizard);
            if( dcWizard.runWizard() )
            {
                mDefinition = dcWizard.getDCDefinition();
                return true;
            }
            return false;
        }
        return true;
    } 
    catch( Exception e )
    {
      return false;
    }    
  }
  
  /**
   * Get the DC Definition for this DC.
   *
   * @return AbstractDefinition
   */
  public AbstractDefinition getDefinition()
  {
    return mDefinition;
  }
  
  /**
   * @return a boolean indicating whether a DC can be created for the
   * given parameters object.
   */
  public boolean canCreateDataControl(Object parameters)
  {
      // Accepts the same three kinds that initialize reads a WSDL location from.
      if( parameters instanceof XMLSourceNode ||
          parameters instanceof WebServiceNode ||
          parameters instanceof WebServicesFolder )
      {
          return true;
      }
      return false;
  }


  /**
   * Adds the Web Service Data Control library to the project.
   * 
   * @param definition being used by the Data Control to be created.
   * @param dtContext the design-time context holding the JDeveloper context.
   */
  public void configureClientProject(Object definition, DTContext dtContext)
  {
    // Acts only for a WSDefinition whose design-time context holds a JDeveloper context. The
    // library is added by its display name.
    if( definition instanceof WSDefinition )
    {
        Context projCtx = (Context) dtContext.get( "jdev_context" );
        if( projCtx != null )
        {
           JProjectLibraries libraryHandler = 
               JProjectLibraries.getInstance( projCtx.getProject() );  
           libraryHandler.addLibrary( "Web Service Data Control" );      
        }

    }
  }
}
