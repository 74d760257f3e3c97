/*
 * Menu action that opens a dialog for editing the filter conditions of a CSV data control and
 * writes them back to its definition. The constructor looks up the bean for the given class in the
 * active project and takes both the label and the mnemonic from one resource string. When the
 * dialog is confirmed, the definition is fetched by name and given the panel's conditions and
 * filter type. It is then either recreated or refreshed, depending on whether any condition value
 * holds parameters.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

import oracle.adf.dt.managers.BeanManager;
import oracle.adf.dt.objects.JUDTBean;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.dataformat.csv.ConditionDefinition;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.utils.Utility;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;

import org.w3c.dom.Node;

/*
    CSV type sources, allow type of filtering to be available as a contextual
    action invoked from the data source node in the explorer.
*/
class CSVFilteringAction  extends AbstractAction {
    JUDTBean bean;
    Node csvDefNode;
    XmlContext context;
    String mFilterType = null;
    String dcName = null;

    public CSVFilteringAction(XmlContext ctx, Node csvDefNode, String beanClass, String dcName) {
        // stripMnemonic removes the mnemonic marker from the label, while getMnemonicKeyCode below
        // takes the key from the same string.
        super(StringUtils.stripMnemonic(URLDtRes.getString(URLDtRes.CSV_DEFINE_FILTERING)));
        
        this.csvDefNode = csvDefNode;
        context = ctx;
        
        bean = BeanManager.findBeanDefinition(Ide.getActiveProject(), beanClass);
        this.dcName = dcName;
        
        int mnemonicKey = StringUtils.getMnemonicKeyCode(URLDtRes.getString(URLDtRes.CSV_DEFINE_FILTERING));
        putValue(MNEMONIC_KEY, new Integer(mnemonicKey));
        setEnabled(true);
    }

    public void actionPerformed(ActionEvent e) {
        // Nothing happens unless the bean was found and belongs to a project.
        if (bean != null && bean.getProject() != null) {
            URLCSVFilterPanel urlCSVPanel = new URLCSVFilterPanel(bean, mFilterType, csvDefNode);
            JEWTDialog url_dialog;
            url_dialog =
                    JEWTDialog.createDialog(Ide.getMainWindow(), URLDtRes.getString(URLDtRes.CSV_FILTER_TITLE),
                                            JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
            url_dialog.setContent(urlCSVPanel);
            
            HelpSystem.getHelpSystem().registerTopic( 
                (JComponent)url_dialog.getContent(), "f1_urldatafilter_html");
            
            // A false result skips every update below.
            boolean success = url_dialog.runDialog();
            if (success) {
                try {
                    boolean isRefreshStructureDef = false;
                    MetaDef metaDef  = new MetaDef("jdev");
                    DataControlDefinition def;
                    def=metaDef.getDataControlDefinition(dcName);
                    // Only CSV definitions are updated; a name that is not found, or a definition
                    // of another type, is ignored.
                    if (def != null && def  instanceof CSVDCDef) {
                        CSVDCDef dcDef = (CSVDCDef)def;
                        ArrayList filterConds = urlCSVPanel.getFiltering();
                        dcDef.setFilteringConditions(filterConds);
                        dcDef.setFilteringType(urlCSVPanel.getFilteringType());
                        for(int i=0; i < filterConds.size(); i++) {
                          ConditionDefinition condDef = (ConditionDefinition)filterConds.get(i);
                          // One condition whose value gives a nonempty list from
                          // Utility.getParamList is enough to choose a full recreate, so the loop
                          // stops at the first such condition.
                          if (Utility.getParamList(condDef.getValue()).isEmpty() == false) {
                             isRefreshStructureDef = true;
                             break;
                          }
                      }
                      // With parameters, the data control is created again through
                      // createDataControl; otherwise refreshDefinition updates the existing one.
                      if (isRefreshStructureDef){
                         metaDef.createDataControl(dcDef);
                      }else {
                         metaDef.refreshDefinition(dcDef);                          
                      }
                      
                    }
                } catch (Throwable t) {         
                }
            }
        }
    }
}
