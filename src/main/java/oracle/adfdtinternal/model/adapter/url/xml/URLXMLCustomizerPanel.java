/*
 * Builds a two-pane editor for an XML data control and saves the result when the dialog is
 * accepted. A single-selection list on the left picks which details panel fills the centre: row 0
 * shows the connection editor and row 1 shows the XML properties panel. Both panels are created
 * once in jbInit and kept, so edits survive switching between rows. dialogFinished copies the
 * properties onto the stored data control definition and builds a URL connection from the
 * connection panel's values. It opens that connection to test it, rebinds it under the connection
 * name and recreates the data control. Failures are reported in message dialogs instead of being
 * thrown to the caller.
 */
package oracle.adfdtinternal.model.adapter.url.xml;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.HashMap;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.connection.ConnectionException;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdtinternal.model.adapter.url.EditConnectionPanel;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.Node;

/**
 * A customizer panel used to edit the editable properties of xml based datacontrols.
 * This includes the connection name and transformer
 */
public class URLXMLCustomizerPanel
  extends JPanel
  implements ListSelectionListener
{
  private JList list;
  private JPanel detailsPanel;
  private URLXMLPropertiesPanel propertiesPanel=null;
  private EditConnectionPanel connPanel=null;
  /**
   * Starts as an empty string so the connection panel and the "name" attribute get a non-null
   * value when dcName is null.
   */
  private String mConnName="";
  /**
   * Id used in dialogFinished to look up the data control definition to update.
   */
  private String mDcId=null;
  /**
   * Definition node whose attributes seed the properties panel.
   */
  private Node   mDefNode;

  public URLXMLCustomizerPanel(String dcName,
                               String dcId,
                               Node   n,
                               BeanStructure bean)
  {
    super();
    try {
        if (dcName != null)
              mConnName = dcName;
        mDcId = dcId;
        mDefNode = n;
        jbInit();
    }
    catch (Exception event)
    {
    }

  }

  private void jbInit() throws Exception
  {
    setLayout(new BorderLayout(10, 5));
    setBorder(new EmptyBorder(10, 10, 10, 10));

    String[] masterList =
      {URLDtRes.getString(URLDtRes.EDIT_CONNECTION_TITLE),
       URLDtRes.getString(URLDtRes.XML_XSL_DESC)};
    list = new JList(masterList);
    list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // The listener is registered before setSelectedIndex(0) below, so that initial selection
    // already swaps in the first details panel.
    list.getSelectionModel().addListSelectionListener(this);
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    panel.setOpaque(isOpaque());
    JPanel panel2 = new JPanel(new BorderLayout());
    panel2.setOpaque(isOpaque());
    panel2.add("North", new JScrollPane(list));
    panel.add("Center", panel2);
    add("West", panel);
    // Empty placeholder; the first valueChanged call removes it and puts the connection panel in
    // its place.
    detailsPanel = new JPanel();
    // Both details panels are built here but not added; getPanel hands them out when the list
    // selection changes.
    propertiesPanel = new URLXMLPropertiesPanel(mDefNode);
    connPanel = new EditConnectionPanel(mConnName);
    add("Center", detailsPanel);
    list.setSelectedIndex(0);
  }

  public void valueChanged(ListSelectionEvent e)
  {
    int index = list.getSelectedIndex();
    // A cleared selection is forced back to row 0, which fires valueChanged again and shows the
    // connection panel.
    if (index == -1)
      list.setSelectedIndex(0);
    else
    {
      // BorderLayout keeps one component per region, so the old panel is removed before the new
      // one goes in. revalidate and repaint are needed because the component tree changes while
      // the panel is on screen.
      remove(detailsPanel);
      detailsPanel = getPanel(index);
      add("Center", detailsPanel);
      revalidate();
      repaint();
    }
  }

  /**
   * Called after the dialog's OK button. It saves only when the id resolves to an XMLDCDef; for
   * any other definition, or none, it does nothing.
   */
  public void dialogFinished()
  {
   try
   {
        MetaDef metaDef = new MetaDef("jdev");
        DataControlDefinition dcDef = metaDef.getDataControlDefinition(mDcId);
        if ((dcDef != null) && 
            (dcDef instanceof XMLDCDef))
        {
            XMLDCDef xmlDef = (XMLDCDef)dcDef;
    
            // The connection name saved on the definition comes from the properties panel's field,
            // while the bound connection below is named by mConnName.
            xmlDef.setSourceConnectionName(propertiesPanel.getConnName());
            xmlDef.setRootElement(propertiesPanel.getRootElement());
            xmlDef.setUrlQuery(propertiesPanel.getSource());
            xmlDef.setXSLLocation(propertiesPanel.getTransformer());
            
            // The old and new endpoints are compared later to decide whether to ask before
            // rebinding.
            String oldEndPoint = connPanel.getOldEndPoint();
            String endPoint = connPanel.getUrlEndPoint();
            String userName = connPanel.getUserName();
            String password = connPanel.getPassword();
            String realm = connPanel.getRealm();
            String authType = connPanel.getConnAuthType();
            BasicAttributes connAttrs = new BasicAttributes();
            BasicAttribute nameAttr = 
              new BasicAttribute("name", mConnName);        
            BasicAttribute endpointAttr = 
              new BasicAttribute("url", endPoint);
            connAttrs.put(nameAttr);
            connAttrs.put(endpointAttr);
  
            ChallengeAuthentication auth = null;
            // The auth type is matched case-insensitively against the localized labels: basic
            // passes false and digest passes true. Any other value leaves auth null, so no
            // credentials are attached.
            if (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC)))
            {
               auth = new ChallengeAuthentication(realm, false);
            }
            else if (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST)))
            {
               auth = new ChallengeAuthentication(realm, true);
            }
            // Credentials are added only when both user name and password contain non-blank text
            // and a recognised auth type was chosen.
            if ((userName != null) && (userName.trim().length() != 0) && 
                (password != null) && (password.trim().length() != 0))
            {
               HashMap env = new HashMap();
               env.put("username", userName);
               env.put("password", password);
               if (auth != null)
               {
                  auth.loadCredentials(env);
                  BasicAttribute authAttr = 
                      new BasicAttribute("authentication", auth);
                  connAttrs.put(authAttr);
               }        
            }
            
            URLConnection urlConn = 
                  (URLConnection) (new URLProviderFactory()).newInstance(connAttrs, null);
            // The connection is opened here to probe it before anything is bound.
            urlConn.open();
            URL connUrl = urlConn.getURL();
            String path = connUrl.getPath();
            Object interaction = urlConn.getInteraction();
            if (interaction instanceof HTTPConnection)
            {
              HTTPConnection httpInteraction = (HTTPConnection)interaction;
              // Issues a GET for the URL's path only. Any status of 300 or above, including
              // redirects, shows the reason line and returns before rebinding or creating the data
              // control.
              HTTPResponse resp = httpInteraction.Get(path);
              if (resp.getStatusCode() >= 300)
              {
                MessageDialog.error(connPanel, 
                                    resp.getReasonLine(), 
                                    URLDtRes.getString(URLDtRes.INVALID_CONNECTION), 
                                    null);
                urlConn.close();
                urlConn.release();
                // The definition's setters above have already run by this point, but
                // createDataControl is skipped.
                return;
              }
            }
            else if (interaction instanceof FileInteraction)
            {
                FileInteraction fileInteraction = (FileInteraction)interaction;
                // For a file URL, opening and closing the input stream checks that it can be read;
                // a failure lands in the catch blocks.
                fileInteraction.getInputStream().close();
            }
            
            // Rebind the connection, asking first if the url path changed
            if ((oldEndPoint != null) && (endPoint != null))
            {
              // Rebinds when the endpoint is unchanged or the user confirms the change. If either
              // endpoint is null, no rebind happens.
              if (oldEndPoint.equals(endPoint) ||
                  MessageDialog.confirm(connPanel, 
                                        URLDtRes.getString(URLDtRes.EDIT_CONNECTION_ENDPOINT), 
                                        URLDtRes.getString(URLDtRes.ENDPOINT_CHANGED),
                                        null)) 
              {
                Context ctx =
                  DTContext.getInstance().getConnectionContext();            
                ctx.rebind(mConnName, urlConn);
                ctx.close();
              }
            }
            // The connection is closed and released whether or not it was rebound.
            urlConn.close();
            urlConn.release();
            metaDef.createDataControl(xmlDef);
        }
   }
   catch (NamingException ex)
   {
      // A NamingException, for example from rebind, is shown under the connection-exists title.
      MessageDialog.error(connPanel, ex.getLocalizedMessage(), 
                        URLDtRes.getString(URLDtRes.CONNECTION_EXIST_MESSAGE), 
                        null);
   }
   catch (ConnectionException event)
   {
      // ConnectionException is caught before the general Exception so it gets its own handler,
      // even though both show the same title.
      MessageDialog.error(connPanel, event.getLocalizedMessage(),
                          URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                          null);
   }
   catch (Exception ex)
   {
      MessageDialog.error(connPanel, ex.getLocalizedMessage(),
                          URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                          null);
   }
  }
  
  /**
   * Maps list rows to the stored panels; any index other than 0 or 1 yields null.
   */
  private JPanel getPanel(int index)
  {
    JPanel selectedPanel = null;

    switch (index)
    {
      case 0:
        selectedPanel = connPanel;
        break;
      case 1:
        selectedPanel = propertiesPanel;
        break;
    }
    return selectedPanel;
  }
}
