/*
 * A Swing form that collects the metadata for a new URL connection: its name, endpoint,
 * authentication type, username, password, realm and query. The constructor builds the components,
 * then jbInit fills the authentication combo, proposes the first unused "URLConnectionN" name from
 * the design-time connection context, and lays out label and field pairs on a two-column GridBag
 * grid. The panel listens to its own combo, so the credential fields are enabled only while a type
 * other than none is selected. Callers read the entered values through the getters.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.ide.util.ResourceUtils;

/**
 * Presents to users the data items that is used to form the URL Connection metadata.
 */
public class URLConnectionPanel extends JPanel implements ItemListener {
    private JLabel mConnNameLabel;
    private JTextField mConnNameField;
    private JLabel mConnUrlLabel;
    private JTextField mConnUrlField;
    private JLabel mUserNameLabel;
    private JTextField mUserNameField;
    private JLabel mPasswordLabel;
    private JPasswordField mPasswordField;
    private JLabel mRealmLabel;
    private JTextField mRealmField;
    private JLabel mAuthTypeLabel;
    private JComboBox mAuthType;
    private JLabel mURLQueryLabel;
    private JTextField mQueryField;

    /**
     * This value is set from the constructor argument when that is non-null, and jbInit overwrites
     * it whenever it finds a free connection name.
     */
    private String mDefaultDCName;


  /**
   * The components are created here, before jbInit runs, because jbInit configures and places
   * every one of them.
   */
  private void initFields() {
      mConnNameLabel = new JLabel();
      mConnNameField = new JTextField();
      mConnUrlLabel = new JLabel();
      mConnUrlField = new JTextField();
      mUserNameLabel = new JLabel();
      mUserNameField = new JTextField();
      mPasswordLabel = new JLabel();
      mPasswordField = new JPasswordField();
      mRealmLabel = new JLabel();
      mRealmField = new JTextField();
      mAuthTypeLabel = new JLabel();
      mAuthType = new JComboBox();
      mURLQueryLabel = new JLabel();
      mQueryField = new JTextField();
      mDefaultDCName = "";
  }

   /**
   * Creates a new URLConnectionPanel object.
   *
   * @param defaultDCName  the default name
   */
  public URLConnectionPanel(String defaultDCName) {
    super();
    initFields();
    // A non-null argument is stored before jbInit runs, so a name found by jbInit takes
    // precedence. Any exception from jbInit is caught and discarded, so construction finishes with
    // whatever jbInit had completed.
    try {
        if (defaultDCName != null) {
            mDefaultDCName = defaultDCName;
        }
      jbInit();
    } catch (Exception ex) {
    }
  }
  
  public String getUrlQuery() {
      return mQueryField.getText();
  }
  
  public String getUrlEndPoint() {
      return mConnUrlField.getText();
  }
  
  /**
   * Sets the URL endpoint the page starts with.
   *
   * @param endPoint  the URL
   */
  public void setUrlEndPoint(String endPoint) {
      mConnUrlField.setText(endPoint);
  }
  
  public String getUserName() {
      return mUserNameField.getText();
  }
  
  /**
   * The password field yields a char array, which is turned into a String here.
   */
  public String getPassword() {
      return String.valueOf(mPasswordField.getPassword());
  }
  
  public String getRealm() {
      return mRealmField.getText();
  }
  
  /**
   * This returns the displayed resource string. Callers compare it case-insensitively against the
   * same AUTH_TYPE resource strings, as itemStateChanged does.
   */
  public String getConnAuthType() {
      return (String ) mAuthType.getSelectedItem();
  }
  
  public String getConnName() {
      return mConnNameField.getText();
  }
  /**
   * Getter for property defaultComponent.
   *
   * @return Value of property defaultComponent.
   */
  public Component getDefaultComponent() {
    return mConnNameField;
  }

