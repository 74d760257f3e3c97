/*
 * Builds a security wizard dialog around a WSDefinition: a welcome page followed by
 * authentication, signature, encryption, key store and finish pages, each showing a panel. The
 * object listens to its own wizard, so each time a page is selected its panel's onEntry reads from
 * the shared definition. The nested validate listener checks a page and calls onExit to write back
 * before moving on. Finishing updates the security policy and binds the service connection, while
 * cancelling resets the security model. Construct it, then call runWizard once, which disposes the
 * dialog.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.webservice.wizard.WizardPanel;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.wizard.TitledWizardDialog;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * JDev wizard for web service security settings
 */

// -------------------------------------------------------------------------
public class SecurityWizard implements WizardListener
{
  /**
   * Resets every field to null or false. The constructor calls it first, so mReentrant is false
   * when the welcome page is decided.
   */
  private void initFields()
  {
    this.mBaseWiz = null;
    this.mAuthPanel = null;
    this.mSigPanel = null;
    this.mEncPanel = null;
    this.mKeyStorePanel = null;
    this.mFinishPanel = null;
    this.mWelcomePage = null;
    this.mWizWelcomePage = null;
    this.mWizPageOne = null;
    this.mWizPageTwo = null;
    this.mWizPageThree = null;
    this.mWizPageFour = null;
    this.mWizFinishPage = null;
    this.mWizDialog = null;
    this.mReentrant = false;
    this.mDCDef = null;
  }

