/*
 * Runs a multi-page wizard that collects a data control name, a source connection, query parameter
 * values and a data format, then produces an AbstractDefinition for the caller. Each page has a
 * validate listener that checks its input, shows an error and cancels the page change on failure,
 * and passes values forward into later panels through their setters. Page one decides whether the
 * connection and parameter pages are enabled; page two test-opens a new connection; page three
 * builds the parameter map; page four fetches and checks the source and stores the definition in
 * mDCDef. wizardFinished tests the connection again and binds a new one into the design-time
 * connection context. Callers construct the object, call runWizard, then read getDCDefinition.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.dataformat.xml.SchemaParser;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.csv.URLCSVSrcInfoPanel;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.adapter.url.xml.URLXMLSrcInfoPanel;
import oracle.adfinternal.model.adapter.url.SmartURL;
import oracle.adfinternal.model.adapter.utils.Utility;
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
import oracle.ide.wizard.WizardWelcomePage;
import oracle.xml.parser.schema.XMLSchema;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

/**
 * URL Data Control Wizard Dialog.
 */
public class URLDCWizard implements WizardListener {

    /**
     * Wizard that owns the pages and fires the listener callbacks; runWizard sets it to null once
     * the dialog returns, so one instance runs the wizard once.
     */
    private BaseWizard mBaseWiz;
    
    /**
     * Panels hold the user's input; the validate listeners move data between them, for example the
     * type panel receives the name, query and connection from pages one and two.
     */
    private URLDataTypePanel mUrlTypePanel;
    private URLDataSourcePanel mUrlSourcePanel;
    private URLConnectionPanel mUrlConnPanel;
    private URLParamPanel mUrlParamPanel;
    private URLFinishPanel mFinishPanel;
    private WizardWelcomePage mWelcomePage;
    
    /**
     * Page wrappers around the panels; pages two and three are enabled or disabled at run time
     * depending on the source connection and whether the query has parameters.
     */
    private ImageWizardPage mWizWelcomePage;
    private ImageWizardPage mWizPageOne;
    private ImageWizardPage mWizPageTwo;
    private ImageWizardPage mWizPageThree;
    private ImageWizardPage mWizPageFour;
    private ImageWizardPage mWizPageFinish;
    private ImageIcon mUrlIcon;
    private URLWizardDialog mWizDialog;
    /**
     * Read once in the constructor; while false, the welcome page is installed on the dialog.
     */
    private boolean mReentrant;
    
    // Returned to caller after wizard completes.
    AbstractDefinition mDCDef;
    /**
     * Path of an existing file; when non-null, the connection panel's endpoint is prefilled with
     * "file:" followed by this path.
     */
    private String mLocation;
    /**
     * Passed to the source panel; initFields sets it to true and the constructor then replaces it
     * with the caller's value.
     */
    private boolean mIsFileNew;
    
