/*
 * Builds the wizard page where the user names a data control and, for a new data control, picks a
 * URL connection and types a query string. The connection names come from the design-time
 * connection context and are listed once while the page is built. Choosing a name looks it up
 * again in that context to show its URL and user name. Choosing the leading new-connection entry
 * clears those labels and disables the query field. Callers read the results through the getters,
 * and updateSrcConnection adds and selects a connection created elsewhere.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.connection.url.AuthenticationScheme;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.ide.controls.GridBagConstraints2;
import oracle.ide.util.ResourceUtils;

public class URLDataSourcePanel extends JPanel implements ItemListener {
    
    /**
     * Bordered box under the combo box that holds the read-only user name and URL labels of the
     * selected connection; jbInit places it only in the new-file layout.
     */
    private JPanel        mConnectionPanel;
    private JLabel        mUserNameLabel;
    /**
     * A label rather than a text field, so the user name is shown but cannot be edited.
     */
    private JLabel        mUserNameField;
    private JLabel        mUrlLabel;
    private JLabel        mUrlField;
    
    private JLabel     mDCNameLabel;  
    private JTextField mDCNameField;
    private JLabel     mURLQueryLabel;
    /**
     * Query text; disabled until a saved connection is chosen in a new file, and enabled with
     * mSrcLoc as its text for an existing file.
     */
    private JTextField mQueryField;
    private JLabel     mConnectionLabel;
    /**
     * Its first item is the localized new-connection text, and saved connection names follow in
     * the order the context lists them.
     */
    private JComboBox  mURLConnName;
    private Dialog     mWizDlg;
    
    /**
     * Stays empty when the constructor receives null, so the name field starts blank.
     */
    private String     mDefaultDCName = "";

    /**
     * Text put into the query field when the page edits an existing file; the new-file layout does
     * not use it.
     */
    private String     mSrcLoc;

    /**
     * Chooses between the two layouts that jbInit builds.
     */
    private boolean    mIsFileNew = false;
    
    /**
     * Creates every component before jbInit lays them out; the constructor calls it first so that
     * no field is null during layout.
     */
    private void initFields() {
        
        mConnectionPanel = new JPanel();
        mUserNameLabel   = new JLabel();
        mUserNameField   = new JLabel();
        mUrlLabel        = new JLabel();
        mUrlField        = new JLabel();
    
        mDCNameLabel     = new JLabel();
        mDCNameField     = new JTextField();
        mURLQueryLabel   = new JLabel();
        mQueryField      = new JTextField();
        mConnectionLabel = new JLabel();
        mURLConnName     = new JComboBox();
        mDefaultDCName   = "";
        mIsFileNew       = false;
    }

    /**
     * The arguments must be stored before jbInit runs, because it reads mDefaultDCName, mIsFileNew
     * and mSrcLoc to fill the fields and choose the layout.
     */
    public URLDataSourcePanel(String defaultDCName, String srcLoc, boolean isNew) {
        initFields();
        
        try {
            if( defaultDCName != null ) {
                mDefaultDCName = defaultDCName;
            }

            mIsFileNew = isNew;
            mSrcLoc = srcLoc;
            jbInit(); 
        } catch (Exception e) {}
    }
    
    public Component getDefaultComponent() {
       return mDCNameField;
    }
    
    public String getDCName() {
        return mDCNameField.getText();
    }
    
    public String getSrcQuery() {
        return mQueryField.getText();
    }
    
    /**
     * Returns the selected entry: the localized new-connection text itself when that entry is
     * chosen, or null when the combo box is empty.
     */
    public String getSrcConnection() {
        return (String)mURLConnName.getSelectedItem();
    }
    
    /**
     * Appends the name and selects it; the selection change fires itemStateChanged, which looks
     * the name up in the connection context, so a failed lookup propagates out of the listener. A
     * name already in the list is added a second time.
     */
    public void updateSrcConnection( String connName ) {
        mURLConnName.addItem(connName);
        mURLConnName.setSelectedItem(connName);
    }

    public void setWizardDialog(Dialog wizDialog) {
        mWizDlg = wizDialog;
    }
    
    /*
     * This method is invoked for selecting URL connection
     * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
     */
    public void itemStateChanged(ItemEvent evt) {
        // Runs for both the deselect and the select event of one change; each run reads the
        // current selection, so both runs produce the same display.
        try {
            String connName = (String)mURLConnName.getSelectedItem();
            // The new-connection entry has no saved connection to look up, so the labels are
            // cleared and the query cannot be typed.
            if( connName.equals(URLDtRes.getString(URLDtRes.URLCONNECTION_NEW))) {
                mUserNameField.setText("");
                mUrlField.setText("");
                mQueryField.setEnabled(false);
                
            } else { 
                mQueryField.setEnabled(true);
                
                // Get userName and URL Name.
                //
                URLConnection conn = (URLConnection)(DTContext.getInstance().getConnectionContext().lookup(connName));
                URL url = conn.getURL();
                String userName = null;
                mUserNameField.setText( (userName != null ? userName : ""));
                
                String urlName =  url.toString();
                mUrlField.setText( (urlName != null ? urlName : ""));
                
                AuthenticationScheme authScheme = conn.getAuthenticationScheme();
                // Without an authentication scheme the user name label stays empty; with one, the
                // label shows the credentials map's "username" entry, which may be null.
                if( authScheme != null ) {
                    Map credentials = authScheme.getCredentials();
                    String username = (String)credentials.get("username");
                    mUserNameField.setText(username);
                }
            }
            
            // Adding components that are already in this panel moves them to these constraints,
            // which match rows 3 and 4 of the new-file layout; validate and repaint then lay the
            // page out again.
            this.add(mConnectionPanel, new GridBagConstraints(1, 3, 1, 1, 1.0,
                                    0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH,
                                    new Insets(5, 0, 5, 5), 0, 0));
            this.add(mQueryField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.CENTER,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(5, 0, 0, 5), 0, 0));
            
            this.validate();
            this.repaint();
        } catch (Exception e) {
            // Checked lookup exceptions leave unwrapped through rethrow, because itemStateChanged
            // cannot declare them; the throw keyword only tells the compiler that the method ends
            // here.
            throw rethrow(e);
        }
    }
    
    /**
     * Builds the connection box, fills the combo box, then lays out one of two grids. For a new
     * file, rows 0 to 6 hold the description, name, connection combo, connection box, query,
     * parameter tip and a filler. For an existing file, rows 0 to 3 hold the description, name,
     * query and a filler.
     */
    private void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
        mUserNameLabel.setText(URLDtRes.getString(URLDtRes.LABEL_USERNAME));
        mUrlLabel.setText(URLDtRes.getString(URLDtRes.LABEL_URL));
        
        mConnectionPanel.setBackground(SystemColor.control);
        mConnectionPanel.setBorder(BorderFactory.createEtchedBorder());
        mConnectionPanel.setLayout(new GridBagLayout());
        mConnectionPanel.add(mUserNameLabel,
                             new GridBagConstraints2(0, 0, 1, 1, 0, 0,
                                                   GridBagConstraints2.WEST,
                                                   GridBagConstraints2.HORIZONTAL,
                                                   new Insets(5, 5, 5, 5), 0,
                                                   0));
        mConnectionPanel.add(mUserNameField,
                             new GridBagConstraints2(1, 0, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints2.EAST,
                                                   GridBagConstraints2.HORIZONTAL,
                                                   new Insets(5, 5, 5, 5), 0,
                                                   0));
        mConnectionPanel.add(mUrlLabel,
                             new GridBagConstraints2(0, 1, 1, 1, 0, 0,
                                                   GridBagConstraints2.WEST,
                                                   GridBagConstraints2.HORIZONTAL,
                                                   new Insets(5, 5, 5, 5), 0,
                                                   0));
        mConnectionPanel.add(mUrlField,
                             new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints2.EAST,
                                                   GridBagConstraints2.HORIZONTAL,
                                                   new Insets(5, 5, 5, 5), 0,
                                                   0));

        // The list is filled before the listener below is registered, so the selection made by the
        // first addItem does not run itemStateChanged during construction.
        getConnectionNames();
        // Disabled because the new-connection entry starts out selected; the existing-file branch
        // enables it again.
        mQueryField.setEnabled(false);
        
        mDCNameField.setText(mDefaultDCName);
        mURLConnName.addItemListener(this);
        ResourceUtils.resLabel(mDCNameLabel, mDCNameField, URLDtRes.getString(URLDtRes.DATACONTROL_NAME));
        ResourceUtils.resLabel(mConnectionLabel, mURLConnName, URLDtRes.getString(URLDtRes.CONNECTION_LABEL));
        ResourceUtils.resLabel(mURLQueryLabel, mQueryField, URLDtRes.getString(URLDtRes.CONNECTION_QUERY));
       
        this.add(new JLabel( "<html>"+URLDtRes.getString(URLDtRes.DATACONTROL_NAME_DESC)+"</html>"),
                 new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 5, 5), 0, 0));
        this.add(mDCNameLabel,
                 new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 5, 5), 0, 0));
        this.add(mDCNameField,
                 new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 0, 5, 5), 0, 0));
        if( mIsFileNew ) {
            // File is new
            this.add(mConnectionLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 5, 5), 0, 0));
            this.add(mURLConnName,
                    new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                           GridBagConstraints.CENTER,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 0, 5, 5), 0, 0));
            this.add(mConnectionPanel, new GridBagConstraints(1, 3, 1, 1, 1.0,
                                        0.0, GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(5, 0, 5, 5), 0, 0));
            this.add(mURLQueryLabel,
                    new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(5, 0, 0, 5), 0, 0));
            this.add(mQueryField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(5, 0, 0, 5), 0, 0));
            this.add(new JLabel(
                "<html>" + URLDtRes.getString(URLDtRes.PARAMETER_TIP) + "</html>"),
                new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(5, 0, 5, 5), 0, 0));
            // A filler with weighty 1.0 takes all spare height, which keeps the rows above pinned
            // to the top.
            this.add(new JPanel(),
                        new GridBagConstraints(0, 6, 2, 1, 1.0, 1.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(0, 0, 0, 5), 0, 0));
            
        } else {
            // File is existing
            mQueryField.setEnabled(true);
            // For an existing file only the query can be changed; no connection combo box or
            // connection box is shown.
            mQueryField.setText(mSrcLoc);
            this.add(mURLQueryLabel,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                                           GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 0, 5, 5), 0, 0));
            this.add(mQueryField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                             GridBagConstraints.CENTER,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(0, 0, 5, 5), 0, 0));
            this.add(new JPanel(),
                              new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0,
                                                     GridBagConstraints.CENTER,
                                                     GridBagConstraints.BOTH,
                                                     new Insets(0, 0, 5, 5), 0,
                                                     0));
            
        }
    }

    /**
     * Treats the context's provider URL as a file path. Its bindings are listed only when that
     * file exists, and only bindings whose class name is one of the two URL connection classes are
     * added. When the file is missing, only the new-connection entry is offered.
     */
    private void getConnectionNames() {
    
        try {
            Context  connectionCtx = DTContext.getInstance().getConnectionContext();

            mURLConnName.removeAllItems();
            mURLConnName.addItem(URLDtRes.getString(URLDtRes.URLCONNECTION_NEW));

            // A null provider URL makes the File constructor throw NullPointerException; the catch
            // below prints its message, and the combo box keeps only the new-connection entry.
            String provider = (String)connectionCtx.getEnvironment().get(Context.PROVIDER_URL);
            File connFile   = new File(provider);
            if( connFile.exists() ) {
                NamingEnumeration nameEnum = connectionCtx.list("");
    
                while (nameEnum.hasMore()) {
                    NameClassPair pair = (NameClassPair)nameEnum.next();
                    String        type = pair.getClassName();
                    // The null check skips bindings that report no class name.
                    if( type != null && 
                        (type.equals("oracle.adf.model.connection.url.FileURLConnection") ||
                         type.equals("oracle.adf.model.connection.url.HttpURLConnection")) ) {
                        String name = pair.getName();
                        mURLConnName.addItem(name);
                    }
                    // Every binding, whether added or not, is printed with its class name to
                    // standard output.
                    System.out.print(pair.getName() + " (type ");
                    System.out.println(pair.getClassName() + ")");
                }
            }
        } catch (Exception ex) {
            System.out.println( ex.getLocalizedMessage());
        }
        
        return;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler requires no throws
        // clause. The cast is erased at run time, so the original exception, checked or not, is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
