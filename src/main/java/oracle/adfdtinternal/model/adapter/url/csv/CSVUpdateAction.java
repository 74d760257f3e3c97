/*
 * Action that rebuilds a CSV data control from the attributes stored on its definition node. When
 * fired, it reads the connection name, source, encoding, first-row flag, delimiter and quote
 * character from the node. It then copies them into the registered CSVDCDef for dcName and
 * re-creates the data control through MetaDef.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.adapter.utils.NodeAttributeHelper;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.ide.managers.ProjectManager;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

class CSVUpdateAction extends AbstractAction {
    Node csvDefNode = null;
    XmlContext context = null;
    String dcName = null;

    public CSVUpdateAction(XmlContext nodeContext, Node node, String dcId) {
        // The display name is the resource text with its mnemonic marker stripped, while the same
        // text yields the key code stored as MNEMONIC_KEY.
        super(StringUtils.stripMnemonic(URLDtRes.getString(URLDtRes.PARAMETER_LABEL)));
        this.csvDefNode = node;
        dcName = dcId;
        int nCode =
            StringUtils.getMnemonicKeyCode(URLDtRes.getString(URLDtRes.PARAMETER_LABEL));
        putValue(Action.MNEMONIC_KEY, Integer.valueOf(nCode));
        setEnabled(true);
    }

    public void actionPerformed(ActionEvent e) {
        try {
            MetaDef metaDef = new MetaDef("jdev");
            DataControlDefinition dcDef = metaDef.getDataControlDefinition(dcName);
            // Nothing happens when no definition is registered under dcName or when it is not a
            // CSVDCDef.
            if  ((dcDef != null) && (dcDef instanceof CSVDCDef)) {
                NodeAttributeHelper attribs = new NodeAttributeHelper(csvDefNode.getAttributes());
                String connName = attribs.getValue("ConnectionName");
                String urlQuery = attribs.getValue("Source");
                String encStyle = attribs.getValue("Encoding");
                String isFirstRows = attribs.getValue("IsFirstRowNames");
                String delimiter = attribs.getValue("Delimiter");
                String quoteChar = attribs.getValue("QuoteChar");
                CSVDCDef csvDef = (CSVDCDef)dcDef;                
                // The default package comes from the active IDE project; a non-empty package
                // prefixes dcName to form the root structure name.
                Project project = Ide.getActiveProject();
                String sPackage = ProjectManager.getProjectDefaultPackage(project);
                if ((sPackage != null) && !sPackage.equals("")) {
                    String sRootDefName = sPackage + "." + dcName;
                    csvDef.setRootStructureName(sRootDefName);
                }
                csvDef.setSourceConnectionName(connName);
                csvDef.setDelimiter(delimiter);
                csvDef.setEncoding(encStyle);
                csvDef.setQuoteChar(quoteChar);
                csvDef.setUrlQuery(urlQuery);
                // The literal is compared first, so a null attribute value gives false instead of
                // throwing.
                if  ("true".equalsIgnoreCase(isFirstRows)) {
                    csvDef.setFirstRowNames(true);
                } else {
                    csvDef.setFirstRowNames(false);
                }
                metaDef.createDataControl(csvDef);
            }
        } catch (Throwable ex) {
            // Every failure, errors included since Throwable is caught, is reported in an error
            // dialog with no parent.
            MessageDialog.error(null, ex.getLocalizedMessage(), URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
        }
    }
}