  public SecurityWizard( WSDefinition def )
    throws Exception
  {
    this.initFields();
    this.mDCDef = def;

    // There is one panel per step; each is wrapped in an ImageWizardPage below and shares the same
    // side image.
    this.mAuthPanel = new AuthenticationPanel( );
    this.mSigPanel = new SignaturePanel();
    this.mEncPanel = new EncryptionPanel();
    this.mKeyStorePanel = new KeyStorePanel();
    this.mFinishPanel = new FinishPanel();

    ImageIcon wizardImage = (ImageIcon) WSDataControlArb.getIcon( WSDataControlArb.SEC_WIZARD_ICON );

    this.mWelcomePage = new WizardWelcomePage("WS_DATACONTROL_WIZARD");

    this.mWelcomePage.setTitle( WSDataControlArb.getString( WSDataControlArb.SEC_WELCOME_PAGE_TITLE ) );
    this.mWelcomePage.setDescription( WSDataControlArb.getString( WSDataControlArb.SEC_WIZ_WELCOME_DESC ) );
    // The welcome page's underlying wizard page gets the image and label, and its content is what
    // the first help topic is registered on.
    this.mWizWelcomePage = this.mWelcomePage.getWizardPage();
    this.mWizWelcomePage.setImage( wizardImage.getImage() );
    this.mWizWelcomePage.setLabel( WSDataControlArb.getString( WSDataControlArb.WELCOME_PAGE_LABEL ) );

    this.mWizPageOne = new ImageWizardPage( this.mAuthPanel, wizardImage.getImage(), WSDataControlArb.getString( WSDataControlArb.WIZ_AUTH_PANEL_TITLE ) );
    this.mWizPageTwo = new ImageWizardPage( this.mSigPanel, wizardImage.getImage(), WSDataControlArb.getString( WSDataControlArb.WIZ_SIG_PANEL_TITLE ) );
    this.mWizPageThree = new ImageWizardPage( this.mEncPanel, wizardImage.getImage(), WSDataControlArb.getString( WSDataControlArb.WIZ_ENC_PANEL_TITLE ) );
    this.mWizPageFour = new ImageWizardPage( this.mKeyStorePanel, wizardImage.getImage(), WSDataControlArb.getString( WSDataControlArb.WIZ_KEYSTORE_PANEL_TITLE ) );
    this.mWizFinishPage = new ImageWizardPage( this.mFinishPanel, wizardImage.getImage(), WSDataControlArb.getString( WSDataControlArb.FINISH_PAGE_TITLE ) );
     
    // Each page's content is cast to JComponent so a help topic id can be attached to it.
    HelpSystem.getHelpSystem().registerTopic( (JComponent)( this.mWizWelcomePage.getContent()), "f1_wssec_adapterwelcome_html" ); 
    HelpSystem.getHelpSystem().registerTopic( (JComponent)( this.mWizPageOne.getContent()), "f1_wssec_adapterauthentication_html" ); 
    HelpSystem.getHelpSystem().registerTopic( (JComponent)( this.mWizPageTwo.getContent()), "f1_wssec_adaptersignature_html" ); 
    HelpSystem.getHelpSystem().registerTopic( (JComponent)( this.mWizPageThree.getContent()), "f1_wssec_adapterencryption_html" ); 
    HelpSystem.getHelpSystem().registerTopic( (JComponent)( this.mWizPageFour.getContent()), "f1_wssec_adapterkeystore_html" ); 
    HelpSystem.getHelpSystem().registerTopic( (JComponent)( this.mWizFinishPage.getContent()), "f1_wssec_adapterfinish_html" );

    this.mBaseWiz = new Wizard();
    // Page order here fixes the step order: authentication, signature, encryption, key store,
    // finish. The welcome page is not added to the Wizard; it is given to the dialog instead.
    this.mBaseWiz.addPage( this.mWizPageOne );
    this.mBaseWiz.addPage( this.mWizPageTwo );
    this.mBaseWiz.addPage( this.mWizPageThree );
    this.mBaseWiz.addPage( this.mWizPageFour );
    this.mBaseWiz.addPage( this.mWizFinishPage );


    this.mWizDialog = new TitledWizardDialog( this.mBaseWiz, Ide.getMainWindow() );
    this.mWizDialog.setWizardTitle(  WSDataControlArb.getString( WSDataControlArb.SEC_WIZ_TITLE ) );
    // mReentrant is still false from initFields, so in this constructor the welcome page is always
    // installed on the dialog.
    if ( !this.mReentrant )
    {
      this.mWizDialog.setWelcomePage( this.mWelcomePage );
      this.mWizDialog.setWelcomeWizardPage( this.mWelcomePage );
    }
    
    // One shared listener validates the four interactive pages; the finish page gets none, so
    // leaving it is not checked here.
    ConnWizardValidateListener wizValidListener = new ConnWizardValidateListener();
    this.mWizPageOne.addWizardValidateListener( wizValidListener );
    this.mWizPageTwo.addWizardValidateListener( wizValidListener );
    this.mWizPageThree.addWizardValidateListener( wizValidListener );
    this.mWizPageFour.addWizardValidateListener( wizValidListener );

    // set parent wizard in panels
    this.mEncPanel.setParentWizardDialog( this.mWizDialog );
    this.mAuthPanel.setParentWizardDialog( this.mWizDialog );
    this.mSigPanel.setParentWizardDialog( this.mWizDialog );
    this.mKeyStorePanel.setParentWizardDialog( this.mWizDialog );
    
    //set initial state of the interactive panels
    this.mAuthPanel.onEntry( def );

    // Registering this object routes finish, cancel and page-change events to the methods below.
    this.mBaseWiz.addWizardListener( this );
    mWizPageOne.setCanAdvance( true);
    if ( this.mBaseWiz instanceof Wizard )
    {
      ((Wizard)mBaseWiz).setMustFinish(false);
  }
  }

  /**
   * Nothing to apply here.
   */

  public void wizardApplyState( WizardEvent wizardEvent )
  {
  }

  /**
   * called when the Cancel button is clicked in the wizard
   */
  public void wizardCanceled( WizardEvent wizardEvent )
  {
    // cancel previous changes
    this.mDCDef.getSecurityModel().reset();
  }


