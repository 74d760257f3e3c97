/*
 * Swing panel that collects an XSD schema location, an XSL location and an XML-validation flag for
 * a URL XML data control. The constructor creates the widgets in initFields and then lays them out
 * in jbInit. The getters read the widgets live, so they return whatever the user has entered at
 * the time of the call. flushModel combines the two locations with the caller's name, connection,
 * query and parameters into a new XMLDCDef, while the checkbox state is exposed only through
 * isValidateXML.
 */
package oracle.adfdtinternal.model.adapter.url.xml;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.ide.util.ResourceUtils;

public class URLXMLSrcInfoPanel extends JPanel
{
  private JLabel mXSLLabel;
  private JTextField mXSLField;
  private JLabel mXSDLabel;
  private JTextField mXSDField;
  private JCheckBox mIsValidateXML;

  /**
   * Every widget must exist before jbInit runs, because jbInit passes these fields to
   * ResourceUtils and add and would throw on null otherwise.
   */
  private void initFields()
  {
    mXSLLabel = new JLabel();
    mXSLField = new JTextField();
    mXSDLabel = new JLabel();
    mXSDField = new JTextField();
    mIsValidateXML = new JCheckBox();
  }


  public URLXMLSrcInfoPanel()
  {
    initFields(); 

    // Any exception from jbInit is only printed, so the panel is still constructed, possibly with
    // only the components added before the failure.
    try
    {
        jbInit();
    }
    catch (Exception e)
    {
        e.printStackTrace();
    }
  }

  public Component getDefaultComponent()
  {
    return mXSLField;
  }

  /**
   * Builds a new definition on each call; the XMLDCDef constructor takes the XSD field text before
   * the XSL field text, and empty fields arrive as empty strings.
   */
  public XMLDCDef flushModel(String dcName, String connectionName,
                             String urlQuery, Map paramsMap)
  {
    XMLDCDef def = new XMLDCDef( dcName, mXSDField.getText(), 
                                 mXSLField.getText());
    def.setSourceConnectionName(connectionName);
    def.setUrlQuery(urlQuery);
    def.setParamsMap(paramsMap);
    return def;
  }

  public String getSchemaLoc()
  {
    return mXSDField.getText();
  }

  public String getXSLTLoc()
  {
    return mXSLField.getText();
  }

  public boolean isValidateXML()
  {
    return mIsValidateXML.isSelected();
  }


  private void jbInit() throws Exception
  {
    setLayout(new GridBagLayout());
    
    ResourceUtils.resLabel(mXSLLabel, mXSLField, URLDtRes.getString(URLDtRes.XML_XSL_LABEL));  
    ResourceUtils.resLabel(mXSDLabel, mXSDField, URLDtRes.getString(URLDtRes.XML_XSD_LABEL));
    
    // XSD validation is off by default
    ResourceUtils.resButton(mIsValidateXML, URLDtRes.getString(URLDtRes.XML_ISVALIDATE)); 
    mIsValidateXML.setSelected(false);
    
    // Row 0 holds the description spanning both columns; wrapping it in html tags makes the JLabel
    // render it as HTML, which lets long text wrap.
    add(new JLabel("<html>"+URLDtRes.getString(URLDtRes.XML_XSL_DESC)+"</html>"),
                    new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                                          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                                           new Insets(0, 0, 5, 5), 0, 0));
    
    // Rows 1 and 2 pair each label in column 0 with its field in column 1; the fields get weightx
    // 1.0 and horizontal fill so they take all extra width, and row 2 adds a 10-pixel top inset.
    add(mXSDLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, 
                                          new Insets(0, 20, 0, 5), 0, 0));
    add(mXSDField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                                          new Insets(0, 15, 0, 0), 0, 0));
    add(mXSLLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, 
                                          new Insets(10, 20, 0, 5), 0, 0));
    add(mXSLField, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                                         ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                                          new Insets(10, 15, 0, 0), 0, 0));
    add(mIsValidateXML, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0
                                         ,GridBagConstraints.WEST, GridBagConstraints.NONE, 
                                          new Insets(10, 20, 0, 0), 0, 0));
    // The row 4 note is indented 40 pixels, 20 more than the checkbox above it, so it lines up
    // under that option.
    add(new JLabel("<html>"+URLDtRes.getString(URLDtRes.XML_ISVALIDATE_NOTE)+"</html>"),
                    new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
                                          ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                                           new Insets(5, 40, 0, 0), 0, 0));
    // An empty panel with weighty 1.0 in row 5 absorbs all spare vertical space, which keeps the
    // rows above packed at the top.
    add(new JPanel(),new GridBagConstraints(0, 5, 2, 1, 1.0, 1.0
                                           ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                                            new Insets(0, 0, 0, 0), 0, 0));

   
  }
  
}
