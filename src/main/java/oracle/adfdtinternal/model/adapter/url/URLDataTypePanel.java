/*
 * Builds the wizard page that picks the data format, CSV or XML, and shows the matching
 * source-details panel below that choice. Both detail panels are built once and swapped into grid
 * row 3 when the selection changes, so what was typed into each one is kept when switching back
 * and forth. The name, URL query and source-location setters only store values for callers to read
 * back; nothing in this page reads them itself.
 */
package oracle.adfdtinternal.model.adapter.url;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adfdtinternal.model.adapter.url.csv.URLCSVSrcInfoPanel;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.adapter.url.xml.URLXMLSrcInfoPanel;
import oracle.ide.util.ResourceUtils;

/**
 * Page for selecting sdt type and formatting source details.
 */
public class URLDataTypePanel extends JPanel implements ItemListener {
    
    /**
     * Each row pairs a format constant with its display label. jbInit adds the labels in row
     * order, so combo index i maps to sDataTypes[i]; for example, index 1 gives XML_TYPE.
     */
    private static Object[][] sDataTypes = {
        {URLAdapter.CSV_TYPE, URLDtRes.getString(URLDtRes.DATATYPE_CSV)},
        {URLAdapter.XML_TYPE, URLDtRes.getString(URLDtRes.DATATYPE_XML)}
    };
    
    private JLabel    mURLTypeLabel;
    private JComboBox mURLType;
    /**
     * Whichever of the two detail panels is currently laid out; callers reach it through
     * getSrcInfo.
     */
    private JPanel    mSrcInfoPanel;
    private URLCSVSrcInfoPanel  mCSVInfoPanel;
    private URLXMLSrcInfoPanel  mXMLInfoPanel;
  
    private String    mSrcLoc;
    private String    mName;
    private String    mUrlQuery;
    
    private void initFields() {
    
        mURLTypeLabel = new JLabel();
        mURLType      = new JComboBox();
        mSrcInfoPanel = new JPanel();
        mCSVInfoPanel = new URLCSVSrcInfoPanel();
        mXMLInfoPanel = new URLXMLSrcInfoPanel();
    }

    public URLDataTypePanel() {
    
        initFields();
        try {
            jbInit();
        } catch( Exception e) {
        }
    }
    
    public Component getDefaultComponent() {
       return mURLType;
    }
    
    public void itemStateChanged(ItemEvent evt) {
        // Runs for both the deselect and the select event; the second run finds the panel already
        // swapped. If the format matches neither constant, mSrcInfoPanel is unchanged and the same
        // panel is removed and added again.
        JPanel oldInfoPanel = mSrcInfoPanel;
        
        // get datatype.
        //
        URLAdapter.DataFormatEnum selType   = getDataFormat();
        if( selType.equals(URLAdapter.CSV_TYPE) == true ) {
            mSrcInfoPanel = mCSVInfoPanel;
        } else if( selType.equals(URLAdapter.XML_TYPE) == true ) {
            mSrcInfoPanel = mXMLInfoPanel;     
        }
        
        this.remove(oldInfoPanel);
        this.add(mSrcInfoPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                new Insets(0, 0, 5, 5), 0, 0));
        this.validate();
        this.repaint();
        return;
    }
    
    public URLAdapter.DataFormatEnum getDataFormat() {
        int index = mURLType.getSelectedIndex();
        if( index >= 0 ) {
            // When nothing is selected the index is -1 and null is returned.
            return (URLAdapter.DataFormatEnum)sDataTypes[index][0];
        } else {
            return null;
        }
    }
    
    /**
     * Overrides Component.setName, so this value is kept in mName rather than in the component's
     * name property; the getName override reads it back.
     */
    public void setName(String name) {
        mName = name;
    }
    
    public String getName() {
        return mName;
    }
    
    public void setUrlQuery(String urlQuery) {
        mUrlQuery = urlQuery;
    }
    
    public String getUrlQuery() {
        return mUrlQuery;
    }
    
    public void setSrcLoc(String srcLoc) {
        mSrcLoc = srcLoc;
    }
    
    public String getSrcLoc() {
        return mSrcLoc;
    }
    
    public JPanel getSrcInfo() {
        return mSrcInfoPanel;
    }
    
    private void jbInit() throws Exception {
        this.setLayout(new GridBagLayout());
        // Adding the first item to the empty combo box selects it. The listener is registered
        // afterwards, so this selection does not fire itemStateChanged, and mSrcInfoPanel is set
        // to the CSV panel by hand to match it.
        mURLType.addItem(sDataTypes[0][1]);
        mURLType.addItem(sDataTypes[1][1]);
        mURLType.addItemListener(this);
        mSrcInfoPanel = mCSVInfoPanel; 
        
        ResourceUtils.resLabel(mURLTypeLabel, mURLType, URLDtRes.getString(URLDtRes.DATASOURCE_TYPE));
            
        this.add(new JLabel("<html>"+URLDtRes.getString(URLDtRes.DATASOURCE_TYPE_DESC)+"</html>"),
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 5, 5), 0, 0));
        this.add(mURLTypeLabel,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.WEST,
                                        GridBagConstraints.NONE,
                                        new Insets(0, 0, 5, 5), 0, 0));
        this.add(mURLType,
                 new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 5, 5), 0, 0));
        this.add(mSrcInfoPanel,
                 new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 5, 5), 0, 0));
        // A filler in row 4 shares spare height with the detail panel, since both have weighty
        // 1.0.
        this.add(new JPanel(),
                 new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0,
                                        GridBagConstraints.CENTER,
                                        GridBagConstraints.BOTH,
                                        new Insets(0, 0, 0, 5), 0, 0));
    }
    
}