    /**
     * Initialize fields.
     */
    private void initFields() {
        // Resets every field to a known state; the constructor calls this first, so any field
        // assigned before the call would be overwritten.
        mBaseWiz = null;
        mUrlTypePanel = null;
        mUrlSourcePanel = null;
        mUrlConnPanel = null;
        mUrlParamPanel = null;
        mFinishPanel = null;
        mWelcomePage = null;
        mWizWelcomePage = null;
        mWizPageOne = null;
        mWizPageTwo = null;
        mWizPageThree = null;
        mWizPageFour = null;
        mWizPageFinish = null;
        // The wizard icon is loaded here because every page below takes its side image from it, so
        // it must be set before any page is built.
        mUrlIcon = (ImageIcon) URLDtRes.getIcon(URLDtRes.WIZARD_ICON);
        mWizDialog = null;
        mReentrant = false;
        // Returned to caller after wizard completes.
        mDCDef = null;
        mIsFileNew = true;
    }
    /**
     * Constructor
     */
    public URLDCWizard(BaseWizard wiz, String connAlias, String location, boolean pIsFileNew) {
        // Must run before the assignments below, both so they are not cleared and so mUrlIcon
        // exists when the pages are created.
        initFields();
        mBaseWiz = wiz;
        mLocation = location;
        mIsFileNew = pIsFileNew;
        
        // Create the wizard panels
        mUrlSourcePanel = new URLDataSourcePanel(connAlias, mLocation, mIsFileNew);
        // Panels are created before the pages that wrap them; the connection panel gets the same
        // alias as the source panel.
        mUrlTypePanel = new URLDataTypePanel();
        mUrlConnPanel = new URLConnectionPanel(connAlias);
        if (mLocation != null) {
            // an existing file: the connection reads it
            mUrlConnPanel.setUrlEndPoint("file:" + mLocation);
        }
        // The parameter panel starts empty; its table is filled later by the page one or page two
        // listener.
        mUrlParamPanel = new URLParamPanel();
        mFinishPanel = new URLFinishPanel();
                
        // Use ImageWizardPage to display dialog inside a wizard
        
        // Use WelcomePage for Welcome Page
        mWelcomePage = new WizardWelcomePage("URL_DATACONTROL_WIZARD"); 
        // The welcome page text comes from the resource bundle, and its wizard page wrapper below
        // gets the shared icon and label.
        mWelcomePage.setTitle(URLDtRes.getString(URLDtRes.WELCOME_TITLE));
        mWelcomePage.setDescription(URLDtRes.getString(URLDtRes.WELCOME_DESCRIPTION));
        
        // The welcome page is not added to mBaseWiz; it reaches the dialog only through
        // setWelcomePage further down.
        mWizWelcomePage = mWelcomePage.getWizardPage();
        mWizWelcomePage.setImage(mUrlIcon.getImage());
        mWizWelcomePage.setLabel(URLDtRes.getString(URLDtRes.WELCOME_LABEL));
        
        // Each page takes the panel, the shared icon image and a resource label, and focuses the
        // panel's default component when shown.
        mWizPageOne = new ImageWizardPage(mUrlSourcePanel, mUrlIcon.getImage(), URLDtRes.getString(URLDtRes.DATASOURCE_LABEL));
        mWizPageOne.setInitialFocus(mUrlSourcePanel.getDefaultComponent());
        
        // Handle NEW HTTP/FILE connection
            mWizPageTwo = new ImageWizardPage(mUrlConnPanel, mUrlIcon.getImage(), URLDtRes.getString(URLDtRes.URLCONNECTION_LABEL));
            // Page two, the connection page, is always added, but whether it is shown depends on
            // setEnabled calls made in runWizard and the page one listener.
            mWizPageTwo.setInitialFocus(mUrlConnPanel.getDefaultComponent());
            // Help topics are tied to each page's content component so the IDE help key opens the
            // matching topic.
            HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageTwo.getContent(), "f1_urladapterconnection_html");
            
        
        mWizPageThree = new ImageWizardPage(mUrlParamPanel, mUrlIcon.getImage(), URLDtRes.getString(URLDtRes.PARAMETER_LABEL));
        mWizPageThree.setInitialFocus(mUrlParamPanel.getDefaultComponent());
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageThree.getContent(), "f1_urladapterparameter_html");
        
        mWizPageFour = new ImageWizardPage(mUrlTypePanel, mUrlIcon.getImage(), URLDtRes.getString(URLDtRes.DATATYPE_LABEL));
        mWizPageFour.setInitialFocus(mUrlTypePanel.getDefaultComponent());
        
        mWizPageFinish = new ImageWizardPage(mFinishPanel, mUrlIcon.getImage(), URLDtRes.getString(URLDtRes.FINISH_LABEL));
        mWizPageFinish.setInitialFocus(mFinishPanel.getDefaultComponent());   
             
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizWelcomePage.getContent(), "f1_urladapterwelcome_html");
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageOne.getContent(), "f1_urladapterdatasource_html");
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageFour.getContent(), "f1_urladapterdatatype_html");
        HelpSystem.getHelpSystem().registerTopic((JComponent)mWizPageFinish.getContent(), "f1_urladapterFinish_html");
        
        // The order of addPage sets the navigation order: source, connection, parameters, data
        // format, summary.
        mBaseWiz.addPage(mWizPageOne);
        mBaseWiz.addPage(mWizPageTwo);
        mBaseWiz.addPage(mWizPageThree);
        mBaseWiz.addPage(mWizPageFour);
        mBaseWiz.addPage(mWizPageFinish);
                        
        // Wrap wizard with dialog class
        mWizDialog = new URLWizardDialog(mBaseWiz, Ide.getMainWindow());
        // The dialog wraps the wizard over the IDE main window and supplies the title, welcome
        // page and finish page.
        mWizDialog.setWizardTitle(URLDtRes.getString(URLDtRes.WIZARD_TITLE));
        
        // mReentrant is false here because initFields cleared it, so the welcome page is
        // installed.
        if (!mReentrant) {
            mWizDialog.setWelcomePage(mWelcomePage);
            mWizDialog.setWelcomeWizardPage(mWelcomePage);
        }
        
        mWizDialog.setIncludesFinishPage(true);
        // The source panel gets a reference to the dialog it is shown in.
        mUrlSourcePanel.setWizardDialog(mWizDialog);
        // Add the validate listeners for wizard page transitions
       
        // 1. DC name/Source type etc.
        mWizPageOne.addWizardValidateListener(new WizardValidateListener() {
            // Runs when the user leaves page one; casting the event to Cancelable and calling
            // cancel keeps the user on the page.
            public void wizardValidatePage(WizardEvent event) {
                // Get the DC name
                String dcName = mUrlSourcePanel.getDCName();
                // A name passes only if it is non-empty, does not start with a digit, and has only
                // letters, digits and underscores.
                if (!checkValidDCName(dcName)) {
                    MessageDialog.error(mUrlSourcePanel, URLDtRes.getString(URLDtRes.INVALID_NAME),
                                        URLDtRes.getString(URLDtRes.DCNAME_MESSAGE), null);
                    ((Cancelable)event).cancel();
                    return;
                } else {
                    // A name already known to the "jdev" MetaDef counts as a duplicate; a null
                    // lookup result means the name is free.
                    AbstractDefinition def = (new MetaDef("jdev")).getDataControlDefinition(dcName);
                    if (def != null) {
                        MessageDialog.error(mUrlSourcePanel, URLDtRes.getString(URLDtRes.DUPLICATE_NAME),
                                            URLDtRes.getString(URLDtRes.DCNAME_MESSAGE), null);
                        ((Cancelable)event).cancel();
                        return;
                    }
                }
                
                // Skip the second page if source connection is not "HTTP or FILE"
                String srcConnection = mUrlSourcePanel.getSrcConnection();
                // Page two is enabled only when the selected connection equals the resource text
                // for a new connection; an empty choice or an existing connection name skips it.
                if (null == srcConnection || 0 == srcConnection.trim().length()) {
                    mWizPageTwo.setEnabled(false);
                } else if (!srcConnection.equals(URLDtRes.getString(URLDtRes.URLCONNECTION_NEW))) {
                    mWizPageTwo.setEnabled(false);
                } else {
                    mWizPageTwo.setEnabled(true);
                }
            
                // Page three stays disabled unless the source query yields a non-empty parameter
                // list; setParamList must come before addTableRows so the table has the names to
                // show.
                mWizPageThree.setEnabled(false);
                String srcQuery = mUrlSourcePanel.getSrcQuery();
                if (!(null == srcQuery || 0 == srcQuery.trim().length())) {
                     List params = Utility.getParamList(srcQuery);
                     if (!params.isEmpty()) {
                         mWizPageThree.setEnabled(true);
                     
                         // Set the parameter list before showing dialog
                         mUrlParamPanel.setParamList(params);
                         mUrlParamPanel.addTableRows();
                     }
                } 
                                 
                //Set the source connection, name and query in TypePanel to be used in subsequent pages
                mUrlTypePanel.setUrlQuery(srcQuery);
                // These values feed page four; if page two runs, it replaces the query with the
                // connection panel's query and the source location with the new connection name.
                mUrlTypePanel.setName(dcName);
                mUrlTypePanel.setSrcLoc(srcConnection);
            }
        });
        
        // 2. HTTP/FILE connection
        mWizPageTwo.addWizardValidateListener(new WizardValidateListener() {
            // Two stages: the first checks that the name is given and not yet bound, the second
            // builds and test-opens the connection. A lookup that throws NameNotFoundException is
            // the normal path here, since it means the name is free; only then is the endpoint
            // checked.
            public void wizardValidatePage(WizardEvent event) {
                try {
                    // Parameter page state is recomputed from the connection panel's query,
                    // replacing what the page one listener set.
                    mWizPageThree.setEnabled(false);
                    String urlQry = mUrlConnPanel.getUrlQuery();
                    mUrlTypePanel.setUrlQuery(urlQry);                    
                    if (!(null == urlQry || 0 == urlQry.trim().length())) {
                        List params = Utility.getParamList(urlQry);
                        if (!params.isEmpty()) {
                            mWizPageThree.setEnabled(true);
                        
                            // Set the parameter list before showing dialog
                            mUrlParamPanel.setParamList(params);
                            mUrlParamPanel.addTableRows();
                        }
                    }
                     
                    // A blank connection name is rejected before the context lookup is attempted.
                    String connName = mUrlConnPanel.getConnName();
                    if (null == connName || 0 == connName.trim().length()) {
                        MessageDialog.error(mUrlConnPanel, URLDtRes.getString(URLDtRes.INVALID_CONNECTION_NAME),
                                            URLDtRes.getString(URLDtRes.CONNECTION_NAME_MESSAGE), null);
                        ((Cancelable)event).cancel();
                        return;
                    }   
                    
                    // Check for duplicate connection name.
                    if (null != (URLConnection)getConnectionCtx().lookup(connName)) {
                        MessageDialog.error(mUrlConnPanel, URLDtRes.getString(URLDtRes.CONNECTION_EXIST),
                                            URLDtRes.getString(URLDtRes.CONNECTION_EXIST_MESSAGE), null);
                        ((Cancelable)event).cancel();
                        return;
                    }                         
                } catch (NameNotFoundException nnf) {
                    // Connection name not found, then proceed.
                    // Check for end point name
                    String endPoint = mUrlConnPanel.getUrlEndPoint();
                    if (null == endPoint || 0 == endPoint.trim().length()) {                
                        MessageDialog.error(mUrlConnPanel, URLDtRes.getString(URLDtRes.INVALID_CONNECTION_ENDPOINT), 
                                            URLDtRes.getString(URLDtRes.CONNECTION_ENDPOINT_MESSAGE), null);
                        ((Cancelable)event).cancel();
                        return;
                    }                                     
                } catch (Exception e) {
                    // Any other failure reaching the connection context is shown with its message
                    // and cancels the page change.
                    MessageDialog.error(mUrlConnPanel, e.getLocalizedMessage(),
                                        URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                    ((Cancelable)event).cancel();
                    return;
                }
                
                // Second stage: build the connection from the panel fields and try it, so a bad
                // endpoint or bad credentials are reported before the user moves on.
                try {
                    String connName = mUrlConnPanel.getConnName();                 
                    String endPoint = mUrlConnPanel.getUrlEndPoint();
                    String uname = mUrlConnPanel.getUserName();
                    String pwd = mUrlConnPanel.getPassword();
                    String realm = mUrlConnPanel.getRealm();
                    String authType = mUrlConnPanel.getConnAuthType();
                    String urlQry = mUrlConnPanel.getUrlQuery();
                    
                    // Set the attributes
                    BasicAttributes attrs = new BasicAttributes();
                    BasicAttribute nameAttr =
                         new BasicAttribute("name", connName);
                    BasicAttribute urlAttr =
                         new BasicAttribute("url", endPoint);
                    attrs.put(nameAttr);
                    attrs.put(urlAttr);
                    
                    // The resource text for basic authentication selects false as the second
                    // constructor argument; any other type selects true. The credentials and the
                    // authentication attribute are added only when both the user name and the
                    // password are non-blank.
                    ChallengeAuthentication auth=null;
                    if (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC))) {
                        auth = new ChallengeAuthentication (realm, false);
                    } else {
                        auth = new ChallengeAuthentication (realm, true);
                    }
                    
                    if (!(uname == null || uname.trim().length() == 0 ||
                          pwd == null || pwd.trim().length() == 0)) {
                        HashMap crds = new HashMap ();
                        crds.put ("username", uname);
                        crds.put ("password", pwd);
                        auth.loadCredentials(crds);
                        attrs.put(new BasicAttribute ("authentication", auth));
                    }
                    
                    // The factory builds a URLConnection from the name, url and optional
                    // authentication attributes; open must succeed before getURL and
                    // getInteraction are used.
                    URLProviderFactory f = new URLProviderFactory ();
                    URLConnection invokeCon = (URLConnection)f.newInstance (attrs, null);
                    invokeCon.open();
                    String path = invokeCon.getURL().getPath();
                    String tmp = path;
                    
                    Object inter = invokeCon.getInteraction ();
                    if (inter instanceof HTTPConnection) {
                        HTTPConnection con = (HTTPConnection)inter;                        
                        // The query is appended only when it has no parameters, because parameter
                        // values are not entered until page three; a query with parameters is left
                        // off and only the bare path is requested.
                        if (!(null == urlQry || 0 == urlQry.trim().length())) {
                            List params = Utility.getParamList(urlQry);
                            if (params.isEmpty()) {
                                tmp = path + urlQry;
                            }
                        }
                        
                        // Any status of 300 or above counts as failure, redirects included; 401
                        // and 404 get their own messages and other codes show the server's reason
                        // line.
                        HTTPResponse invokeResp = con.Get(tmp);
                        
                        int sCode = invokeResp.getStatusCode();
                        if (sCode >= 300) {
                            String errorMsg = null;
                            // Provide more details for authentication or not found.
                            if (sCode == 401) {
                                errorMsg = URLDtRes.getString(URLDtRes.AUTHENTICATION_REQUIRED);
                            } else if (sCode == 404) {
                                errorMsg = URLDtRes.getString(URLDtRes.SOURCE_NOT_FOUND);
                            } else {
                                errorMsg = invokeResp.getReasonLine();
                            }
                            MessageDialog.error(mUrlConnPanel, errorMsg,
                                                URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                            ((Cancelable)event).cancel();
                            return;
                        }
                    } else if (inter instanceof FileInteraction) {
                        // For a file source, opening and then closing the stream is enough to show
                        // that the file can be read.
                        FileInteraction fileInteraction = (FileInteraction)inter;
                        InputStream is = fileInteraction.getInputStream();
                        is.close();
                    }
                    
                    //Set the connection name in the type panel, and the connection
                    //name, endPoint, uname, pwd, realm and authType to be used in finish page

                    mUrlTypePanel.setSrcLoc(connName);
                    // These values are stored only once the connection test has passed; the finish
                    // panel receives them and the type panel now points at the new connection
                    // name.
                    mFinishPanel.setConnInfo(connName, endPoint, uname, pwd, realm, authType);
                } catch (Exception e) {
                    // Any failure while building or testing the connection cancels the move and
                    // reports the exception message.
                    MessageDialog.error(mUrlConnPanel, e.getLocalizedMessage(),
                                        URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);  
                    ((Cancelable)event).cancel();
                    return;                  
                }
            }
        });
        
        // 3. Query String Parameters
        mWizPageThree.addWizardValidateListener(new WizardValidateListener() {
            // Values are matched to parameter names by index, so the value list must be at least
            // as long as the name list. A blank value cancels the move; with no parameters an
            // empty map is stored.
            public void wizardValidatePage(WizardEvent event) {
                ArrayList params = mUrlParamPanel.getParameters();
                ArrayList vals = mUrlParamPanel.getParamsValues();
                Map  prms = new HashMap();
                
                // A null or empty parameter list skips the loop, leaving prms empty.
                if(!(null == params || 0 >= params.size())) {
                    for (int i = 0; i < params.size(); i++) {
                        String val = (String)vals.get(i);
                        if(null ==val || 0 == val.trim().length()) {
                            MessageDialog.error(mUrlParamPanel, URLDtRes.getString(URLDtRes.PARAMETER_VALUE_MESSAGE),
                                                URLDtRes.getString(URLDtRes.PARAMETER_VALUE_MESSAGE_TITLE), null);
                            ((Cancelable)event).cancel();
                            return;
                        }
                        // Set the parameter and its value in panel
                        prms.put(params.get(i), val);
                    }
                }
                // Set the query string parametes in panel
                mUrlParamPanel.setParamsMap(prms);
            }
        });
        
        // 4. Data Source/Format
        mWizPageFour.addWizardValidateListener(new WizardValidateListener() {
            // Builds the definition. CSV flushes the source panel's model directly. XML requires a
            // schema, parses it, gets a connection, fetches the content, optionally applies XSLT
            // and validates it against the schema, then flushes the model. A summary for the
            // finish page is built at the end.
            public void wizardValidatePage(WizardEvent event) {
                
                JPanel srcInfo = mUrlTypePanel.getSrcInfo();
                String srcLoc = mUrlTypePanel.getSrcLoc();
                String name = mUrlTypePanel.getName();
                String urlQuery = mUrlTypePanel.getUrlQuery();
                String type = null;
                Map params = mUrlParamPanel.getParamsMap();
                // Only CSV and XML are handled; for any other format, type stays null and mDCDef
                // is left as it was.
                URLAdapter.DataFormatEnum fmt = mUrlTypePanel.getDataFormat();
                if (fmt.equals(URLAdapter.CSV_TYPE)) {
                    type = "CSV";
                    // The source info panel is cast to the CSV or XML subtype according to the
                    // chosen format.
                    mDCDef = ((URLCSVSrcInfoPanel)srcInfo).flushModel(name, srcLoc, urlQuery, params);
                } else if (fmt.equals(URLAdapter.XML_TYPE)) {
                    type = "XML";
                    String schema = ((URLXMLSrcInfoPanel)srcInfo).getSchemaLoc();
                    String xslt = ((URLXMLSrcInfoPanel)srcInfo).getXSLTLoc();
                    boolean validateXML = ((URLXMLSrcInfoPanel)srcInfo).isValidateXML();
                    // A schema location is required for XML even when validation is turned off.
                    if (null == schema || 0 == schema.trim().length()) {
                        MessageDialog.error(mUrlTypePanel, URLDtRes.getString(URLDtRes.REQUIRED_SCHEMA),
                                            URLDtRes.getString(URLDtRes.REQUIRED_SCHEMA_MESSAGE), null);
                        ((Cancelable)event).cancel();
                        return;
                    }
                    
                    XMLSchema xmlSchema = null;
                    try {
                        // SmartURL opens the schema location. If the stream is null, xmlSchema
                        // stays null and no error is raised here; that case is caught at the
                        // validation step.
                        SmartURL url = new SmartURL(schema);
                        InputStream is = url.openStream();
                        if (is != null) {
                            SchemaParser schemaParser = new SchemaParser();
                            xmlSchema = schemaParser.parse(is);
                            is.close();
                            if (xmlSchema == null) {
                                MessageDialog.error(mUrlTypePanel, URLDtRes.getString(URLDtRes.INVALID_SCHEMA),
                                                    URLDtRes.getString(URLDtRes.INVALID_SCHEMA_MESSAGE), null);
                                ((Cancelable)event).cancel();
                                return;
                            }
                        }
                    } catch (AdapterException aex) {
                        // AdapterException from the schema parser is shown to the user; any other
                        // exception is wrapped and thrown out of the listener, which compiles only
                        // because AdapterException is unchecked, since the method declares no
                        // throws.
                        MessageDialog.error(mUrlTypePanel, aex.getMessage(),
                                            URLDtRes.getString(URLDtRes.INVALID_SCHEMA_MESSAGE), null);
                        ((Cancelable)event).cancel();
                        return;
                    } catch (Exception ex) {
                        AdapterException ae = new AdapterException(ex);
                        throw ae;
                    }
                
                    // The source location names a bound connection for existing connections. A new
                    // connection is bound only in wizardFinished, so its lookup throws
                    // NameNotFoundException and an unbound connection is built from page two's
                    // fields instead.
                    URLConnection invokeCtx = null;
                    try {
                        // Uses the same design-time connection context that getConnectionCtx
                        // returns.
                        Context ctx = DTContext.getInstance().getConnectionContext();
                        invokeCtx = (URLConnection)ctx.lookup(srcLoc);
                    } catch ( NameNotFoundException nf) {
                        // Connection not created yet, then create one
                        String connName = mUrlConnPanel.getConnName();                 
                        String endPoint = mUrlConnPanel.getUrlEndPoint();
                        String uname = mUrlConnPanel.getUserName();
                        String pwd = mUrlConnPanel.getPassword();
                        String realm = mUrlConnPanel.getRealm();
                        String authType = mUrlConnPanel.getConnAuthType();

                        // Set the attributes
                        BasicAttributes attrs = new BasicAttributes();
                        BasicAttribute nameAttr =
                             new BasicAttribute("name", connName);
                        BasicAttribute urlAttr =
                             new BasicAttribute("url", endPoint);
                        attrs.put(nameAttr);
                        attrs.put(urlAttr);
                    
                        ChallengeAuthentication auth=null;
                        if (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC))) {
                            auth = new ChallengeAuthentication (realm, false);
                        } else {
                            auth = new ChallengeAuthentication (realm, true);
                        }
                    
                        if (!(uname == null || uname.trim().length() == 0 ||
                              pwd == null || pwd.trim().length() == 0)) {
                            HashMap crds = new HashMap ();
                            crds.put ("username", uname);
                            crds.put ("password", pwd);
                            auth.loadCredentials(crds);
                            attrs.put(new BasicAttribute ("authentication", auth));
                        }
                    
                        URLProviderFactory f = new URLProviderFactory ();
                        invokeCtx = (URLConnection)f.newInstance (attrs, null);
                    } catch (Exception e) {
                        AdapterException ae = new AdapterException(e);
                        throw ae;                        
                    }
                    
                    // Connection created successfully, continue processing.
                    try {
                        HTTPResponse invokeResp = null;
                        HTTPConnection con = null;
                        InputStream is = null;
                        
                        // Unlike page two, the query here is always appended once its parameters
                        // are filled in from page three's map, so the actual source with values is
                        // fetched.
                        invokeCtx.open();
                        String path = invokeCtx.getURL().getPath();
                        String tmp = path;
                        // A null query requests the bare path.
                        if (null != urlQuery) {
                            String qs = Utility.substituteParamValue(urlQuery,
                                                                     mUrlParamPanel.getParamsMap());
                            tmp = path + qs;
                        }
                        Object inter = invokeCtx.getInteraction ();
                        // For HTTP, the response body becomes the content stream after the status
                        // check; for a file source, the file stream is used.
                        if (inter instanceof HTTPConnection) {
                            con = (HTTPConnection)inter;
                            invokeResp = con.Get(tmp);
                            
                            int sCode = invokeResp.getStatusCode();
                            if (sCode >= 300) {
                                String errorMsg = null;
                                // Provide more details for authentication or not found.
                                if (sCode == 401) {
                                    errorMsg = URLDtRes.getString(URLDtRes.AUTHENTICATION_REQUIRED);
                                } else if (sCode == 404) {
                                    errorMsg = URLDtRes.getString(URLDtRes.SOURCE_NOT_FOUND);
                                } else {
                                    errorMsg = invokeResp.getReasonLine();
                                }
                                MessageDialog.error(mUrlTypePanel, errorMsg,
                                                    URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                                ((Cancelable)event).cancel();
                                return;
                            }
                            
                            is = invokeResp.getInputStream();
                        } else if (inter instanceof FileInteraction) {
                            FileInteraction fileInteraction = (FileInteraction)inter;
                            is = fileInteraction.getInputStream();
                        }
                        
                        // If content was read and validation is requested, validate the xml
                        if (null != is && validateXML) {
                            // Content is checked only when a stream was obtained and the XML panel
                            // asks for validation; otherwise the schema has been parsed but the
                            // content is not checked.
                            XMLDocument xmlDoc = null;
                            
                            // First run the data content against XSLT if provided
                            if (!(null == xslt || 0 == xslt.trim().length())) {
                                // Run XSLT
                                SmartURL url = new SmartURL(xslt);
                                // The stylesheet is compiled from its URL, the content is parsed
                                // to a DOM without whitespace, transformed into a byte buffer, and
                                // that buffer replaces is, so schema validation checks the
                                // transformed output rather than the raw content.
                                InputStream xsltIs = url.openStream();
                                XSLStylesheet xslTemplate = new XSLStylesheet(xsltIs, null);
                                xsltIs.close();
                                
                                BufferedInputStream bis = new BufferedInputStream(is);
                                
                                // Set up the parser
                                DOMParser dp = new DOMParser();
                                dp.setPreserveWhitespace(false);
                                // The standalone attribute is set on this parser before parsing
                                // the source document.
                                dp.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
                                
                                // Parse the XML
                                dp.parse(bis);
                            
                                // get the DOM
                                xmlDoc = dp.getDocument();
                                bis.close();
                            
                                // Set up the processor
                                XSLProcessor xp = new XSLProcessor();
                                
                                // The whole transform result is held in memory; closing a
                                // ByteArrayOutputStream has no effect, so toByteArray before close
                                // is safe in either order.
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                // Process the XSL. 
                                xp.processXSL(xslTemplate, xmlDoc, out);
                                ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
                                
                                out.close();
                                is = in;
                            }
                            // Set up the parser
                            DOMParser domParser = new DOMParser();
                            domParser.setPreserveWhitespace(false);
            
                            // Catches the case where the schema URL gave no stream, which left
                            // xmlSchema null.
                            if (xmlSchema == null) {
                                 MessageDialog.error(mUrlTypePanel, URLDtRes.getString(URLDtRes.INVALID_SCHEMA),
                                                    URLDtRes.getString(URLDtRes.INVALID_SCHEMA_MESSAGE), null);
                                ((Cancelable)event).cancel();
                                return;
                            }
                            // Setting the parsed schema object on the parser makes parse check the
                            // content against it; a parse failure raising XMLParseException is
                            // reported as invalid XML and cancels the move.
                            domParser.setAttribute("oracle.xml.parser.XMLParser.SchemaObject", xmlSchema);
                            domParser.parse(is);
                        }
                        // The connection is closed and released after the content check, both for
                        // a looked-up connection and for one built just for this check.
                        invokeCtx.close();
                        invokeCtx.release();
                    } catch (XMLParseException xe) {
                        MessageDialog.error(mUrlTypePanel, URLDtRes.getString(URLDtRes.INVALID_XML),
                                            URLDtRes.getString(URLDtRes.INVALID_XML_TITLE), null);
                        ((Cancelable)event).cancel();
                        return;
                    } catch (Exception ex) {
                        // Failures other than XML parse errors, such as I/O or transform errors,
                        // are wrapped in AdapterException and thrown.
                        AdapterException ae = new AdapterException(ex);
                        throw ae;
                    }
                    
                    // The XML model is flushed only after the schema, connection and optional
                    // validation checks have all passed.
                    mDCDef = ((URLXMLSrcInfoPanel)srcInfo).flushModel(name, srcLoc, urlQuery, params); 
                }
                                 
                // For example, name "Emp", connection "conn1" and type "XML" give three
                // label-value lines, each followed by a blank line: the name label then Emp, the
                // connection label then conn1, the format label then XML.
                StringBuffer sb = new StringBuffer(URLDtRes.getString(URLDtRes.FINISH_DATA_CONTROL_NAME));
                sb.append(" ").append(name).append("\n\n");
                sb.append(URLDtRes.getString(URLDtRes.FINISH_URL_CONNECTION)).append(" ").append(srcLoc).append("\n\n");
                sb.append(URLDtRes.getString(URLDtRes.FINISH_DATA_FORMAT)).append(" ").append(type).append("\n\n");
        
                // The summary goes to the finish panel along with the connection and query, so the
                // last page shows what will be created.
                String desc = sb.toString();
                               
                // Set the DC Name and other info in summary page
                mFinishPanel.initialize(desc, srcLoc, urlQuery);
            }
        });
        
        // Registers this object for finish, cancel and page-change callbacks; validation runs
        // through the per-page listeners added above.
        mBaseWiz.addWizardListener(this);
        // Page one may always advance; its validate listener decides whether the move actually
        // happens.
        mWizPageOne.setCanAdvance(true);
        // Must-finish is set only when the wizard is a Wizard; wizardSelectionChanged casts
        // without this check.
        if (mBaseWiz instanceof Wizard) {
            ((Wizard)mBaseWiz).setMustFinish(true);
        }
    }
    /**
     * No per-page state to apply; values are moved by the validate listeners instead.
     */
    public void wizardApplyState(WizardEvent wizardEvent) {
    }
    
    /**
     * Nothing is undone on cancel; mDCDef keeps whatever page four last stored.
     */
    public void wizardCanceled(WizardEvent wizardEvent) {
    }

    /**
     * Final check before closing. A new connection is rebuilt from the connection panel, tested,
     * bound into the context under its name, and pushed back into the panels. An existing
     * connection is looked up and tested. The outcome is reported through setFinished.
     */
    public void wizardFinished(WizardEvent wizardEvent) {
        boolean ok = true;
        // Finished is set to true first and turned to false on any failure; the last setFinished
        // call decides the result.
        mWizDialog.setFinished(true);
        String srcConn = mUrlSourcePanel.getSrcConnection();
        try {
            if (URLDtRes.getString(URLDtRes.URLCONNECTION_NEW).equals(srcConn)) {
                String connName = mUrlConnPanel.getConnName();                 
                String endPoint = mUrlConnPanel.getUrlEndPoint();
                String uname = mUrlConnPanel.getUserName();
                String pwd = mUrlConnPanel.getPassword();
                String realm = mUrlConnPanel.getRealm();
                String authType = mUrlConnPanel.getConnAuthType();
                String urlQry = mUrlConnPanel.getUrlQuery();
                    
                // Set the attributes
                BasicAttributes attrs = new BasicAttributes();
                BasicAttribute nameAttr =
                     new BasicAttribute("name", connName);
                BasicAttribute urlAttr =
                     new BasicAttribute("url", endPoint);
                attrs.put(nameAttr);
                attrs.put(urlAttr);
                
                // Here the authentication object is created only when both the user name and the
                // password are non-blank, starting with true as the second argument and switching
                // to false for the basic type.
                if (!(uname == null || uname.trim().length() == 0 ||
                      pwd == null || pwd.trim().length() == 0)) {
                    ChallengeAuthentication auth = new ChallengeAuthentication (realm, true);
                    if (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC))) {
                        auth = new ChallengeAuthentication (realm, false);
                    }
                    HashMap crds = new HashMap ();
                    crds.put ("username", uname);
                    crds.put ("password", pwd);
                    auth.loadCredentials(crds);
                    attrs.put(new BasicAttribute ("authentication", auth));
                }
                    
                URLProviderFactory f = new URLProviderFactory ();
                URLConnection invokeCon = (URLConnection)f.newInstance (attrs, null);
                // The connection is opened so it can be tested before binding; the query has its
                // parameter values filled in from page three.
                invokeCon.open();

                // Test the connection programmatically
                String path = invokeCon.getURL().getPath();
                String tmp = path;
                if (null != urlQry) {
                    String qs = Utility.substituteParamValue(urlQry,
                                                             mUrlParamPanel.getParamsMap());
                    tmp = path + qs;
                }
                        
                Object inter = invokeCon.getInteraction ();
                if (inter instanceof HTTPConnection) {
                    HTTPConnection con = (HTTPConnection)inter;                        
                        
                    // Same status handling as pages two and four, but the error is shown on the
                    // finish panel.
                    HTTPResponse invokeResp = con.Get(tmp);
                        
                    int sCode = invokeResp.getStatusCode();
                    if (sCode >= 300) {
                        String errorMsg = null;
                        // Provide more details for authentication or not found.
                        if (sCode == 401) {
                            errorMsg = URLDtRes.getString(URLDtRes.AUTHENTICATION_REQUIRED);
                        } else if (sCode == 404) {
                            errorMsg = URLDtRes.getString(URLDtRes.SOURCE_NOT_FOUND);
                        } else {
                            errorMsg = invokeResp.getReasonLine();
                        }
                        MessageDialog.error(mFinishPanel, errorMsg,
                                            URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                        ok = false;
                        mWizDialog.setFinished(ok);
                        // Returning here on an HTTP failure happens before the bind, so no
                        // connection is stored.
                        return;
                    }
                } else if (inter instanceof FileInteraction) {
                    FileInteraction fileInteraction = (FileInteraction)inter;
                    InputStream is = fileInteraction.getInputStream();
                    is.close();
                }
                
                // Binding under connName makes the connection visible to later lookups; the
                // context is closed right after.
                Context ctx = getConnectionCtx();
                ctx.bind(connName, invokeCon);
                ctx.close();
                
                //Update the connection name in the data source panel
                mUrlSourcePanel.updateSrcConnection(connName);      
                //Update the connection name in Type panel
                mUrlTypePanel.setSrcLoc(connName);     
            } else {
                // User reuses the existing connection or MetaData connection
                Context ctx = getConnectionCtx();
                // For an existing connection, the type panel's source location is the bound name
                // to look up; a missing name throws and lands in the catch below.
                String srcLoc = mUrlTypePanel.getSrcLoc();
                String urlQuery = mUrlTypePanel.getUrlQuery();
                URLConnection invokeCtx = (URLConnection)ctx.lookup(srcLoc);
                invokeCtx.open();

                // Test the connection programmatically
                String path = invokeCtx.getURL().getPath();
                String tmp = path;
                if (null != urlQuery) {
                    String qs = Utility.substituteParamValue(urlQuery,
                                                             mUrlParamPanel.getParamsMap());
                    tmp = path + qs;
                }
                Object inter = invokeCtx.getInteraction ();
                if (inter instanceof HTTPConnection) {
                    HTTPConnection con = (HTTPConnection)inter;                        
                        
                    HTTPResponse invokeResp = con.Get(tmp);
                        
                    int sCode = invokeResp.getStatusCode();
                    if (sCode >= 300) {
                        String errorMsg = null;
                        // Provide more details for authentication or not found.
                        if (sCode == 401) {
                            errorMsg = URLDtRes.getString(URLDtRes.AUTHENTICATION_REQUIRED);
                        } else if (sCode == 404) {
                            errorMsg = URLDtRes.getString(URLDtRes.SOURCE_NOT_FOUND);
                        } else {
                            errorMsg = invokeResp.getReasonLine();
                        }
                        // An HTTP failure clears ok but still falls through to close and release
                        // the connection.
                        MessageDialog.error(mFinishPanel, errorMsg,
                                            URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                        ok = false;
                    }
                } else if (inter instanceof FileInteraction) {
                    FileInteraction fileInteraction = (FileInteraction)inter;
                    InputStream is = fileInteraction.getInputStream();
                    is.close();
                }
                invokeCtx.close();
                invokeCtx.release();
            }
        } catch (Exception e) {
            // Any exception from lookup, open, the request or the bind marks the wizard as not
            // finished and shows the exception message.
            MessageDialog.error(mUrlConnPanel, e.getLocalizedMessage(),
                                URLDtRes.getString(URLDtRes.CONNECTION_EXIST_MESSAGE), null);
            ok = false;
        }
        mWizDialog.setFinished(ok);
    }

    /**
     * Must-finish is cleared only while page four is shown and set on every other page; the
     * unchecked casts assume the wizard is a Wizard.
     */
    public void wizardSelectionChanged(WizardEvent wizardEvent) {
        // Only the data type page clears the must-finish flag
        if((ImageWizardPage)wizardEvent.getPage() == mWizPageFour) {
            ((Wizard)mBaseWiz).setMustFinish(false);
        } else {
            ((Wizard)mBaseWiz).setMustFinish(true);
        }
    }
    
    /**
     * Method to start the wizard dialog
     */
    public boolean runWizard() {       
        // Page two's enabled state is set from the source panel's initial choice before the dialog
        // opens, by the same rule the page one listener applies.
        boolean ok = false;
        String srcConn = mUrlSourcePanel.getSrcConnection();
        
        if (null == srcConn || 0 == srcConn.trim().length()) {
            mWizPageTwo.setEnabled(false);
        } else if (srcConn.equals(URLDtRes.getString(URLDtRes.URLCONNECTION_NEW))) {
            mWizPageTwo.setEnabled(true);
        } else {
            mWizPageTwo.setEnabled(false);
        }
            
        // The dialog's result is returned; afterwards the dialog and wizard references are
        // dropped, so this instance cannot show the wizard again.
        ok = mWizDialog.runDialog();        
        mWizDialog = null;
        mBaseWiz = null;
        return ok;
    }
    
    /**
     * Returns the definition stored by page four, or null if page four never validated with a CSV
     * or XML format.
     */
    public AbstractDefinition getDCDefinition() {
        return mDCDef;
    }
    
    /**
     * Examples: "Emp_1" passes, "_emp" passes since an underscore may lead, "1Emp" fails on the
     * first digit, "Emp-1" fails on the dash, and an empty string fails. Character.isLetterOrDigit
     * also accepts non-ASCII letters and digits.
     */
    private boolean checkValidDCName(String dcName) {
        if (dcName == null || dcName.length() == 0) {
            return false;
        }        
        if (Character.isDigit(dcName.charAt(0))) {
            return false;
        }        
        char c = 0;
        // Each character is checked; underscores are skipped and any other character that is not a
        // letter or digit ends the check with false.
        for (int i = 0; i < dcName.length(); i++) {
             c = dcName.charAt(i);
             if (c != '_') {
                 if (!Character.isLetterOrDigit(c)) { 
                     return false;
                 }
            }
        }        
        return true;
    }
    
    /**
     * Every connection lookup and bind in this class goes through the design-time connection
     * context returned here.
     */
    private Context getConnectionCtx() throws Exception {
        return DTContext.getInstance().getConnectionContext();
    }
}
