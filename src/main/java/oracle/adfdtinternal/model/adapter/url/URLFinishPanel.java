/*
 * Builds the last wizard page: a summary of the data control and a Test button that tries to reach
 * the chosen URL connection and appends the outcome to that summary. initialize must run first
 * with the summary, connection name and query. setConnInfo supplies the end point and credentials
 * used when the named connection is not yet saved in the design-time context. A test first looks
 * the name up in that context; on NameNotFoundException it builds a temporary connection from the
 * setConnInfo values through URLProviderFactory and runs the same checks. HTTP interactions are
 * tested with a GET request, and file interactions by opening an input stream.
 */
package oracle.adfdtinternal.model.adapter.url;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.HashMap;

import javax.naming.NameNotFoundException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.util.ResourceUtils;

public class URLFinishPanel extends JPanel implements ActionListener {
    private JWrappedLabel  mDescLabel;
    private JWrappedLabel  mStatusLabel;
    private JTextArea      mStatusArea;
    
    private JLabel         mFinishLabel;
    private JButton        mTestButton;
    private JScrollPane    mStatusAreaScrollPane;
    /**
     * Summary text; each test restarts the status area from it, so results do not pile up across
     * runs.
     */
    private String         mDCInfo;
    /**
     * Name that is looked up in the connection context; while it is null, pressing Test runs no
     * test.
     */
    private String         mConnectionName;
    private String         mUrlQuery;
    /**
     * Name given to the temporary connection; unlike mConnectionName, it is not looked up.
     */
    private String         mConnName;
    private String         mEndPoint;
    private String         mUserName;
    private String         mPassword;
    private String         mRealm;
    /**
     * Compared case-insensitively with the localized digest label to choose digest over basic
     * challenge authentication.
     */
    private String         mAuthType;
    
    private void initFields() {
        
        mDescLabel            = new JWrappedLabel();
        mStatusLabel          = new JWrappedLabel();
        // Uses the inner subclass, so giving the status area focus selects its whole text.
        mStatusArea           = new extTextArea();
        mFinishLabel          = new JLabel();
        mTestButton           = new JButton();
        mStatusAreaScrollPane = new JScrollPane();
        mDCInfo               = null;
        mConnName             = null;
        mEndPoint             = null;
        mUserName             = null;
        mPassword             = null;
        mRealm                = null;
        mAuthType             = null;
    }

    /**
     * Text Area to handle focus.
     */
    private class extTextArea extends JTextArea {
        extTextArea () {
            super();
            
            addFocusListener(new FocusListener(){
                public void focusGained(FocusEvent evt) {
                    selectAll();
                }
                public void focusLost(FocusEvent evt) {}
            });
        }
    }
    
