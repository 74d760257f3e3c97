/*
 * Rebuilds a web service data control on demand, with the data control's name taken from the
 * "name" attribute of a DOM node. The constructor captures that name and sets up the menu label
 * and mnemonic. actionPerformed looks up the definition under that name and acts only if it is a
 * WSDefinition. It then sets a package-qualified root structure name, reloads the WSDL with an
 * authorization prompter, refreshes the definition from the new model and recreates the data
 * control. An AdapterException is shown as a message dialog, and any other Throwable goes to an
 * exception dialog.
 */
package oracle.adfdtinternal.model.adapter.webservice;

import java.awt.event.ActionEvent;
import java.net.URL;

import javax.naming.directory.BasicAttributes;
import javax.swing.AbstractAction;
import javax.wsdl.Definition;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.connection.webservice.util.WsdlUtil;
import oracle.adfdtinternal.model.adapter.webservice.utils.WSUtils;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfdtinternal.model.ide.managers.ProjectManager;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.binding.meta.DataControlDefinition;
import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Project;
import oracle.javatools.dialogs.ExceptionDialog;

import org.w3c.dom.Node;

/*
 * Action that updates a web service data control
 */
class UpdateAction extends AbstractAction  {
    
    /**
     * The node that was right-clicked, kept only so the constructor can read its name.
     */
    private Node mDefNode = null;
    private String mName = null;
    
    public UpdateAction(XmlContext nodeContext, Node node) {
        super(StringUtils.stripMnemonic(WSDataControlArb.getString(199)));
        mDefNode = node;
        // The node must carry a "name" attribute, because DOM getNamedItem returns null when it is
        // absent and this call would then throw.
        mName = mDefNode.getAttributes().getNamedItem("name").getNodeValue();
        
        // setup mnemonic
        int nCode = StringUtils.getMnemonicKeyCode(WSDataControlArb.getString(199));
        // The key code comes from the same resource string whose mnemonic marker was stripped for
        // the label, so the label and the shortcut stay consistent.
        putValue (MNEMONIC_KEY, new Integer(nCode));
        setEnabled(true);
    }

    public void actionPerformed(ActionEvent e) {
        String rootName = null;
        try {
            MetaDef metaDef = new MetaDef("jdev");

            //
            // 1) Get WebService definition 
            //
            DataControlDefinition dcDef = metaDef.getDataControlDefinition(mName);
            // An unknown name or a non-web-service definition makes the action do nothing.
            if (dcDef != null && dcDef instanceof WSDefinition) {
                //
                // 2) Compute default package name based on projectname
                //
                Project project = Ide.getActiveProject();
                String thisPackage = ProjectManager.getProjectDefaultPackage(project);
                if (thisPackage != null && !thisPackage.equals("")) {
                    // For example, package "my.app" and name "HelloWS" give "my.app.HelloWS"; with
                    // no default package the root structure name is left untouched.
                    rootName = thisPackage + '.' + mName;
                    ((WSDefinition)dcDef).setRootStructureName(rootName);
                }
                //
                // 3) Get Meta definition
                //
                WSDefinition wsDef = (WSDefinition)dcDef;
                URL wsdl = wsDef.getWSDL();
                //
                // 4) create wsdl Load Attributes set
                //
                BasicAttributes attrs = new BasicAttributes();
                //
                // 5) Provide authorization prompter 
                //
                attrs.put("wsdl.reader.authorization.prompter", WSUtils.getAuthorizationPrompter());
                //
                // 6)  Get Wsdl definition
                //
                Definition defn = WsdlUtil.loadWsdl(wsdl, attrs);
                // The definition is refreshed before the data control is recreated, so the
                // recreated control reflects the newly loaded WSDL.
                WSModel model = new WSModel(defn);
                //
                // 7) Refresh model data 
                //
                wsDef.refresh(model);
                //
                // 8) Re-create data control
                //
                metaDef.createDataControl(wsDef);
            }
        }
        catch(AdapterException ae) {
            MessageDialog.error(Ide.getMainWindow(), ae.getMessage(), 
                WSDataControlArb.getString(200), null);
        }
        catch(Throwable ex) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
        }
    }
}
