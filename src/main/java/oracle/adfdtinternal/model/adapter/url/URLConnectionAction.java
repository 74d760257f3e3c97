/*
 * Lets the user edit an existing URL connection from a menu or toolbar action. When it fires, it
 * shows an EditConnectionPanel in an OK/Cancel/Help dialog and builds connection attributes from
 * the edited values. It then opens the connection and probes its endpoint. If the endpoint is
 * unchanged, or the user confirms the change, it rebinds the connection under connName in the
 * design-time connection context and re-creates the CSV or XML data control registered as dcName.
 * Failures are reported in error dialogs, and nothing is rebound.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;

import oracle.adf.dt.objects.JUDTBean;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.connection.ConnectionException;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Node;

public class URLConnectionAction extends AbstractAction {
    
    
    private void initFields() {
        connName = null;
        dcName = null;
    }
  
    public URLConnectionAction(XmlContext xmlcontext, Node node, String connName, String dcName) {
        super(StringUtils.stripMnemonic(URLDtRes.getString(URLDtRes.EDIT_CONNECTION)));
        initFields();
        defNode = node;
        context = xmlcontext;
        this.connName = connName;
        this.dcName = dcName;
        // The mnemonic key is read from the same unstripped resource string whose stripped form
        // became the label, so the label text and the key always come from one entry.
        int mnemonicKey = StringUtils.getMnemonicKeyCode(URLDtRes.getString(URLDtRes.EDIT_CONNECTION));
        putValue(Action.MNEMONIC_KEY, new Integer(mnemonicKey));
        setEnabled(true);  
    }
    
    public void actionPerformed(ActionEvent event) {
        // The panel is given connName; the values it holds are read only after the dialog closes
        // with OK.
        EditConnectionPanel connPanel = new EditConnectionPanel(connName);
        JEWTDialog jEwtDialog = JEWTDialog.createDialog(Ide.getMainWindow(), URLDtRes.getString(URLDtRes.EDIT_CONNECTION_TITLE),
                                                        JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
        jEwtDialog.setContent(connPanel);
        HelpSystem.getHelpSystem().registerTopic((JComponent)jEwtDialog.getContent(), "f1_editurlconnection_html");
             
        // runDialog returns true only for OK, so Cancel leaves the existing binding untouched.
        if(jEwtDialog.runDialog()) {
            try {
                 //get connection details
                String oldURLEndPoint = connPanel.getOldEndPoint();
                String urlEndPoint = connPanel.getUrlEndPoint();
                String userName = connPanel.getUserName();
                String passwd = connPanel.getPassword();
                String realm = connPanel.getRealm();
                String authType = connPanel.getConnAuthType();
                
                //set up the connection attributes for connection binding
                BasicAttributes connAttrs = new BasicAttributes();
                // The attributes reuse the existing connection name, so the rebuilt connection
                // replaces the old binding instead of adding a new name.
                BasicAttribute connNameAttr = new BasicAttribute("name", connName);
                BasicAttribute urlAttr = new BasicAttribute("url", urlEndPoint);
                connAttrs.put(connNameAttr);
                connAttrs.put(urlAttr);
                
                // The boolean picks digest (true) or basic (false). Any other selected type, such
                // as none, leaves ca null, so no authentication attribute is added.
                ChallengeAuthentication ca = null;
                //choose the authentication scheme from the selected authentication type
                if (authType.equalsIgnoreCase( URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC))) {
                    ca = new ChallengeAuthentication(realm, false);
                } else if (authType.equalsIgnoreCase( URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST))) {
                    ca = new ChallengeAuthentication(realm, true);
                } 
                // Credentials are attached only when a username and a password are both non-blank
                // and a scheme was chosen. A whitespace-only value counts as blank, but the
                // untrimmed text is what gets stored.
                if (  userName != null && userName.trim().length() != 0 && 
                      passwd != null && passwd.trim().length() != 0) {
                    HashMap creds = new HashMap();
                    creds.put("username", userName);
                    creds.put("password", passwd);
                    if ( ca != null) {
                        ca.loadCredentials(creds);
                        connAttrs.put(new BasicAttribute("authentication", ca));
                    }
                } 
                URLProviderFactory urlFactory = new URLProviderFactory();                  
                URLConnection connObject = (URLConnection ) urlFactory.newInstance(connAttrs, null);
                //open the connection, make sure it is still good
                connObject.open();
                // The path of the connection's URL is the resource that the probe below requests.
                String endPoint = connObject.getURL().getPath();
                //check to see if the endpoint path is good
                Object interaction = connObject.getInteraction();
                // An HTTP interaction fetches the path. A file interaction opens its input stream
                // and closes it again. Either way, a failure to reach the endpoint lands in the
                // catch blocks below.
                if (interaction instanceof HTTPConnection) {
                    //retrieve the resource
                    HTTPResponse resp = ((HTTPConnection) interaction).Get(endPoint);
     
                    // Any status of 300 or above counts as invalid, redirects included (301 fails
                    // as surely as 404). The reason line is shown, the dialog is closed, and the
                    // method returns before anything is rebound.
                    if ( resp.getStatusCode() >= 300) {
                        MessageDialog.error( connPanel,
                            resp.getReasonLine(), 
                              URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                              null);
                          jEwtDialog.closeDialog(false);
                          return;
                    }
                } else if ( interaction instanceof FileInteraction) {  
                    // get the input stream to see if url endpoint is good
                    ((FileInteraction) interaction).getInputStream().close();
                }
                //if the url endpoint got changed, ask the user before updating the connection
                if ( oldURLEndPoint != null && urlEndPoint != null &&
                     (oldURLEndPoint.equals(urlEndPoint) ||
                     MessageDialog.confirm( connPanel,
                         URLDtRes.getString(URLDtRes.EDIT_CONNECTION_ENDPOINT),
                         URLDtRes.getString(URLDtRes.ENDPOINT_CHANGED),
                         null))) {
                    // This is reached only when both endpoints are non-null and either equal or
                    // confirmed by the user. Because || short-circuits, the confirm prompt appears
                    // only when the endpoint differs. The context is closed right after the
                    // rebind.
                    Context ctx = DTContext.getInstance().getConnectionContext();
                    ctx.rebind( connName, connObject);
                    ctx.close();
                    // The definition for dcName is loaded from the "jdev" MetaDef, and only CSV or
                    // XML definitions are re-created. A missing name or any other definition type
                    // is skipped.
                    MetaDef dcs = new MetaDef("jdev");
                    DataControlDefinition dcd = dcs.getDataControlDefinition(dcName);
                    if ( dcd != null) {
                        if ( dcd instanceof CSVDCDef) {
                            dcs.createDataControl((CSVDCDef) dcd);
                        } else if ( dcd instanceof XMLDCDef) {
                            dcs.createDataControl((XMLDCDef) dcd);
                        }
                    }                  
                }
            } catch (NamingException ne) {
                // The two specific handlers must stay ahead of the catch-all, because a catch of
                // Exception placed first would capture them. A naming failure gets the
                // CONNECTION_EXIST_MESSAGE title, and every other failure gets INVALID_CONNECTION.
                MessageDialog.error( connPanel,
                ne.getLocalizedMessage(), 
                  URLDtRes.getString(URLDtRes.CONNECTION_EXIST_MESSAGE),
                  null);
            } catch (ConnectionException ce) {
                 MessageDialog.error( connPanel,
                 ce.getLocalizedMessage(), 
                   URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                   null);
             
            } catch (Exception e) {   
                MessageDialog.error( connPanel,
                  e.getLocalizedMessage(), 
                    URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                    null);
            }
        }
    }

    XmlContext context;
    Node defNode;
    JUDTBean bean;

    /**
     * connName is the name rebound on success; dcName selects the data control definition to
     * re-create.
     */
    String connName;
    String dcName;
}
