/*
 * Lets the user pick a response data format, XML or CSV, and its settings for each operation leaf
 * in the operations tree that this panel inherits. A tree selection first writes the form's
 * current values onto the operation selected before it, then loads the new operation's stored
 * DataFormat into the form. A non-leaf selection resets the form to XML defaults and disables it.
 * Changing the format combo rebuilds the GridBag layout of the format sub-panel, swapping the XSL
 * URL field for the encoding, qualifier and delimiter combos, and resets the fields. The
 * listener's mSelectedNode and mSelectedFormat hold the state shared across these steps.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adfdtinternal.model.adapter.url.csv.CSVCharsetEncoding;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.DataFormat;
import oracle.adfinternal.model.adapter.webservice.WSOperation;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.ResourceUtils;

/**
 * mDescLabel, mParentWizard and setTreeSelectionListener are inherited from OperationsPanel.
 */
public class DataFormatPanel extends OperationsPanel {
    /**
     * Format names are compared case-insensitively; setFormatPanel lays out CSV for any value that
     * is not XML, but getFormatProperties adds format-specific keys only for these two exact
     * names.
     */
    static final String FORMAT_XML = "XML";
    static final String FORMAT_CSV = "CSV";

    private JLabel mFormatLabel = new JLabel();
    private JComboBox mFormatCmb = new JComboBox();
    private JPanel mFormatPanel = new JPanel();
    private JLabel mDelimiterLabel = new JLabel();
    private JLabel mQualifierLabel = new JLabel();
    private JLabel mEncodingLabel = new JLabel();
    private JComboBox mDelimiterCmb = new JComboBox();
    private JComboBox mQualifierCmb = new JComboBox();
    private JComboBox mEncodingCmb = new JComboBox();
    private JLabel mXSLURLLabel = new JLabel();
    private JTextField mXSLURLField = new JTextField();
    private JLabel mXSDURLLabel = new JLabel();
    private JTextField mXSDURLField = new JTextField();

    /**
     * One listener serves both the format combo and the tree, and it keeps the selected node and
     * format between events.
     */
    private PanelListener mListener = new PanelListener();
    /**
     * Supplies the charset names for mEncodingCmb; it must be set before init runs, because init
     * iterates its charset list.
     */
    private CSVCharsetEncoding mEncoding = null;

    public DataFormatPanel() throws Exception {

        mEncoding = new CSVCharsetEncoding();
        init();
    }

    protected void init() throws Exception {

        super.init();

        mDescLabel.setText(WSDataControlArb.getString(WSDataControlArb.DATAFORMAT_DESC_LABEL));

        ResourceUtils.resLabel(mFormatLabel, mFormatCmb, WSDataControlArb.getString(WSDataControlArb.DATAFORMAT_LABEL));
        ResourceUtils.resLabel(mXSLURLLabel, mXSLURLField, WSDataControlArb.getString(WSDataControlArb.XSLURL_LABEL));
        ResourceUtils.resLabel(mDelimiterLabel, mDelimiterCmb, WSDataControlArb.getString(WSDataControlArb.DELIMITER_LABEL));
        ResourceUtils.resLabel(mQualifierLabel, mQualifierCmb, WSDataControlArb.getString(WSDataControlArb.QUALIFIER_LABEL));
        ResourceUtils.resLabel(mEncodingLabel, mEncodingCmb, WSDataControlArb.getString(WSDataControlArb.ENCODING_LABEL));
        ResourceUtils.resLabel(mXSDURLLabel, mXSDURLField, WSDataControlArb.getString(WSDataControlArb.XSDURL_LABEL));

        mFormatCmb.addItem(FORMAT_XML);
        mFormatCmb.addItem(FORMAT_CSV);

        // The returned list is cast to Vector<String>, so each entry becomes a combo item as a
        // String, which getFormatProperties later casts back.
        for (String iCharSet : (Vector<String>) mEncoding.getEncCharset())
            mEncodingCmb.addItem(iCharSet);

        // Editable so a custom delimiter can be typed; the typed text becomes the selected item
        // and is stored as is, as are the {tab} and {space} tokens.
        mDelimiterCmb.setEditable(true);
        mDelimiterCmb.addItem("{tab}");
        mDelimiterCmb.addItem(";");
        mDelimiterCmb.addItem(",");
        mDelimiterCmb.addItem("{space}");
        mDelimiterCmb.setSelectedItem(",");

        // The selected qualifier, including the {none} token, is stored verbatim as QuoteChar
        // because it is never empty after trimming.
        mQualifierCmb.addItem("{none}");
        mQualifierCmb.addItem("\"");
        mQualifierCmb.addItem("'");

        // Listeners are attached only after the combos are filled, so adding items does not run
        // setFormatPanel.
        mFormatCmb.addActionListener(mListener);
        setTreeSelectionListener(mListener);

        TitledBorder fBorder;
        fBorder = BorderFactory.createTitledBorder(WSDataControlArb.getString(WSDataControlArb.DATAFORMAT_TITLE));
        mFormatPanel.setBorder(fBorder);
        mFormatPanel.setLayout(new GridBagLayout());

        mFormatPanel.add(mFormatCmb,
                         new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                                new Insets(4, 0, 0, 2), 100, 0));

