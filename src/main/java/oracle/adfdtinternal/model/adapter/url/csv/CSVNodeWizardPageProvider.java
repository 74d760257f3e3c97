/*
 * Builds up to two wizard pages, a filtering page and a CSV source properties page, for a CSV data
 * control node. On finish it copies what the panels hold into the registered CSVDCDef for the
 * stored data control id and re-creates the data control through MetaDef. initializePages must run
 * before the page accessors, doFinish and wizardFinished, because it creates the pages and,
 * through createPage, the panels those methods read. Pages and panels are built only when the XML
 * context is a GuiXmlContext; otherwise the page count stays zero.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JComponent;

import oracle.adf.model.adapter.MetaDef;
import oracle.adfdt.model.DataControlManager;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfdtinternal.model.ide.managers.ProjectManager;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.gui.GuiXmlContext;
import oracle.bali.xml.gui.swing.wizard.NodeWizardPageAdapter;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.dialogs.MessageDialog;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

/**
 * Supplies wizard pages for CSV data control page flow.
 */
public class CSVNodeWizardPageProvider extends NodeWizardPageAdapter {
    /**
     * Both panel fields are assigned as a side effect of createPage and read later in doFinish and
     * wizardFinished.
     */
    private URLCSVFilterPanel mFilterPanel = null;
    private URLCSVPropertiesPanel mPropertiesPanel = null;
    private BeanStructure mRootBean = null;
    private Node mDefNode = null;
    /**
     * Id used both to find the CSVDCDef through MetaDef and to find the DataControl through
     * DataControlManager.
     */
    private String mDCId = null;
    private WizardPage mFilteringPage;
    private WizardPage mPropertiesPage;

    public CSVNodeWizardPageProvider(BeanStructure rootBean, Node node,
                                     String dcId) {
        super();
        mRootBean = rootBean;
        mDefNode = node;
        mDCId = dcId;
    }
    
    /**
     * Returns number of wizard pages for this wizard.
     */
    public int getWizardPageCount() {
        int count = 0;
        
        if (mFilteringPage != null) count++;
        if (mPropertiesPage != null) count++;
        
        return count;
    }

    /**
     * Access a given wizard page.
     */
    public WizardPage getWizardPage(int index) {
        // Index 0 is the filtering page when it exists, otherwise the properties page; index 1
        // exists only when both do. With only the properties page, the count is 1, index 0 yields
        // it and index 1 yields null.
        if(index == 0) {
             return (mFilteringPage != null) ? mFilteringPage : mPropertiesPage;
        } else if(index == 1) {
            return (mFilteringPage != null) ?  mPropertiesPage : null;
        } else {
            return null;
        }
    }
    
    
    /**
     * Allows the implementation to clean up after itself
     */
    public void dispose(boolean cancel) {
        // References are dropped before the superclass dispose, so this provider no longer holds
        // the pages or panels once the wizard closes.
        mFilteringPage = null;
        mPropertiesPage = null;
        mFilterPanel = null;
        mPropertiesPanel = null;

        super.dispose(cancel);
    }

    /**
     * Initialize the wizard pages.
     */
    protected void initializePages() {
        XmlContext xmlContext = getContext();

        // If this is a new inline definition, then initialize it
        if (isCreation() && !getNode().hasAttributes()) {
            // A node being created that has no attributes yet is treated as a new inline
            // definition and gets the model's initial content for its XML key before any panel is
            // built.
            xmlContext.getModel().initializeNewNode(getNode(), getXmlKey());
        }

        if (xmlContext instanceof GuiXmlContext) {
            GuiXmlContext context = (GuiXmlContext) xmlContext;

            String filteringTitle = URLDtRes.getString(URLDtRes.CSV_FILTER_TITLE);
            mFilteringPage = createPage(context, filteringTitle, true);
            if (mFilteringPage != null) {
                // Finish is enabled in both branches; the filtering page is additionally allowed
                // to advance to the next page.
                setCanFinish(true);
                mFilteringPage.setCanAdvance(true);
            } else {
                setCanFinish(true);
            }

            // The properties page is created second, matching the order in which getWizardPage
            // hands out the pages.
            String propertiesTitle = URLDtRes.getString(URLDtRes.XML_XSL_DESC);
            mPropertiesPage = createPage(context, propertiesTitle, false);
        }
    }

