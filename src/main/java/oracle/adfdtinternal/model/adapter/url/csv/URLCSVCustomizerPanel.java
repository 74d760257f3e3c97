/*
 * Customizer for an existing CSV data control: a single-selection list on the left picks which
 * detail panel, filtering or properties, fills the center. The detail panels are built once in
 * jbInit and read again by dialogFinished. That method copies their values into the registered
 * CSVDCDef, builds a URL connection from the connection panel fields, opens it and probes the
 * target before saving anything, then re-creates the data control through MetaDef. When the
 * endpoint has changed, the user must confirm before the connection is rebound under the same name
 * in the design-time connection context.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.awt.BorderLayout;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
import oracle.adf.model.adapter.dataformat.csv.ConditionDefinition;
import oracle.adf.model.connection.ConnectionException;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdtinternal.model.adapter.url.EditConnectionPanel;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.dialogs.MessageDialog;

import org.w3c.dom.Node;

public class URLCSVCustomizerPanel extends JPanel implements ListSelectionListener {
    private JList list;
    private JPanel detailsPanel;
    private URLCSVFilterPanel filterPanel = null;
    private EditConnectionPanel connPanel = null;
    private URLCSVPropertiesPanel propertiesPanel = null;
    /**
     * Name of the connection being edited; it stays empty when the constructor receives a null
     * name, and it is the name bound in dialogFinished.
     */
    private String mConnName = "";
    private String mDcId = null;
    private BeanStructure mRootBean = null;
    private Node mDefNode = null;

    /**
     * The first argument becomes the connection name. Any exception while building the layout is
     * caught and not reported.
     */
    public URLCSVCustomizerPanel(String dcName,
                                 String dcId, Node defNode, BeanStructure bean) {
        super();

        try {
            if  (dcName != null) {
                mConnName = dcName;
            }
            mDcId = dcId;    
            mDefNode = defNode;
            mRootBean = bean;
            jbInit();
        } catch (Exception ex) {
        }
    }

    private void jbInit() throws Exception {
        setLayout(new BorderLayout(10, 5));
        setBorder(new EmptyBorder(10, 10, 10, 10));
        String[] masterList =
        {
            URLDtRes.getString(URLDtRes.CSV_ORDER_ORDERS),
            URLDtRes.getString(URLDtRes.CSV_ORDER_ORDERBY)
        };
        list = new JList(masterList);
        list.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The listener is on the selection model, so it also fires for selection changes made in
        // code, such as the one at the end of jbInit.
        list.getSelectionModel().addListSelectionListener(this);

        JPanel panel = new JPanel(new BorderLayout(5, 5));

        panel.setOpaque(isOpaque());
        JPanel panel2 = new JPanel(new BorderLayout());
        panel2.setOpaque(isOpaque());
        panel2.add("North", new JScrollPane(list));
        panel.add("Center", panel2);
        add("West", panel);
        // Empty placeholder that valueChanged swaps out for the panel chosen in the list.
        detailsPanel = new JPanel();
        filterPanel = new URLCSVFilterPanel(mRootBean, null, mDefNode);
        connPanel = new EditConnectionPanel(mConnName);
        propertiesPanel =
                new URLCSVPropertiesPanel(mDefNode, mDcId);
        add("Center", detailsPanel);
        // Selecting index 0 fires valueChanged, which replaces the placeholder with the filter
        // panel.
        list.setSelectedIndex(0);
    }

    public void valueChanged(ListSelectionEvent e) {
        int index;

        // A cleared selection is forced back to index 0, which fires this listener again and shows
        // the filter panel, so the list never stays without a selection.
        if  ((index = list.getSelectedIndex()) == -1) {
            list.setSelectedIndex(0);
        } else {
            // The old center panel is removed before the new one is added, and revalidate and
            // repaint make the layout pick up the change.
            remove(detailsPanel);
            detailsPanel = getPanel(index);
            add("Center", detailsPanel);
            revalidate();
            repaint();
        }
    }

    public void dialogFinished() {
        try {
            MetaDef metaDef = new MetaDef("jdev");
            DataControlDefinition dcDef = metaDef.getDataControlDefinition(mDcId);

            // Does nothing when the id has no definition or the definition is not a CSVDCDef.
            if ((dcDef != null) && (dcDef instanceof CSVDCDef)) {
                CSVDCDef csvDef = (CSVDCDef)dcDef;
                
                ArrayList filteringList = filterPanel.getFiltering();
                csvDef.setFilteringConditions(filteringList);
                
                String filterType = filterPanel.getFilteringType();
                csvDef.setFilteringType(filterType);
                
                String connName = propertiesPanel.getConnName();
                csvDef.setSourceConnectionName(connName);

                String delimiter = propertiesPanel.getDelimiter();
                csvDef.setDelimiter(delimiter);

                String encoding = propertiesPanel.getEncoding();
                csvDef.setEncoding(encoding);

                String quoteChar = propertiesPanel.getQuoteChar();
                csvDef.setQuoteChar(quoteChar);

                String urlQuery = propertiesPanel.getSource();
                csvDef.setUrlQuery(urlQuery);

                String isFirstRows = propertiesPanel.getIsFirstRow();
                // Only the text true, in any letter case, turns first-row names on.
                if  (isFirstRows.equalsIgnoreCase("true")) {
                    csvDef.setFirstRowNames(true);
                } else {
                    csvDef.setFirstRowNames(false);
                }

                String oldEndPoint = connPanel.getOldEndPoint();
                String endPoint = connPanel.getUrlEndPoint();
                String userName = connPanel.getUserName();
                String password = connPanel.getPassword();
                String realm = connPanel.getRealm();
                String authType = connPanel.getConnAuthType();
                // The connection is described by its name, which stays mConnName, and by the URL
                // endpoint entered in the connection panel.
                BasicAttributes connAttrs = new BasicAttributes();
                BasicAttribute nameAttr = new BasicAttribute("name", mConnName);
                BasicAttribute endpointAttr = new BasicAttribute("url", endPoint);
                connAttrs.put(nameAttr);
                connAttrs.put(endpointAttr);
                ChallengeAuthentication auth = null;
                // The auth type is matched case-insensitively against the localized labels: basic
                // passes false and digest passes true as the second argument, and any other value
                // leaves auth null.
                if  (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_BASIC))) {
                    auth = new ChallengeAuthentication(realm, false);
                }
                else if (authType.equalsIgnoreCase(URLDtRes.getString(URLDtRes.AUTH_TYPE_DIGEST))) {
                    auth = new ChallengeAuthentication(realm, true);
                }
                // Credentials are attached only when both the user name and the password are
                // non-blank and an auth type matched; otherwise the connection carries no
                // authentication attribute.
                if  (((userName != null) && (userName.trim().length() != 0)) &&
                     ((password != null) && (password.trim().length() != 0))) {
                    HashMap env = new HashMap();
                    env.put("username", userName);
                    env.put("password", password);
                    if  (auth != null) {
                        auth.loadCredentials(env);
                        BasicAttribute authAttr =
                            new BasicAttribute("authentication", auth);
                        connAttrs.put(authAttr);
                    }
                }
                URLConnection urlConn =
                    (URLConnection)new URLProviderFactory().newInstance(connAttrs, null);
                // Make sure the URL can be reached before saving anything.
                urlConn.open();
                URL connUrl = urlConn.getURL();
                String path = connUrl.getPath();
                Object interaction = urlConn.getInteraction();
                if  (interaction instanceof HTTPConnection) {
                    HTTPConnection httpInteraction = (HTTPConnection)interaction;
                    HTTPResponse resp = httpInteraction.Get(path);
                    // Any status of 300 or above, for example 404 or a 301 redirect, shows the
                    // reason line and returns before anything is saved.
                    if (resp.getStatusCode() >= 300) {
                        MessageDialog.error(connPanel,
                                            resp.getReasonLine(),
                                            URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                                            null);
                        return;
                    }
                } else if (interaction instanceof FileInteraction) {
                    FileInteraction fileInteraction = (FileInteraction)interaction;
                    // For a file source, opening and closing the input stream confirms that the
                    // file can be read.
                    fileInteraction.getInputStream().close();
                }

                // When the endpoint is unchanged, or either value is null, the data control is
                // saved without asking.
                if ((oldEndPoint == null) || (endPoint == null) ||
                    oldEndPoint.equals(endPoint)) {
                    boolean isParameterized = false;
                    for  (int i = 0; i < filteringList.size(); i++) {
                        ConditionDefinition cond = (ConditionDefinition)filteringList.get(i);
                        String condVal = cond.getValue();
                        List condParamList = Utility.getParamList(condVal);
                        if  (!condParamList.isEmpty()) {
                            isParameterized = true;
                            break;
                        }
                    }
                    metaDef.createDataControl(csvDef);
                } else {
                    // Declining returns without rebinding or saving, although the setters above
                    // have already changed the in-memory definition.
                    if (MessageDialog.confirm(connPanel,
                                              URLDtRes.getString(URLDtRes.EDIT_CONNECTION_ENDPOINT),
                                              URLDtRes.getString(URLDtRes.ENDPOINT_CHANGED),
                                              null)) {
                        Context ctx =
                            DTContext.getInstance().getConnectionContext();
                        // rebind replaces whatever is bound under the connection name with the
                        // newly opened connection, and the context is closed before the data
                        // control is re-created.
                        ctx.rebind(mConnName, urlConn);
                        ctx.close();
                        metaDef.createDataControl(csvDef);                        
                    } else {
                        return;
                    }
                }
            } else {
                return;
            }
        }
        catch  (NamingException ex) {
            // Naming failures, such as one from the rebind, are titled with the connection-exists
            // message; connection failures and any other exception use the invalid-connection
            // title.
            MessageDialog.error(connPanel,
                                ex.getLocalizedMessage(),
                                URLDtRes.getString(URLDtRes.CONNECTION_EXIST_MESSAGE),
                                null);
        } catch (ConnectionException connEx) {
            MessageDialog.error(connPanel,
                                connEx.getLocalizedMessage(),
                                URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                                null);
        }
        catch (Exception ex) {
            MessageDialog.error(connPanel,
                                ex.getLocalizedMessage(),
                                URLDtRes.getString(URLDtRes.INVALID_CONNECTION),
                                null);
        }
    }

    /**
     * Maps a list index to its detail panel; an index with no case yields null.
     */
    private JPanel getPanel(int index) {
        JPanel selectedPanel = null;
        switch (index) {
        case 0:
            selectedPanel = filterPanel;
            break;
        case 1:
            selectedPanel = propertiesPanel;
            break;
        case 2:
            selectedPanel = connPanel;
            break;
        }
        return selectedPanel;
    }
}
