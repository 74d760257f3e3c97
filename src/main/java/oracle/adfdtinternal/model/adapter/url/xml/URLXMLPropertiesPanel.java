/*
 * Provides a form for editing an XML data control's connection name, root element, source query
 * and transformer location. The constructor reads these four values from the definition node's
 * attributes ConnectionName, RootElement, Source and TransformerLocation. jbInit then copies them
 * into text fields. Each getter returns the live text of its field, so the customizer reads
 * whatever the user typed when OK is pressed. The layout is a GridBagLayout: a description row
 * spanning both columns, four label/field rows, and a filler row that takes the spare height.
 */
package oracle.adfdtinternal.model.adapter.url.xml;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adf.model.adapter.utils.NodeAttributeHelper;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.ide.util.ResourceUtils;

import org.w3c.dom.Node;

/**
 * A panel used to edit properties in editor custom nodes for
 *  xml based, url connections.  This allow editing the 
 * connection name and the transformer location
 */
public class URLXMLPropertiesPanel extends JPanel
{
    private JLabel mConnNameLabel = new JLabel();
    private JTextField mConnNameField = new JTextField();
    private JLabel mRootElementLabel = new JLabel();
    private JTextField mRootElementField = new JTextField();
    private JLabel mSourceLabel = new JLabel();
    private JTextField mSourceField = new JTextField();
    private JLabel mTransformerLabel = new JLabel();
    private JTextField mTransformerField = new JTextField();

    /**
     * These hold the initial attribute values only. They are copied into the fields once in jbInit
     * and never updated from user edits.
     */
    private String mConnName=null;
    private String mUrlQuery=null;
    private String mXSLLoc;
    private String mRootElement;
  
    public URLXMLPropertiesPanel(Node defNode)
    {
        super();
        // The attributes are read before jbInit because jbInit fills the text fields from these
        // values.
        NodeAttributeHelper attribs = new NodeAttributeHelper(defNode.getAttributes());                                                  
        mConnName = attribs.getValue("ConnectionName");
        mUrlQuery = attribs.getValue("Source");
        mXSLLoc = attribs.getValue("TransformerLocation");
        mRootElement = attribs.getValue("RootElement");
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
        }      
    }
    
    /**
     * Returns the field's current text, not mConnName, so edits made in the dialog are what the
     * caller gets.
     */
    public String getConnName()
    {
      return mConnNameField.getText();
    }

    public String getRootElement()
    {
      return mRootElementField.getText();
    }
    
    public String getTransformer()
    {
      return mTransformerField.getText();
    }
    
    public String getSource()
    {
      return mSourceField.getText();
    }

    /**
     * Exposes the connection name field as the panel's default component.
     */
    public Component getDefaultComponent()
    {
      return mConnNameField;
    }
    
    private void jbInit() throws Exception
    {
        setLayout(new GridBagLayout());
        // Each resLabel call pairs a label with its text field and sets the label text from the
        // named resource string.
        ResourceUtils.resLabel(mConnNameLabel, 
                               mConnNameField, 
                               URLDtRes.getString(URLDtRes.CONNECTION_LABEL));
        ResourceUtils.resLabel(mRootElementLabel, 
                               mRootElementField, 
                               URLDtRes.getString(URLDtRes.ROOT_ELEMENT_LABEL));
        ResourceUtils.resLabel(mSourceLabel, 
                               mSourceField, 
                               URLDtRes.getString(URLDtRes.CONNECTION_QUERY));
        ResourceUtils.resLabel(mTransformerLabel, 
                               mTransformerField, 
                               URLDtRes.getString(URLDtRes.XML_XSL_LABEL));

        // A null attribute value is passed through to setText, which leaves the field empty.
        mConnNameField.setText(mConnName);
        mRootElementField.setText(mRootElement);
        mTransformerField.setText(mXSLLoc);
        mSourceField.setText(mUrlQuery);

        // Wrapping the description in html lets the JLabel wrap its text. It spans both columns
        // with horizontal weight 1 and fills its cell.
        add(new JLabel("<html>"+URLDtRes.getString(URLDtRes.XML_XSD_DESC)+"</html>"), 
            new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, 
                                   GridBagConstraints.CENTER, 
                                   GridBagConstraints.BOTH, 
                                   new Insets(0, 0, 5, 5), 0, 0));

        // Labels sit in column 0 with zero weight, anchored west and not filled, so they keep
        // their preferred width.
        add(mConnNameLabel, 
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
                                   GridBagConstraints.WEST, 
                                   GridBagConstraints.NONE, 
                                   new Insets(0, 0, 5, 5), 0, 0));
        // Fields sit in column 1 with weightx 1 and horizontal fill, so they take all extra width
        // as the dialog grows.
        add(mConnNameField, 
            new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, 
                                   GridBagConstraints.CENTER, 
                                   GridBagConstraints.HORIZONTAL, 
                                   new Insets(0, 0, 5, 5), 0, 0));

        add(mRootElementLabel, 
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 
                                   GridBagConstraints.WEST, 
                                   GridBagConstraints.NONE, 
                                   new Insets(0, 0, 5, 5), 0, 0));
        add(mRootElementField, 
            new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, 
                                   GridBagConstraints.CENTER, 
                                   GridBagConstraints.HORIZONTAL, 
                                   new Insets(0, 0, 5, 5), 0, 0));

        add(mSourceLabel, 
            new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 
                                   GridBagConstraints.WEST, 
                                   GridBagConstraints.NONE, 
                                   new Insets(0, 0, 5, 5), 0, 0));
        add(mSourceField, 
            new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, 
                                   GridBagConstraints.CENTER, 
                                   GridBagConstraints.HORIZONTAL, 
                                   new Insets(0, 0, 5, 5), 0, 0));

        add(mTransformerLabel, 
            new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, 
                                   GridBagConstraints.WEST, 
                                   GridBagConstraints.NONE, 
                                   new Insets(0, 0, 5, 5), 0, 0));
        add(mTransformerField, 
            new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0, 
                                   GridBagConstraints.CENTER, 
                                   GridBagConstraints.HORIZONTAL, 
                                   new Insets(0, 0, 5, 5), 0, 0));

        // The empty filler panel in row 5 has weighty 1 and so absorbs all extra height. This
        // keeps the form rows packed at the top instead of spread vertically.
        add(new JPanel(), 
            new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0, 
                                   GridBagConstraints.CENTER, 
                                   GridBagConstraints.BOTH, 
                                   new Insets(0, 0, 0, 5), 0, 0));
    }
}