    private String getHelpID(boolean filteringPage) {
        if (filteringPage) {
            return "f1_urldatafilter_html";
        } else {
            return "f1_urlcsvproperties_html";
        }
    }

    public void wizardValidatePage(WizardEvent e) {
    }
    
    public boolean doFinish(BaseWizard wizard) {
        // Only the properties panel is validated; on failure the wizard is sent back to that page
        // and finishing is refused.
        if  ((mPropertiesPage != null) && (!mPropertiesPanel.validatePanel())) {
            wizard.selectPage(mPropertiesPage);
            return false;
        }
        
        return true;
    }


    /**
     * Returns without change when the definition for mDCId is missing or is not a CSVDCDef, or
     * when no DataControl is registered under that id.
     */
    public void wizardFinished() {
        try {
            MetaDef metaDef = new MetaDef("jdev");
            DataControlDefinition dcDef = metaDef.getDataControlDefinition(mDCId);

            if ((dcDef != null) && (dcDef instanceof CSVDCDef)) {
                CSVDCDef csvDef = (CSVDCDef)dcDef;
                DataControlManager dcMgr = DataControlManager.getInstance();
                DataControl dc = dcMgr.findDataControl(mDCId);

                if (dc == null) {
                    return;
                }
                
                Project project = (Project)dc.getDefProject();                
                String sPackage = ProjectManager.getProjectDefaultPackage(project);
                // A non-empty default package prefixes the id to form the root structure name; for
                // example, package model and id csvDC give model.csvDC. With no package, the name
                // is left as it was.
                if ((sPackage != null) && !sPackage.equals("")) {
                    String sRootDefName = sPackage + "." + mDCId;
                    csvDef.setRootStructureName(sRootDefName);
                }
                
                ArrayList filteringList = mFilterPanel.getFiltering();
                csvDef.setFilteringConditions(filteringList);
                
                String filterType = mFilterPanel.getFilteringType();
                csvDef.setFilteringType(filterType);
                
                String connName = mPropertiesPanel.getConnName();
                csvDef.setSourceConnectionName(connName);

                String delimiter = mPropertiesPanel.getDelimiter();
                csvDef.setDelimiter(delimiter);

                String encoding = mPropertiesPanel.getEncoding();
                csvDef.setEncoding(encoding);

                String quoteChar = mPropertiesPanel.getQuoteChar();
                csvDef.setQuoteChar(quoteChar);

                String urlQuery = mPropertiesPanel.getSource();
                csvDef.setUrlQuery(urlQuery);

                String isFirstRows = mPropertiesPanel.getIsFirstRow();
                // Only the text true, in any letter case, turns first-row names on; any other
                // value, such as yes, turns them off.
                if  (isFirstRows.equalsIgnoreCase("true")) {
                    csvDef.setFirstRowNames(true);
                } else {
                    csvDef.setFirstRowNames(false);
                }

                // Created last, so the definition carries every value copied above.
                metaDef.createDataControl(csvDef);    
            } else {
                return;
            }
        }
        catch (Exception ex) {
            // Any failure in the steps above is shown in an error dialog parented on the
            // properties panel and titled with the invalid-connection message.
            MessageDialog.error(mPropertiesPanel, ex.getLocalizedMessage(), URLDtRes.getString(URLDtRes.INVALID_CONNECTION), null);
        }
    }

    /**
     * Creates a wizard page.
     */
    private WizardPage createPage(GuiXmlContext context,
                                  String title,
                                  boolean isFiltering) {
        // Instantiate panels
        if (isFiltering) {
            // The panel for the requested kind of page replaces whatever was in its field before.
            mFilterPanel = new URLCSVFilterPanel(mRootBean, null, mDefNode);
        } else {
            mPropertiesPanel = new URLCSVPropertiesPanel(mDefNode, mDCId);
        }
        Component component = isFiltering ? mFilterPanel : mPropertiesPanel;

        if (component instanceof JComponent) {
            HelpUtils.setHelpID((JComponent)component, getHelpID(isFiltering));
        }

        WizardPage page = new WizardPage(component,
                                         title);

        // Set the initial ui component to receive focus when the page is activate
        if (isFiltering) {
            page.setInitialFocus(mFilterPanel.getDefaultComponent());
        } else {
            page.setInitialFocus(mPropertiesPanel.getDefaultComponent());
        }
        return page;
    }
}