  /**
   * Callback invoked when an authentication type is selected or unselected.
   */
  public void itemStateChanged(ItemEvent ie) {
      // Only the none entry disables username, password and realm; basic or digest enables all
      // three. validate and repaint then refresh the panel after the enabled state changes.
      if(((String)mAuthType.getSelectedItem()).equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_NONE))) {
          mUserNameField.setEnabled(false);
          mPasswordField.setEnabled(false);
          mRealmField.setEnabled(false);
      } else {
          mUserNameField.setEnabled(true);
          mPasswordField.setEnabled(true);
          mRealmField.setEnabled(true);
      }
      this.validate();
      this.repaint();
  }
  /**
   * Component initialization.
   *
   * @throws Exception  indicates an error
   */
  private void jbInit() throws Exception {
    this.setLayout(new GridBagLayout());
    // The items go in the order none, basic, digest, and the first item added becomes the
    // selection, which matches the credential fields being disabled below. The listener is
    // attached only after the items are added, so filling the combo never calls itemStateChanged.
    mAuthType.addItem( URLDtRes.getString(URLDtRes.AUTH_TYPE_NONE));
    mAuthType.addItem( URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC));
    mAuthType.addItem( URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST));
    mAuthType.addItemListener(this);
    mUserNameField.setEnabled(false);
    mPasswordField.setEnabled(false);
    mRealmField.setEnabled(false);
    mQueryField.setEnabled(true);

    // The candidate names are URLConnection1, URLConnection2 and so on. A name is accepted only
    // when lookup throws NameNotFoundException. For example, with URLConnection1 and
    // URLConnection2 bound, looking up URLConnection3 throws, so that name becomes the default and
    // is shown in the name field. If lookup returned null instead of throwing, the loop would end
    // with no name set.
    String strBuf = "URLConnection";
    int i = 1;
     // get the connection context
    Context ctx = null;
    String dcName = strBuf +Integer.toString(i).toString();

    try {
        ctx = DTContext.getInstance().getConnectionContext();
        Object conn = ctx.lookup(dcName);
        while (conn != null) {
              i++;
              dcName = strBuf +Integer.toString(i).toString();
              conn = ctx.lookup(dcName);
        } 
    } catch (NameNotFoundException nnfe) {
        //need a new connection name
        mDefaultDCName = dcName;
        mConnNameField.setText(mDefaultDCName);
    }

    // Each call applies the resource text to a label and associates that label with its field.
    ResourceUtils.resLabel(mConnNameLabel, mConnNameField,
                                 URLDtRes.getString(URLDtRes.DATACONTROL_NAME));
    ResourceUtils.resLabel(mConnUrlLabel, mConnUrlField,
                                 URLDtRes.getString(URLDtRes.URLCONNECTION_ENDPOINT));
    ResourceUtils.resLabel(mUserNameLabel, mUserNameField,
                                 URLDtRes.getString(URLDtRes.URLCONNECTION_USERNAME));
    ResourceUtils.resLabel(mPasswordLabel, mPasswordField,
                                 URLDtRes.getString(URLDtRes.URLCONNECTION_PASSWORD));
    ResourceUtils.resLabel(mRealmLabel, mRealmField,
                                 URLDtRes.getString(URLDtRes.URLCONNECTION_REALM));
    ResourceUtils.resLabel(mURLQueryLabel, mQueryField,
                                 URLDtRes.getString(URLDtRes.CONNECTION_QUERY));
    ResourceUtils.resLabel(mAuthTypeLabel, mAuthType,
                                 URLDtRes.getString(URLDtRes.AUTH_TYPE));

    // Row 0 holds the description across both columns. Rows 1 to 7 put each label in column 0,
    // with no stretch, and its field in column 1, with weightx 1.0 and horizontal fill, so only
    // the fields widen as the panel grows.
    this.add(new JLabel("<html>" + URLDtRes.getString(URLDtRes.URLCONNECTION_DESC) + "</html>"),
             new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mConnNameLabel,
             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mConnNameField,
             new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mConnUrlLabel,
             new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mConnUrlField,
             new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));    
    this.add(mAuthTypeLabel,
             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mAuthType,
             new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mUserNameLabel,
             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mUserNameField,
             new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mPasswordLabel,
             new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mPasswordField,
             new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mRealmLabel,
             new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(0, 0, 5, 5), 0, 0));
    this.add(mRealmField,
             new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5), 0, 0));
    // The query row gets a 15-pixel top inset, which sets it apart from the connection rows above.
    this.add(mURLQueryLabel,
             new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                    GridBagConstraints.NONE, new Insets(15, 0, 5, 5), 0, 0));
    this.add(mQueryField,
             new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.HORIZONTAL, new Insets(15, 0, 5, 5), 0, 0));
    // The parameter tip sits in column 1 of row 8, directly under the query field.
    this.add(new JLabel("<html>" + URLDtRes.getString(URLDtRes.PARAMETER_TIP) + "</html>"),
             new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
    // This empty panel in row 9 has weighty 1.0, so it takes up all extra height and keeps the
    // rows above packed at the top.
    this.add(new JPanel(),
             new GridBagConstraints(0, 9, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));
  }
}
