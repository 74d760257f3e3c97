/*
 * Collects CSV parsing options (delimiter, text qualifier, character encoding, and whether the
 * first row holds column names) and turns them into a CSVDCDef. The encoding list comes from
 * CSVCharsetEncoding: its keys fill mEncKeys and their display names fill the combo box in the
 * same order. flushModel maps the chosen display name back to its key and combines the options
 * with the caller's object name, connection name, URL query and parameter map. All combo boxes are
 * created in jbInit, so flushModel needs the constructor to have completed it.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.util.ResourceUtils;

public class URLCSVSrcInfoPanel extends JPanel {
    private JCheckBox mIsFirstRowAsColumn;
    private JLabel mEncodingLabel;
    private JComboBox mEncoding;
    private JLabel mDelimiterLabel;
    private JComboBox mDelimiter;
    private JLabel mQualifierLabel;
    private JComboBox mQualifier;
    
    /**
     * Source of the encoding keys and display names, kept so flushModel can look the names up
     * again.
     */
    private CSVCharsetEncoding mCSVEncoding;
    /**
     * Encoding keys in the order they were read, which is the same order their names were added to
     * mEncoding.
     */
    private Vector mEncKeys;

    private void initFields() {
        mIsFirstRowAsColumn = new JCheckBox();
        mEncodingLabel = new JLabel();
        mEncoding = null;
        mDelimiterLabel = new JLabel();
        mDelimiter = null;
        mQualifierLabel = new JLabel();
        mQualifier = null;
        mCSVEncoding = null;
        mEncKeys = null;
    }

    /**
     * A failure in jbInit, for example while reading the encoding list, is printed, and the panel
     * is left partly built.
     */
    public URLCSVSrcInfoPanel() {
        initFields();
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public Component getDefaultComponent(){
      return mDelimiter;
    }

    /**
     * Reads the current selections into a new CSVDCDef; the delimiter may be any text typed into
     * its editable box.
     */
    public CSVDCDef flushModel(String objectName, String connectionName, String urlQuery, Map hashTable) {

        String encDispName = (String)mEncoding.getSelectedItem();
        String encKey = (String) null;
        Enumeration e = mEncKeys.elements();
        String key;
        
        // Find the encoding key for the selected display name.
        while (e.hasMoreElements()) {
            key = (String) e.nextElement();
            String tempEnc = (String)null;
            tempEnc = mCSVEncoding.getDisplayName(key);
            if (encDispName.equals(tempEnc)) {
                encKey = key;
                break;
            }
        }
        String delimiter = (String)mDelimiter.getSelectedItem();
        String qualifier = (String)mQualifier.getSelectedItem();

        CSVDCDef def = new CSVDCDef(objectName, mIsFirstRowAsColumn.isSelected(),
                                    encKey, delimiter, qualifier);
        def.setSourceConnectionName(connectionName);
        def.setUrlQuery(urlQuery);
        def.setParamsMap(hashTable);

        return def;

    }
    

    private void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
        
        mEncoding = new JComboBox();
        mCSVEncoding = new CSVCharsetEncoding();
        // getEncCharset returns an empty Vector when no charset file was found, which leaves the
        // box empty.
        mEncKeys = mCSVEncoding.getEncCharset();
        Enumeration e = mEncKeys.elements();
        String key;
        while (e.hasMoreElements()) {
         key = (String)e.nextElement();
         String tempEnc = (String)null;
         tempEnc=mCSVEncoding.getDisplayName(key);
         mEncoding.addItem(tempEnc);
        }
        String selectedItemName = (String)null;
        // Preselects the name stored for the UTF-8 key; getDisplayName returns null if that key is
        // absent.
        String defKey = "UTF-8";
        selectedItemName=mCSVEncoding.getDisplayName(defKey);
        mEncoding.setSelectedItem(selectedItemName); 
        
        mDelimiter = new JComboBox();
        // Editable so that a delimiter not in the list can be typed; the brace entries are shown
        // as written and passed on unchanged.
        mDelimiter.setEditable(true); 
        mDelimiter.addItem(";");
        mDelimiter.addItem(",");
        mDelimiter.addItem("{tab}");
        mDelimiter.addItem("{space}");
        mDelimiter.setSelectedItem(",");
        
        // The qualifier box is not editable, so only these three entries can be chosen.
        mQualifier = new JComboBox();
        mQualifier.addItem("\"");
        mQualifier.addItem("'");
        mQualifier.addItem("{none}");
        
        ResourceUtils.resButton(mIsFirstRowAsColumn, URLDtRes.getString(URLDtRes.CSV_ISFIRSTROWASCOLUMNS));
       
        mIsFirstRowAsColumn.setSelected(true);
        // The label is tied to the editor component because, with the box editable, that field is
        // what takes input.
        ResourceUtils.resLabel(mDelimiterLabel, mDelimiter.getEditor().getEditorComponent(), URLDtRes.getString(URLDtRes.CSV_DELIMITERS));
        ResourceUtils.resLabel(mQualifierLabel, mQualifier, URLDtRes.getString(URLDtRes.CSV_TEXTQUALIFER));
        ResourceUtils.resLabel(mEncodingLabel, mEncoding, URLDtRes.getString(URLDtRes.CSV_ENCODING));
        
        JWrappedLabel headerLabel = new JWrappedLabel();
        headerLabel.setText(URLDtRes.getString(URLDtRes.CSV_SOURCE_DESC));
        
        // Rows 0 to 4 hold the header, the three label and box pairs, and the checkbox; labels are
        // indented 20 pixels and keep their size, while the boxes fill the width of column 1.
        this.add(headerLabel,
                 new GridBagConstraints(0, 0, 2, 1, 1.0, 0, GridBagConstraints.CENTER,
                   GridBagConstraints.BOTH, new Insets(0, 0, 5, 0), 0, 0));
        this.add(mDelimiterLabel,
                 new GridBagConstraints(0, 1, 1, 1, 0, 0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 20, 0, 5), 0, 0));
        this.add(mDelimiter,
                        new GridBagConstraints(1, 1, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                          GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(mQualifierLabel,
                 new GridBagConstraints(0, 2, 1, 1, 0, 0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 20, 0, 5), 0, 0));
        this.add(mQualifier,
                 new GridBagConstraints(1, 2, 1, 1, 1.0, 0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(10, 0, 0, 0), 0, 0));
        this.add(mEncodingLabel,
                 new GridBagConstraints(0, 3, 1, 1, 0, 0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 20, 0, 5), 0, 0));
        this.add(mEncoding, 
                        new GridBagConstraints(1, 3, 1, 1, 1.0, 0, GridBagConstraints.CENTER,
                        GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
        
        this.add(mIsFirstRowAsColumn,
                 new GridBagConstraints(0, 4, 2, 1, 0, 0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(10, 20, 0, 0), 0, 0));
        // The empty panel in row 5 takes all spare height, keeping the controls packed at the top.
        this.add(new JPanel(),
                 new GridBagConstraints(0, 5, 2, 1, 1.0, 1,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 0), 0, 0));
    }    
}