        mFormatPanel.add(mFormatLabel,
                         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                                new Insets(4, 5, 3, 0), 12, 6));
        // Starts in the XML layout to match the combo's first item.
        setFormatPanel(FORMAT_XML);

        add(mFormatPanel,
            new GridBagConstraints(2, 2, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                                   new Insets(2, 3, 5, 0), 4, 1));
    }

    public void onEntry(AbstractDefinition definition) throws Exception {
        super.onEntry(definition);
    }

    public void onExit(AbstractDefinition definition) throws Exception {
    }

    /**
     * Flushes the form into the selected operation; a malformed URL or a CSV format with no XSD
     * URL throws, which is shown in an error dialog and makes the panel invalid.
     */
    public boolean validatePanel() {

        boolean bStatus = true;

        try {
            mListener.purgeConfig();

        } catch (Exception e) {
            MessageDialog.error(mParentWizard, e.getMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_FORMAT_TITLE),
                                null);
            bStatus = false;
        }

        return bStatus;
    }

    /**
     * Each branch removes the components the other layout uses and re-adds its own under new
     * constraints. XML: XSD label and field on rows 1–2 and XSL label and field on rows 3–4, each
     * field spanning three columns. CSV: labels in column 0 and fields in column 1, with rows 1–4
     * for XSD, encoding, qualifier and delimiter. The format combo keeps row 0 in both layouts.
     */
    private void setFormatPanel(String format) {
        if (format.equalsIgnoreCase(FORMAT_XML)) {

            mFormatPanel.remove(mEncodingCmb);
            mFormatPanel.remove(mQualifierCmb);
            mFormatPanel.remove(mDelimiterCmb);

            mFormatPanel.remove(mEncodingLabel);
            mFormatPanel.remove(mQualifierLabel);
            mFormatPanel.remove(mDelimiterLabel);
            
            // The XSD pair is in both layouts but under different constraints, so it is removed
            // and re-added rather than left in place.
            mFormatPanel.remove(mXSDURLField);
            mFormatPanel.remove(mXSDURLLabel);

            mFormatPanel.add(mXSDURLField,
                             new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(3, 9, 10, 2), 10, 0));

            mFormatPanel.add(mXSDURLLabel,
                             new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE, new Insets(8, 9, 0, 0), 27, 1));
            
            mFormatPanel.add(mXSLURLField,
                             new GridBagConstraints(0, 4, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(3, 9, 85, 2), 10, 0));

            mFormatPanel.add(mXSLURLLabel,
                             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE, new Insets(8, 9, 0, 0), 27, 1));
        } else {
            mFormatPanel.remove(mXSLURLField);
            mFormatPanel.remove(mXSLURLLabel);
            
            mFormatPanel.remove(mXSDURLField);
            mFormatPanel.remove(mXSDURLLabel);

            mFormatPanel.add(mXSDURLLabel,
                             new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(8, 5, 0, 2), 10, 0));

            mFormatPanel.add(mXSDURLField,
                             new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 2), 10, 0));

            
            mFormatPanel.add(mEncodingCmb,
                             new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 2), 10, 0));

            mFormatPanel.add(mQualifierCmb,
                             new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(8, 0, 0, 2), 10, 0));


            mFormatPanel.add(mDelimiterCmb,
                             new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(8, 0, 75, 2), 10, 0));

            mFormatPanel.add(mEncodingLabel,
                             new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.HORIZONTAL, new Insets(8, 5, 0, 2), 10, 0));

            mFormatPanel.add(mQualifierLabel,
                             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE, new Insets(8, 5, 0, 0), 0, 1));

            mFormatPanel.add(mDelimiterLabel,
                             new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                    GridBagConstraints.NONE, new Insets(8, 5, 75, 0), 0, 1));

        }
        // Refreshes the panel after the swap; showDefaults then clears the text fields, so every
        // format switch discards typed URLs.
        updateUI();

        showDefaults(format);
    }

    /**
     * Sets the fields to defaults for the given format. Any value other than XML takes the CSV
     * branch. If UTF-8 is not in the charset list, the non-editable encoding combo keeps its
     * current selection.
     */
    private void showDefaults(String format) {

        mXSDURLField.setText("");
        
        if (format.equalsIgnoreCase(FORMAT_XML)) { //XML
            mXSLURLField.setText("");
        } else { //CSV
            mEncodingCmb.setSelectedItem("UTF-8");
            mDelimiterCmb.setSelectedItem(",");
            mQualifierCmb.setSelectedItem("\"");
        }
    }

    /**
     * Keeps the form and the tree's operation objects in sync. mSelectedNode is null until the
     * first tree selection, and mSelectedFormat follows mFormatCmb through actionPerformed.
     */
    private class PanelListener implements TreeSelectionListener, ActionListener {
        private JMutableTreeNode mSelectedNode = null;
        private String mSelectedFormat = FORMAT_XML;
        private boolean ENABLED = true;
        private boolean DISABLED = false;


        private PanelListener() {
        }

        /**
         * JComboBox.setSelectedItem fires an action event, so calls to it elsewhere in this class
         * also update mSelectedFormat and rebuild the layout here.
         */
        public void actionPerformed(ActionEvent ae) {

            Object obj = ae.getSource();
            if (obj == mFormatCmb) {
                mSelectedFormat = (String)((JComboBox)obj).getSelectedItem();
                setFormatPanel(mSelectedFormat);
            }
        }

        /**
         * The form still shows the previous node's values at this point, so they must be saved
         * before the new node is loaded, or those edits would be lost. A save failure is reported
         * but does not stop the new node from loading.
         */
        public void valueChanged(TreeSelectionEvent tse) {

            JMutableTreeNode previousSelNode = mSelectedNode;

            mSelectedNode = (JMutableTreeNode)tse.getPath().getLastPathComponent();
            try {

                if (previousSelNode != null)
                    updateNode(previousSelNode);

            } catch (Exception e) {
                MessageDialog.error(mParentWizard, e.getMessage(), WSDataControlArb.getString(WSDataControlArb.ERR_INVALID_FORMAT_TITLE),
                                    null);
            }

            if (mSelectedNode.isLeaf()) { // leaf node is an operation and we display the details of that operation
                setDetailsPanelStatus(ENABLED);
                showNodeDetails(mSelectedNode);
            } else { // non-leaf node we disable detail panel
                // Resetting the combo fires actionPerformed, which sets mSelectedFormat back to
                // XML before the panel is disabled.
                mFormatCmb.setSelectedItem(FORMAT_XML);
                setFormatPanel(FORMAT_XML);
                showDefaults(FORMAT_XML);
                setDetailsPanelStatus(DISABLED);
            }
        }

        /**
         * Saves the form into the currently selected node. validatePanel calls this, because a
         * tree selection change is the only other point where the form is saved.
         */
        public void purgeConfig() throws Exception {
            updateNode(mSelectedNode);
        }

        /**
         * Fills the form from the operation's stored response format. With no operation or no
         * format, it falls back to the XML defaults. setFormatPanel clears the fields before
         * updateFormatDetails runs, so stored values overwrite the defaults and not the other way
         * round.
         */
        private void showNodeDetails(JMutableTreeNode selNode) {

            WSOperation op = (WSOperation)selNode.getModel().getUserObject();
            DataFormat df = null;

            if (op != null)
                df = op.getResponseFormat();

            if (df != null) {
                mFormatCmb.setSelectedItem(df.getFormat());
                setFormatPanel(df.getFormat());
                if (df.getProperties() != null)
                    updateFormatDetails(df.getFormat(), df.getProperties());
            } else {
                mFormatCmb.setSelectedItem(FORMAT_XML);
                setFormatPanel(FORMAT_XML);
            }

        }

        /**
         * Only leaves hold operations, so a non-leaf node passed here is ignored.
         */
        private void updateNode(JMutableTreeNode previousSelNode) throws Exception {

            if (previousSelNode.isLeaf())  //leaf==operation
                setOperationFormat(previousSelNode);
        }

        /**
         * Enables or disables every format control together, including the format combo itself.
         */
        private void setDetailsPanelStatus(boolean status) {
            mXSLURLField.setEnabled(status);
            mXSLURLLabel.setEnabled(status);
            
            mXSDURLField.setEnabled(status);
            mXSDURLLabel.setEnabled(status);
            mEncodingCmb.setEnabled(status);
            mQualifierCmb.setEnabled(status);
            mDelimiterCmb.setEnabled(status);
            mEncodingLabel.setEnabled(status);
            mQualifierLabel.setEnabled(status);
            mDelimiterLabel.setEnabled(status);
            mFormatCmb.setEnabled(status);
            mFormatLabel.setEnabled(status);
        }


        /**
         * getFormatProperties is evaluated before setResponseFormat is called, so if validation
         * throws, the operation keeps its previous format.
         */
        private void setOperationFormat(JMutableTreeNode node) throws Exception {

            WSOperation op = (WSOperation)node.getModel().getUserObject();
            if (op != null)
                op.setResponseFormat(new DataFormat(mSelectedFormat, getFormatProperties()));
        }

        /**
         * Applies the form's current settings to each child of portNode, starting at the first
         * child and following getNextSibling until it returns null.
         */
        private void setPortOperationsFormat(JMutableTreeNode portNode) throws Exception {

            JMutableTreeNode node = (JMutableTreeNode)portNode.getFirstChild();

            do {
                setOperationFormat(node);
            } while ((node = (JMutableTreeNode)node.getNextSibling()) != null);
        }

        /**
         * Goes one level higher: each port child of serviceNode gets its operations set through
         * setPortOperationsFormat.
         */
        private void setServiceOperationsFormat(JMutableTreeNode serviceNode) throws Exception {

            JMutableTreeNode portNode = (JMutableTreeNode)serviceNode.getFirstChild();

            do {
                setPortOperationsFormat(portNode);
            } while ((portNode = (JMutableTreeNode)portNode.getNextSibling()) != null);
        }

        private HashMap getFormatProperties() throws Exception {

            HashMap properties = new HashMap();
            String XSD_URL = mXSDURLField.getText().trim();
            //check for valid URL string
            if(XSD_URL.length()>0){
            // The URL object is built only to validate the text; a string with no protocol, such
            // as abc, throws MalformedURLException. Because this check runs first, a malformed XSD
            // URL in CSV mode fails here rather than with the missing-XSD error.
            new URL(XSD_URL);
            properties.put("ResultTransform", XSD_URL);
            }
            if (mSelectedFormat.equalsIgnoreCase(FORMAT_XML)) {
                String XSL_URL = mXSLURLField.getText().trim();
                if (XSL_URL.length() > 0) {
                    new URL(XSL_URL); //throws exception if a malformed URL is entered
                    properties.put("TransLoc", XSL_URL);
                }

            } else if (mSelectedFormat.equalsIgnoreCase(FORMAT_CSV)) {


                // CSV requires an XSD URL, while XML treats it as optional.
                if(XSD_URL.length()==0)
                  throw new Exception(WSDataControlArb.getString(WSDataControlArb.ERR_NO_XSD));

                // The selected items are cast to String; the editable delimiter combo yields the
                // typed text.
                String encoding = ((String)mEncodingCmb.getSelectedItem()).trim();
                String qualiferChar = ((String)mQualifierCmb.getSelectedItem()).trim();
                String delimiterChar = ((String)mDelimiterCmb.getSelectedItem()).trim();

                if (encoding.length() > 0)
                    properties.put("Encoding", encoding);
                if (qualiferChar.length() > 0)
                    properties.put("QuoteChar", qualiferChar);
                if (delimiterChar.length() > 0)
                    properties.put("Delimiter", delimiterChar);
            }
            return properties;
        }

        /**
         * Does the reverse of getFormatProperties, reading the same keys. A key that is missing or
         * empty leaves the default that showDefaults set. A value that is not in the list of the
         * non-editable encoding or qualifier combo leaves that combo's selection unchanged, while
         * the editable delimiter combo accepts any value.
         */
        private void updateFormatDetails(String format, Map formatProperties) {

            String XSDURL =(String) formatProperties.get("ResultTransform");
            if (XSDURL != null) {
                mXSDURLField.setText(XSDURL);
            }
            
            if (format.equalsIgnoreCase(FORMAT_XML)) {
                String XSLURL = (String)formatProperties.get("TransLoc");
                if (XSLURL != null) {
                    mXSLURLField.setText(XSLURL);
                }
            } else if (format.equalsIgnoreCase(FORMAT_CSV)) {

                String encoding = (String)formatProperties.get("Encoding");
                String qualiferChar = (String)formatProperties.get("QuoteChar");
                String delimiterChar = (String)formatProperties.get("Delimiter");

                if (encoding != null && encoding.length() > 0)
                    mEncodingCmb.setSelectedItem(encoding);
                if (qualiferChar != null && qualiferChar.length() > 0)
                    mQualifierCmb.setSelectedItem(qualiferChar);
                if (delimiterChar != null && delimiterChar.length() > 0)
                    mDelimiterCmb.setSelectedItem(delimiterChar);
            }

        }

    }
}