  /**
   * called when the wizard is finished
   */
  public void wizardFinished( WizardEvent wizardEvent )
  {
    try {
    // The security policy is updated before the service connection is bound through the
    // design-time connection context. A failure in either step shows an error dialog owned by the
    // wizard and does not reach the caller.
    this.mDCDef.getSecurityModel().updatePolicy();

    // make it current
    this.mDCDef.bindServiceConnection(DTContext.getInstance().getConnectionContext());
    } catch ( Exception wizErex ) {
      ExceptionDialog.showExceptionDialog( this.mWizDialog,
          wizErex,
          WSDataControlArb.getString( WSDataControlArb.ERR_SEC_CONFIG_TITLE ),
          WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_DESC ),
          null );
  }
  }

  /**
   * called when the selected wizard page changes
   */
  public void wizardSelectionChanged( WizardEvent wizardEvent )
  {
    try
    {
      // A null page is ignored, and a page at index zero gets no onEntry call.
      ImageWizardPage imgWizardPage = (ImageWizardPage ) wizardEvent.getPage();
      if ( imgWizardPage != null )
      {
        if ( imgWizardPage.getIndex() > 0 )
        {
          WizardPanel wizardPanel = (WizardPanel) imgWizardPage.getInteractiveArea();
          // The parent dialog is set again on each entry, then onEntry loads the panel from the
          // shared definition, so a panel is refreshed from mDCDef each time it is selected.
          wizardPanel.setParentWizardDialog( this.mWizDialog );

          // set current panel state
          wizardPanel.onEntry( this.mDCDef );
        }
      }
    } catch ( Exception wizErex ) {
      // Errors during entry are reported and swallowed here.
      ExceptionDialog.showExceptionDialog( this.mWizDialog,
          wizErex,
          WSDataControlArb.getString( WSDataControlArb.ERR_SEC_CONFIG_TITLE ),
          WSDataControlArb.getString( WSDataControlArb.ERR_FAILED_DESC ),
            null );
    }
  }

  /**
   * Runs the wizard dialog and returns its result
   */

  public boolean runWizard()
  {
    // Returns the dialog's result, then disposes the dialog and clears both references. Since
    // mWizDialog is null afterwards, runWizard may be called only once per instance.
    boolean wizardResult = this.mWizDialog.runDialog();
    this.mWizDialog.dispose();
    this.mWizDialog = null;
    this.mBaseWiz = null;
    return wizardResult;
  }


  // the definition of the control
  private WSDefinition mDCDef;

   // the base wizard
  private BaseWizard mBaseWiz;

  /**
   * The hosting dialog owns error dialogs and is passed to each panel as its parent; it is null
   * after runWizard.
   */
  private TitledWizardDialog mWizDialog;

  // the authentication panel
  private AuthenticationPanel mAuthPanel;
  
   // the signature panel
  private SignaturePanel mSigPanel;
  
  // the encryption panel
  private EncryptionPanel mEncPanel;
  
  // the key store panel
  private KeyStorePanel mKeyStorePanel;
  
  // the end panel
  private FinishPanel mFinishPanel;
  
  // the welcome page
  private WizardWelcomePage mWelcomePage;
  
  // the welcome page
  private ImageWizardPage mWizWelcomePage;

 // the authentication wizard page
  private ImageWizardPage mWizPageOne;
  
  // the signature wizard page
  private ImageWizardPage mWizPageTwo;
  
  // the encryption wizard page
  private ImageWizardPage mWizPageThree;
  
  // the key store wizard page
  private ImageWizardPage mWizPageFour;
  
  // the end the wizard page
  private ImageWizardPage mWizFinishPage;
  
  // reentrant flag
  private boolean mReentrant;

  // -----------------------------------------------------------------------
  class ConnWizardValidateListener implements WizardValidateListener
  {

      /**
       * Runs when a page is validated. For pages above index zero, a failed validatePanel cancels
       * the event, while a passing one calls onExit so the panel writes its values into mDCDef. An
       * exception is shown and also cancels the event.
       */
      public void wizardValidatePage(WizardEvent wizardEvent)
      {
          ImageWizardPage imgWizardPage = (ImageWizardPage)wizardEvent.getPage();
          if(imgWizardPage.getIndex() > 0)
          {
              WizardPanel wizardPanel = (WizardPanel)imgWizardPage.getInteractiveArea();
              try
              {
                  if(!wizardPanel.validatePanel())
                  {
                      ((Cancelable)wizardEvent).cancel();
                  } else
                  {
                      // onExit runs only after validation succeeds, so input that fails
                      // validatePanel is not passed to the definition by this listener.
                      wizardPanel.onExit(mDCDef);
                  }
              }
              catch(Exception exception)
              {
                  ExceptionDialog.showExceptionDialog(SecurityWizard.this.mWizDialog, exception, WSDataControlArb.getString(WSDataControlArb.ERR_SEC_CONFIG_TITLE), WSDataControlArb.getString(WSDataControlArb.ERR_FAILED_DESC), null);
                  ((Cancelable)wizardEvent).cancel();
              }
          }
      }
  }
}
