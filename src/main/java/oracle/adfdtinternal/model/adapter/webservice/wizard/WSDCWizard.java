/*
 * Drives a five-page dialog that builds a web service data control definition. The constructor
 * wraps the name, operations, format, security and finish panels in image pages, registers help
 * topics and a validator, and shows them in an IDE dialog with a welcome page in front. When the
 * page changes, each WizardPanel from index 1 on is given the dialog and the current definition
 * through onEntry. When a page is validated, index 1 creates the WSDefinition, and later pages
 * write into it through onExit. On finish the definition is bound to the design-time connection
 * context, and getDCDefinition returns it, or null after a cancel or a failed bind.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.net.URL;

import javax.naming.Context;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.TitledWizardDialog;
import oracle.ide.wizard.WizardWelcomePage;

public class WSDCWizard implements WizardListener
{
    /**
     * Create a WSDCWizard.
     */
    public WSDCWizard(BaseWizard baseWiz) throws Exception
    {
        super();
        // initFields must run first: it loads the icon that every page built below uses for its
        // image, and it resets mReentrant, which is checked further down.
        initFields();
        mBaseWiz = baseWiz;
        mNamePanel = new DCNamePanel();
        mMethodsPanel = new DCOperationsPanel();
        mSecurityPanel = new SecurityPanel();
        mFormatPanel = new DataFormatPanel();
        mFinishPanel = new FinishPanel();

        // The welcome page is not added to mBaseWiz; it is attached to the dialog below.
        mWelcomePage = new WizardWelcomePage("WS_DATACONTROL_WIZARD");
                mWelcomePage.setTitle(WSDataControlArb.getString(WSDataControlArb.WELCOME_PAGE_TITLE));
        mWelcomePage.setDescription(WSDataControlArb.getString(WSDataControlArb.WIZARD_WELCOME_DESC));
        
        mWizWelcomePage = mWelcomePage.getWizardPage();
        mWizWelcomePage.setImage(icon.getImage());
        mWizWelcomePage.setLabel(WSDataControlArb.getString(WSDataControlArb.WELCOME_PAGE_LABEL));
                
        mWizPageOne = new ImageWizardPage(mNamePanel,
                                          icon.getImage(),
                                          WSDataControlArb.getString(WSDataControlArb.WSDL_PAGE_TITLE));
        mWizPageTwo = new ImageWizardPage(mMethodsPanel,
                                          icon.getImage(),
                                          WSDataControlArb.getString(WSDataControlArb.OPERATIONS_PAGE_TITLE));
        // Page three holds the format panel and page four the security panel, so the indices the
        // listeners see follow this order, not the order in which the panels were created.
        mWizPageThree = new ImageWizardPage(mFormatPanel,
                                            icon.getImage(),
                                            WSDataControlArb.getString(WSDataControlArb.FORMAT_PAGE_TITLE));
        mWizPageFour = new ImageWizardPage(mSecurityPanel,
                                        icon.getImage(),
                                        WSDataControlArb.getString(WSDataControlArb.SECURITY_PAGE_TITLE));
                mWizFinishPage = new ImageWizardPage(mFinishPanel,
                                        icon.getImage(),
                                        WSDataControlArb.getString(WSDataControlArb.FINISH_PAGE_TITLE));

        // Each page content is cast to JComponent and gets its own F1 help topic from the
        // constants at the end of the class.
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizWelcomePage.getContent(), 
                                                  HELP_ID_WELCOME);
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageOne.getContent(), 
                                                  HELP_ID_DEFSPEC);
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageTwo.getContent(), 
                                                  HELP_ID_SEL);
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageThree.getContent(), 
                                                 HELP_ID_FORMAT);
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageFour.getContent(), 
                                                 HELP_ID_AUTH);
                HelpSystem.getHelpSystem().registerTopic((JComponent)mWizFinishPage.getContent(), 
                                                 HELP_ID_FINISH);

        // The order of these addPage calls fixes the page indices that wizardSelectionChanged and
        // the validator branch on.
        mBaseWiz.addPage(mWizPageOne);
        mBaseWiz.addPage(mWizPageTwo);
        mBaseWiz.addPage(mWizPageThree);
        mBaseWiz.addPage(mWizPageFour);
                mBaseWiz.addPage(mWizFinishPage);

        mWizDialog = new TitledWizardDialog(mBaseWiz, Ide.getMainWindow());
                mWizDialog.setWizardTitle(WSDataControlArb.getString(WSDataControlArb.WIZARD_TITLE));
        // initFields sets mReentrant to false and nothing here changes it, so each construction
        // attaches the welcome page.
        if (!mReentrant)
        {
            mWizDialog.setWelcomePage(mWelcomePage);
            mWizDialog.setWelcomeWizardPage(mWelcomePage);
        }

        // One listener instance serves the four data pages. The finish page gets none, so its
        // panel is never validated and never receives onExit.
        DCWizardValidateListener dcWizVal = new DCWizardValidateListener();
        mWizPageOne.addWizardValidateListener(dcWizVal);
        mWizPageTwo.addWizardValidateListener(dcWizVal);
        mWizPageThree.addWizardValidateListener(dcWizVal);
        mWizPageFour.addWizardValidateListener(dcWizVal);

        mBaseWiz.addWizardListener(this);
      
        mWizPageOne.setCanAdvance(true);
      
        // Only a Wizard supports this flag; a plain BaseWizard is left as it is.
        if (mBaseWiz instanceof Wizard)
            ((Wizard)mBaseWiz).setMustFinish(true);
    }  
    
    /**
        @see oracle.bali.ewt.wizard.WizardListener#wizardApplyState(oracle.bali.ewt.wizard.WizardEvent)
    */
    public void wizardApplyState(WizardEvent ev)
    {
    
    }

    /**
        @see oracle.bali.ewt.wizard.WizardListener#wizardCanceled(oracle.bali.ewt.wizard.WizardEvent)
    */
    public void wizardCanceled(WizardEvent event)
    {
        // Dropping the definition makes getDCDefinition return null, so callers can tell a cancel
        // from a finish.
        mDCDef = null;
      
    }

    /**
        @see oracle.bali.ewt.wizard.WizardListener#wizardFinished(oracle.bali.ewt.wizard.WizardEvent)
    */
    public void wizardFinished(WizardEvent event)
    {
        try
        {
            // The definition is bound to whatever connection context DTContext holds when finish
            // is pressed.
            Context serviceConn = DTContext.getInstance().getConnectionContext();
            mDCDef.bindServiceConnection(serviceConn);
        }
        catch (Exception ex)
        {
            MessageDialog.error(mWizDialog, ex.getMessage(), 
                                WSDataControlArb.getString(WSDataControlArb.ERR_FAILED_TITLE), null);
            // Clearing the definition after a failed bind gives callers the same null result as a
            // cancel.
            mDCDef = null;
            return;
        }
    }

    /**
        @see oracle.bali.ewt.wizard.WizardListener#wizardSelectionChanged(oracle.bali.ewt.wizard.WizardEvent)
    */
    public void wizardSelectionChanged(WizardEvent event)
    {
        try
        {
            ImageWizardPage wizPage = (ImageWizardPage)event.getPage();
      
            if (wizPage != null) {
                // For example, on index 0 and on index 1 (the name page) must-finish is set to
                // true; from index 2 (operations) onward it is set to false.
                if(wizPage.getIndex() < 2){
                    ((Wizard)mBaseWiz).setMustFinish(true);
                }
                else{
                    ((Wizard)mBaseWiz).setMustFinish(false);
                }
                // Index 0 is skipped. From index 1 on, the page's interactive area must be a
                // WizardPanel, or the cast throws and the change is canceled below. On the first
                // visit to index 1, mDCDef is still null, because it is built only when that page
                // is validated.
                if (wizPage.getIndex() > 0)
                {
                    WizardPanel panel = 
                        (WizardPanel)wizPage.getInteractiveArea();
            
                    // The dialog reference is set before onEntry on every entry, so it is already
                    // in place while onEntry runs.
                    panel.setParentWizardDialog(mWizDialog);
                    panel.onEntry(mDCDef);
                }
            }       
        }
        catch (Exception ex)
        {
            MessageDialog.error(mWizDialog, ex.getMessage(), 
                                WSDataControlArb.getString(WSDataControlArb.ERR_FAILED_TITLE), null);
            // After the error is shown, canceling the event vetoes the page change.
            Cancelable cancel = (Cancelable)event;
            cancel.cancel();
        }
    }

    /**
     * Run the real Wizard (not the base one)
     */
    public boolean runWizard()
    {
        // The OK result of runDialog is returned only after the dialog has been disposed.
        boolean dialogOk = mWizDialog.runDialog();
        mWizDialog.dispose();
        mWizDialog = null;
        // Both references are cleared, so runWizard can be called only once per instance; the
        // definition is still readable through getDCDefinition.
        mBaseWiz = null;
        return dialogOk;
    }

    /**
     * Null until index 1 has been validated, and null again after a cancel or a failed bind in
     * wizardFinished.
     */
    public WSDefinition getDCDefinition()
    {
        return mDCDef;
    }

    /**
     * An inner class, so it can read mNamePanel and write the outer mDCDef directly.
     */
    private class DCWizardValidateListener implements WizardValidateListener
    {
        /**
         * Validates the current panel; leaving the data source panel
         * (index #1) creates the data control definition, later panels
         * write their settings into it.
         */
        public void wizardValidatePage(WizardEvent event)
        {
            ImageWizardPage wizPage = (ImageWizardPage)event.getPage();
            WizardPanel wizPanel = (WizardPanel)wizPage.getInteractiveArea();

                        try
                        {
                                // A panel that rejects its input vetoes the move. No error dialog
                                // is shown here, unlike on the exception path below.
                                if (!wizPanel.validatePanel())
                                {
                                    Cancelable cancel = (Cancelable)event;
                                    cancel.cancel();
                    return;
                                }
                                // Each validation of index 1 builds a new WSDefinition from the
                                // name panel's WSDL URL, name, service QName and model. This
                                // replaces any earlier definition and discards whatever later
                                // pages had written into it.
                                if (wizPage.getIndex() == 1)
                {
                    URL wsdlURL = mNamePanel.getWSDLURL();
                    String dcName = mNamePanel.getDCName();
                    QName serviceName = mNamePanel.getServiceName();
                    WSModel wsModel = mNamePanel.getModel();
                    mDCDef = new WSDefinition(dcName, wsdlURL, wsModel, serviceName);

                }
                // Index 1 gets no onExit. From index 2 on, each validated page writes its settings
                // into the definition created above.
                if (wizPage.getIndex() > 1)
                {
                    WizardPanel panel = 
                        (WizardPanel)wizPage.getInteractiveArea();
            
                    panel.onExit(mDCDef);
                }               
                        }
                        catch (Exception e)
                        {
                            // Any exception raised while building or updating the definition is
                            // shown with its message, and the page change is canceled.
                            MessageDialog.error(mWizDialog, e.getMessage(), 
                                                WSDataControlArb.getString(WSDataControlArb.ERR_FAILED_TITLE), null);
            Cancelable cancel = (Cancelable)event;
            cancel.cancel();
                        }
                
        }
    }

    /**
       Initialize all fields possible.
     */
    private void initFields()
    {
        mBaseWiz = null;
        mSecurityPanel = null;
        mNamePanel = null;
        mMethodsPanel = null;
        mFormatPanel = null;
        mFinishPanel = null;
        mWelcomePage = null;
        mWizWelcomePage = null;
        mWizPageOne = null;
        mWizPageTwo = null;
        mWizPageThree = null;
        mWizPageFour = null;
                mWizFinishPage = null;
        // Apart from the icon and the false mReentrant flag, every field is only cleared here; the
        // constructor assigns the real values.
        icon = (ImageIcon)WSDataControlArb.getIcon(WSDataControlArb.WIZARD_ICON);
        mWizDialog = null;
        mReentrant = false;
        mDCDef = null;
    }
    private ImageIcon icon;
    /**
     * This field is package-private and shared by the listener methods, the validator and
     * getDCDefinition. It is the single piece of state that the pages build up.
     */
    WSDefinition mDCDef; 
    private boolean mReentrant;
    private SecurityPanel mSecurityPanel;

    private BaseWizard mBaseWiz;
    private DCNamePanel mNamePanel;
    private DCOperationsPanel mMethodsPanel;
    private DataFormatPanel mFormatPanel;
    private FinishPanel     mFinishPanel;
    private WizardWelcomePage mWelcomePage;
    private ImageWizardPage  mWizWelcomePage;
    private ImageWizardPage  mWizPageOne;
    private ImageWizardPage  mWizPageTwo;
    private ImageWizardPage  mWizPageThree;
    private ImageWizardPage  mWizPageFour;
    private ImageWizardPage  mWizFinishPage;
    
    private TitledWizardDialog mWizDialog;
    
    /**
     * One F1 help topic id per page, all registered in the constructor.
     */
    private static final String HELP_ID_WELCOME  = "f1_wsadapterwelcome_html";   
    private static final String HELP_ID_DEFSPEC  = "f1_wsadapterdatasource_html";
    private static final String HELP_ID_SEL      = "f1_wsadapteroperations_html";
    private static final String HELP_ID_FORMAT   = "f1_wsadapterresponseformat_html";
    private static final String HELP_ID_AUTH     = "f1_wsadapterauthentication_html";
    private static final String HELP_ID_FINISH   = "f1_wsadapterfinish_html";
}
