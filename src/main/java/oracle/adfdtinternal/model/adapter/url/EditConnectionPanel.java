/*
 * Shows an existing URL connection for editing. The constructor looks the connection up by name in
 * the design-time connection context. It copies the connection's endpoint, credentials, realm and
 * authentication kind into the fields and lays them out in a two-column grid. Callers then read
 * the edited values through the getters. The authentication combo box controls which credential
 * fields are editable, and the endpoint as first loaded is kept so it can be compared with the
 * edited one.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.connection.url.AuthenticationScheme;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.ide.util.ResourceUtils;

public class EditConnectionPanel extends JPanel
  implements ItemListener
{
  // Data members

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
  /**
   * Name looked up in the connection context; it stays empty when the constructor gets null.
   */
  private String mConnName;
  /**
   * Endpoint as read from the connection in jbInit; it stays null if jbInit fails before reading
   * it.
   */
  private String mOldEndPoint;

  private void initFields()
  {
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
    mConnName = "";
    mOldEndPoint = null;
  }

  // Constructors

  public EditConnectionPanel(String connName)
  {
    initFields();
    try
    {
      if (connName != null) mConnName = connName;
      // If jbInit throws, for example because no connection has that name, the exception is
      // dropped and the panel keeps only what was set up before the failure.
      jbInit();
    }
    catch (Exception e)
    {
    }
  }

  // Public methods

  public String getUrlEndPoint()
  {
    return mConnUrlField.getText();
  }

  public String getOldEndPoint()
  {
    return mOldEndPoint;
  }

  public String getUserName()
  {
    return mUserNameField.getText();
  }

  public String getPassword()
  {
    char pwd[] = mPasswordField.getPassword();
    // An empty field yields an empty string.
    return String.valueOf(pwd);
  }

  public String getRealm()
  {
    return mRealmField.getText();
  }

  public String getConnAuthType()
  {
    // Returns the localized label text of the selected entry, which is one of the three strings
    // added in jbInit.
    return (String)mAuthType.getSelectedItem();
  }

  public java.awt.Component getDefaultComponent()
  {
    return mConnUrlField;
  }

  /**
   * Enables the credential fields unless the first authentication type
   * (no authentication) is selected.
   */
  public void itemStateChanged(ItemEvent event)
  {
    // Compares against the localized none label, ignoring case; the basic and digest labels both
    // enable the fields.
    if (((String)mAuthType.getSelectedItem()).equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_NONE)))
    {
      mUserNameField.setEnabled(false);
      mPasswordField.setEnabled(false);
      mRealmField.setEnabled(false);
    }
    else
    {
      mUserNameField.setEnabled(true);
      mPasswordField.setEnabled(true);
      mRealmField.setEnabled(true);
    }
    // Revalidating and repainting makes the changed enabled states show at once.
    validate();
    repaint();
  }

  // Private methods

  private void jbInit() throws Exception
  {
    setLayout(new GridBagLayout());

    mAuthType.addItem(URLDtRes.getString(URLDtRes.AUTH_TYPE_NONE));
    mAuthType.addItem(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC));
    mAuthType.addItem(URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST));
    // The listener is attached after the items are added, so filling the list does not call
    // itemStateChanged. The later setSelectedItem calls for basic or digest do call it, and that
    // enables the fields.
    mAuthType.addItemListener(this);

    // The fields start disabled to match the first entry, none, which the combo box shows once the
    // items are added.
    mUserNameField.setEnabled(false);
    mPasswordField.setEnabled(false);
    mRealmField.setEnabled(false);

    ResourceUtils.resLabel(mConnUrlLabel, mConnUrlField, URLDtRes.getString(URLDtRes.URLCONNECTION_ENDPOINT));
    ResourceUtils.resLabel(mUserNameLabel, mUserNameField, URLDtRes.getString(URLDtRes.URLCONNECTION_USERNAME));
    ResourceUtils.resLabel(mPasswordLabel, mPasswordField, URLDtRes.getString(URLDtRes.URLCONNECTION_PASSWORD));
    ResourceUtils.resLabel(mRealmLabel, mRealmField, URLDtRes.getString(URLDtRes.URLCONNECTION_REALM));
    ResourceUtils.resLabel(mAuthTypeLabel, mAuthType, URLDtRes.getString(URLDtRes.AUTH_TYPE));

    // The connection context is expected to return a URLConnection for this name.
    URLConnection conn = (URLConnection)DTContext.getInstance().getConnectionContext().lookup(mConnName);
    conn.open();
    String endPoint = conn.getURL().toString();
    mOldEndPoint = endPoint;
    
    mConnUrlField.setText(endPoint);
    AuthenticationScheme as = conn.getAuthenticationScheme();
    if (as != null)
    {
      // Credentials are read by the keys username and password. A missing key gives null, which
      // setText shows as an empty field.
      Map creds = as.getCredentials();
      String username = (String)creds.get("username");
      String password = (String)creds.get("password");
      mUserNameField.setText(username);
      mPasswordField.setText(password);
    }
    // Only a challenge scheme sets a realm and switches the combo box. Any other scheme keeps none
    // selected, so credentials filled in above stay disabled.
    if (as instanceof ChallengeAuthentication)
    {
      ChallengeAuthentication challenge = (ChallengeAuthentication)as;
      mRealmField.setText(challenge.getRealm());
      if (challenge.isDigest())
      {
        mAuthType.setSelectedItem(URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST));
      }
      else
      {
        mAuthType.setSelectedItem(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC));
      }
    }

    // Row 0 holds the description across both columns, and the html wrapper lets long text wrap.
    add(new JLabel("<html>"+URLDtRes.getString(URLDtRes.EDIT_CONNECTION_DESC)+"</html>"),
      new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER,
        GridBagConstraints.BOTH, new Insets(0, 0, 5, 5), 0, 0));
    // Rows 1 to 5 each put a label in column 0, anchored west, and its field in column 1 with
    // weightx 1, so the field stretches across the width.
    add(mConnUrlLabel,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mConnUrlField,
      new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mAuthTypeLabel,
      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mAuthType,
      new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mUserNameLabel,
      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mUserNameField,
      new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mPasswordLabel,
      new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mPasswordField,
      new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mRealmLabel,
      new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 5, 5), 0, 0));
    add(mRealmField,
      new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 5, 5), 0, 0));
    // The empty panel in row 6 takes weighty 1 and absorbs spare height, keeping the rows packed
    // at the top.
    add(new JPanel(),
      new GridBagConstraints(0, 6, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 5), 0, 0));
  }
}
