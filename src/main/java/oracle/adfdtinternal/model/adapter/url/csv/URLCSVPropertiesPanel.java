/*
 * Shows and checks the settings of a CSV data source read over a URL connection. The constructor
 * reads connection name, source, encoding, delimiter, quote character and first-row-as-names from
 * a definition node's attributes. jbInit lays these out as labelled fields in a grid.
 * validatePanel tests the entered connection and source by fetching them, substituting data
 * control parameters into the source when it has any, and reports most failures in an error
 * dialog.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import HTTPClient.HTTPConnection;
import HTTPClient.HTTPResponse;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.utils.NodeAttributeHelper;
import oracle.adf.model.connection.url.FileInteraction;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;

import org.w3c.dom.Node;

public class URLCSVPropertiesPanel extends JPanel {
    private JLabel mConnNameLabel = new JLabel();
    private JTextField mConnNameField = new JTextField();
    private JLabel mDelimiterLabel = new JLabel();
    private JTextField mDelimiterField = new JTextField();
    private JLabel mEncodingLabel = new JLabel();
    private JTextField mEncodingField = new JTextField();
    private JLabel mQuoteCharLabel = new JLabel();
    private JTextField mQuoteCharField = new JTextField();
    private JLabel mSourceLabel = new JLabel();
    private JTextField mSourceField = new JTextField();
    private JLabel mIsFirstRowLabel= new JLabel();
    private JComboBox mIsFirstRow = new JComboBox();
    
    /**
     * Attribute values read from the definition node; they only seed the fields in jbInit.
     */
    private String mConnName = null;
    private String mUrlQuery = null;
  
    private boolean mIsFirstRowNames = false;
    private String mEncStyle;
    private String mDelimiter;
    private String mQuoteChar;
    /**
     * Identifies the data control whose parameter map is used when the source contains parameters.
     */
    private String mDCId = null;

    public URLCSVPropertiesPanel(Node defNode, String dcId) {
        mDCId = dcId;
        
        NodeAttributeHelper  attribs = new NodeAttributeHelper(defNode.getAttributes());
        mConnName  =  attribs.getValue("ConnectionName");
        mUrlQuery = attribs.getValue("Source"); 
        mEncStyle = attribs.getValue("Encoding");  
        // Only a case-insensitive match of true sets the flag; any other value, including null,
        // leaves it false.
        String val = attribs.getValue("IsFirstRowNames"); 
        if("true".equalsIgnoreCase(val)) {
            mIsFirstRowNames = true;
          }
          else {
            mIsFirstRowNames = false;
          }
        mDelimiter = attribs.getValue("Delimiter");
        mQuoteChar = attribs.getValue("QuoteChar");
        try {
            jbInit();
        } catch (Exception e) {
        }
    }

    /**
     * The getters read the live field text, so they reflect user edits rather than the values read
     * at construction.
     */
    public String getConnName() {
        return mConnNameField.getText();
    }
    public String getDelimiter() {
        return mDelimiterField.getText();
    }
    public String getEncoding() {
        return mEncodingField.getText();
    }
    public String getQuoteChar() {
        return mQuoteCharField.getText();
    }
    public String getSource() {
        return mSourceField.getText();
    }
    /**
     * Returns the string "true" or "false" from the combo, not a boolean.
     */
    public String getIsFirstRow() {
        return (String)mIsFirstRow.getSelectedItem();
    }

    

    public Component getDefaultComponent() {
        return mConnNameField;
    }

    /**
     * Returns true when the connection opens and the source can be read; every failure path shows
     * an error dialog except a missing or non-CSV data control definition, which returns false
     * silently.
     */
    public boolean validatePanel() {    
      try {
      
        String connName = getConnName(); 
        String urlQuery = getSource(); 
         
        Context ctx = DTContext.getInstance().getConnectionContext();
        // The connection is looked up by the name typed in the field; a name that is not bound, or
        // is bound to something other than a URLConnection, throws and is reported by the catch
        // block.
        URLConnection urlConn = (URLConnection)ctx.lookup(connName);
            
        urlConn.open();
        URL connUrl = urlConn.getURL();
        String path = connUrl.getPath();
        String pathAndQuery = path;
            // before validate, substitute any parameter values
        if(urlQuery != null && urlQuery.trim().length() != 0) {
             // With no parameters in the source it is used as is; with parameters, their values
             // come from the data control's params map.
             List paramList = Utility.getParamList(urlQuery);
               if(paramList.isEmpty())
                 pathAndQuery = pathAndQuery + urlQuery;
                else {   
                  MetaDef  metaDef = new MetaDef("jdev");
                  DataControlDefinition dcDef = metaDef.getDataControlDefinition(mDCId);
                  if(dcDef != null && dcDef instanceof CSVDCDef) {
                    CSVDCDef csvDef = (CSVDCDef)dcDef;
                    Map  params = csvDef.getParamsMap();
                    String query = Utility.substituteParamValue(urlQuery, params);

                    pathAndQuery = pathAndQuery + query;
                  }
                  else {
                    // The connection is closed and released here because the normal close at the
                    // end is not reached on this path.
                    urlConn.close();
                    urlConn.release();
                    return false;
                  }
                }
             
              }
            
            Object interaction = urlConn.getInteraction();
            // Only HTTP and file interactions are probed; any other interaction type is accepted
            // once the connection has opened.
            if (interaction instanceof HTTPConnection) {
                HTTPConnection httpInteraction = (HTTPConnection)interaction;
                HTTPResponse resp = httpInteraction.Get(pathAndQuery);
                int statusCode = resp.getStatusCode();
                // Any status of 300 or more, redirects included, counts as failure; 401 and 404
                // get specific messages and other codes show the server's reason line.
                if (statusCode >= 300) {
                    String errorMessage = null;
                    if (statusCode == 401) {
                        // unauthorized
                        errorMessage =
                             URLDtRes.getString(URLDtRes.AUTHENTICATION_REQUIRED);
                    } else if (statusCode == 404) {
                        // not found
                        errorMessage =
                             URLDtRes.getString(URLDtRes.SOURCE_NOT_FOUND);
                    } else {
                        errorMessage = resp.getReasonLine();
                    }
                    MessageDialog.error(this, errorMessage, URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
                    urlConn.close();
                    urlConn.release();
                    return false;
                }

            } else if (interaction instanceof FileInteraction) {
                FileInteraction fileInteraction = (FileInteraction)interaction;
                // Opening and closing the stream is enough to show the file can be reached; no
                // content is read.
                fileInteraction.getInputStream().close();
            }
            
            urlConn.close();
            urlConn.release();
            return true;
        } catch (Exception e) {
             // Lookup, cast, open and I/O failures all land here and are reported with the
             // exception's localized message.
             MessageDialog.error(this, e.getLocalizedMessage(), URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
	           return false;
        }
    }

    /**
     * Fills the fields from the values read in the constructor, so it must run after those
     * assignments.
     */
    private void jbInit() throws Exception {
        setLayout(new GridBagLayout());
 
        // The combo offers exactly the two strings getIsFirstRow can return, preselected from the
        // attribute flag.
        mIsFirstRow.addItem("true");
        mIsFirstRow.addItem("false");
        if(mIsFirstRowNames)
          mIsFirstRow.setSelectedItem("true");
        else
          mIsFirstRow.setSelectedItem("false");

        ResourceUtils.resLabel(mConnNameLabel, mConnNameField, URLDtRes.getString(URLDtRes.CONNECTION_LABEL));
        ResourceUtils.resLabel(mDelimiterLabel, mDelimiterField, URLDtRes.getString(URLDtRes.CSV_DELIMITERS));       
        ResourceUtils.resLabel(mEncodingLabel, mEncodingField, URLDtRes.getString(URLDtRes.CSV_ENCODING));
        ResourceUtils.resLabel(mIsFirstRowLabel, mIsFirstRow, URLDtRes.getString(URLDtRes.CSV_ISFIRSTROWASCOLUMNS));
        ResourceUtils.resLabel(mQuoteCharLabel, mQuoteCharField, URLDtRes.getString(URLDtRes.CSV_TEXTQUALIFER));
        ResourceUtils.resLabel(mSourceLabel, mSourceField, URLDtRes.getString(URLDtRes.CONNECTION_QUERY));

        mConnNameField.setText(mConnName);
        mDelimiterField.setText(mDelimiter);
        mEncodingField.setText(mEncStyle);
        mQuoteCharField.setText(mQuoteChar);
        mSourceField.setText(mUrlQuery);
        
        
        // Row 0 spans both columns; wrapping the description in html tags makes the JLabel render
        // it as HTML, so long text can wrap across the panel width.
        add(new JLabel("<html>"+URLDtRes.getString(URLDtRes.DATASOURCE_TYPE_DESC)+"</html>"), 
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                   new Insets(0, 0, 5, 5), 0, 0));
        // Rows 1 to 6 pair a label in column 0, which gets no extra width, with its field in
        // column 1, which takes all horizontal slack through weightx 1.0.
        add(mConnNameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mConnNameField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mDelimiterLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mDelimiterField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mEncodingLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mEncodingField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mIsFirstRowLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mIsFirstRow, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mQuoteCharLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mQuoteCharField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 0, 5, 5), 0, 0));
        add(mSourceLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                                  new Insets(0, 0, 5, 5), 0, 0));
       add(mSourceField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 0, 5, 5), 0, 0));
       // An empty panel in row 7 with weighty 1.0 absorbs leftover vertical space, keeping the
       // rows packed at the top.
       add(new JPanel(), new GridBagConstraints(0, 7, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                                  new Insets(0, 0, 0, 5), 0, 0));
        
    }
}