    public URLFinishPanel() {
        initFields();
        
        try {
            jbInit(); 
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public Component getDefaultComponent() {
       return mTestButton;
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        // The scroll pane is taken out and added back at the end with the same constraints,
        // followed by validate and repaint. The page is therefore laid out again even when
        // mConnectionName is null and only the existing text is shown.
        this.remove(mStatusAreaScrollPane);

        if( mConnectionName != null ) {
            mStatusArea.setText(mDCInfo);
            mStatusArea.append(URLDtRes.getString(URLDtRes.FINISH_TESTSTATUS));
        
            HTTPResponse httpRes  = null;
            HTTPConnection httpConn = null;
            try {
                URLConnection conn = 
                    (URLConnection)(DTContext.getInstance().getConnectionContext().lookup(mConnectionName));
                conn.open();
                // The query is appended directly to the URL path with no separator: path
                // /data/feed.xml and query ?id=5 give GET /data/feed.xml?id=5. Without a query,
                // only the path is requested.
                String path = conn.getURL().getPath();
                String query  = path;
                Object inter  = conn.getInteraction();
                if( inter instanceof HTTPConnection ) {
                    httpConn = (HTTPConnection)inter;
                    if( mUrlQuery != null ) {
                        query  = path + mUrlQuery;
                    }
                    
                    httpRes = httpConn.Get(query);
                    // Any status of 300 or more counts as a failure, so a 302 redirect is reported
                    // the same way as a 404, with the reason line and the response body.
                    if( httpRes.getStatusCode() >= 300 ) {
                        mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTERROR));
                        mStatusArea.append(" ");
                        mStatusArea.append(httpRes.getReasonLine());
                        mStatusArea.append(httpRes.getText());
                    } else {
                        mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTSUCESS));
                    }
                } else if( inter instanceof FileInteraction ) {
                    FileInteraction fileInter = (FileInteraction)inter;
                
                    Object is = fileInter.getInputStream();
                    // For a file interaction, a non-null stream is the only test of success; a
                    // null stream appends nothing.
                    if( is != null ) {
                        mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTSUCESS));
                    }
                }
                
                conn.close();
                conn.release();
            } catch( NameNotFoundException nnEx ) {
                // Connection is created in wizard and not saved in context yet.
                // Create a temporary connection.
                //
                try {
                    // Create attributes.
                    //
                    BasicAttributes attrs = new BasicAttributes();   
                    // The temporary connection is described by name and url attributes, plus an
                    // authentication attribute when credentials are present.
                    BasicAttribute attr    = new BasicAttribute("name", mConnName);
                    BasicAttribute incr    = new BasicAttribute("url", mEndPoint);
                    attrs.put(attr);
                    attrs.put(incr);

                    // Set authentication only if credentials are provided.
                    //
                    if( mUserName != null && mUserName.trim().length() != 0 &&
                        mPassword != null && mPassword.trim().length() != 0 ) {
                        // A second argument of false selects basic authentication; it is replaced
                        // by true when the type matches the digest label.
                        ChallengeAuthentication auth = new ChallengeAuthentication(mRealm, false);
                        if( mAuthType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST)) ) {
                            auth = new ChallengeAuthentication(mRealm, true);
                        }
                        HashMap map = new HashMap();
                        map.put("username", mUserName);
                        map.put("password", mPassword);
                        auth.loadCredentials(map);
                        attr    = new BasicAttribute("authentication", auth);
                        attrs.put(attr);
                    }
            
                    // Create connection.
                    //
                    URLProviderFactory factory = new URLProviderFactory();
                    URLConnection conn = (URLConnection)factory.newInstance(attrs, null);
                    
                    // Test Connection.
                    //
                    conn.open();
                    String path = conn.getURL().getPath();
                    String query  = path;
                    Object inter  = conn.getInteraction();
                    if( inter instanceof HTTPConnection ) {
                        httpConn = (HTTPConnection)inter;
                        if( mUrlQuery != null ) {
                            query  = path + mUrlQuery;
                        }
                        
                        httpRes = httpConn.Get(query);
                        if( httpRes.getStatusCode() >= 300 ) {
                            mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTERROR));
                            mStatusArea.append(" ");
                            mStatusArea.append(httpRes.getReasonLine());
                            mStatusArea.append(httpRes.getText());
                        } else {
                            mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTSUCESS));
                        }
                    } else if( inter instanceof FileInteraction ) {
                        FileInteraction fileInter = (FileInteraction)inter;
                    
                        Object is = fileInter.getInputStream();
                        if( is != null ) {
                            mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTSUCESS));
                        }
                    }
                    
                    conn.close(); 
                } catch( Exception ex ) {
                    // Any failure while building or testing the temporary connection is reported
                    // here, including exceptions thrown by Get.
                    mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTERROR));
                    mStatusArea.append(" ");
                    mStatusArea.append(ex.getLocalizedMessage());
                }
            } catch( Exception ex ) {
                // Any other failure in the lookup or test of the saved connection is reported
                // here; only NameNotFoundException leads to the temporary connection.
                mStatusArea.append( URLDtRes.getString(URLDtRes.URL_TESTERROR));
                mStatusArea.append(" ");
                mStatusArea.append(ex.getLocalizedMessage());
            }
        }
        mStatusAreaScrollPane.getViewport().add(mStatusArea, null);
        this.add(mStatusAreaScrollPane, new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
                                        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                        new Insets(0, 0, 10, 5), 0, 0));
        
        this.validate();
        this.repaint();
        return;
    }
    
    /**
     * Lays out four rows: the description, the status caption, the scrollable status area that
     * takes all spare height, and the Test button at the right.
     */
    private void jbInit() throws Exception {
         this.setLayout(new GridBagLayout());
         mTestButton.addActionListener(this);
         ResourceUtils.resButton(mTestButton, URLDtRes.getString(URLDtRes.FINISH_TESTURL));
         ResourceUtils.resLabel(mFinishLabel, null, URLDtRes.getString(URLDtRes.FINISH_CONCLUSION));
         
         mStatusArea.setEditable(false);
         mStatusAreaScrollPane.getViewport().add(mStatusArea, null);
         mStatusArea.setEditable(false);
         mStatusAreaScrollPane.getViewport().add(mStatusArea, null);
         
         mDescLabel.setText(URLDtRes.getString(URLDtRes.FINISH_TITLE));
         mStatusLabel.setText(URLDtRes.getString(URLDtRes.FINISH_INFO_LABEL));
 
         this.add(mDescLabel, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                new Insets(0, 0, 20, 5), 0, 0));
         this.add(mStatusLabel,  new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
                                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                new Insets(0, 0, 2, 5), 0, 0));
         this.add(mStatusAreaScrollPane,  new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0,
                                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                new Insets(0, 0, 10, 5), 0, 0));
         this.add(mTestButton, new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
                                 GridBagConstraints.EAST, GridBagConstraints.NONE,
                                 new Insets(0, 0, 15, 5), 0, 0));
    }
    
    /**
     * Puts the summary into the status area at once, before any test, and stores the connection
     * name and query that actionPerformed uses.
     */
    public void initialize( String dcInfo, String connName, String urlQuery )
    {         
        mDCInfo = dcInfo;
        mStatusArea.setText(mDCInfo);

        mConnectionName     = connName;
        mUrlQuery                 = urlQuery;
    }
    
    
    /**
     * Only stores the values; actionPerformed reads them only when the named connection is missing
     * from the context.
     */
    public void setConnInfo( String connName, String endPoint, String userName,
                             String password, String realm, String authType )     
    {         
        mConnName     = connName;
        mEndPoint     = endPoint;
        mUserName     = userName;
        mPassword     = password;
        mRealm        = realm;
        mAuthType     = authType;
    }
}
