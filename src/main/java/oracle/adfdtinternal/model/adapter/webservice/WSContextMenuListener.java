/*
 * Adds two IDE context-menu commands and handles them. "Create Web Service Connection" appears on
 * web service proxy nodes outside resource catalog views. "Create Data Control" appears on Java or
 * XML source nodes inside those views, and only when the data control factory accepts the context.
 * The constructor registers both commands and stores their IDs in static fields. menuWillShow and
 * handleEvent compare against those fields, so an instance must be built before any menu is shown.
 * handleEvent dispatches on the command ID to open a connection editor or to ask the factory for a
 * data control.
 */
package oracle.adfdtinternal.model.adapter.webservice;

import java.net.URL;

import javax.swing.JMenuItem;
import javax.xml.namespace.QName;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.adapter.webservice.connection.JrfWSConnectionEditor;
import oracle.adfdtinternal.model.adapter.webservice.connection.WSConnectionEditor;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfdtinternal.model.ide.factories.adapter.DCFactoryAdapter;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.model.WebServiceProxyNode;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdevimpl.rescat2.dockable.MyCatView;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.rescat2.dockable.ResCatView;
import oracle.jdevimpl.rescat2.dockable.SearchView;

/**
 * Listens to context menu events for various application pathway locations.
 * Shows the Create Web Service Connection and Create Data Control menu items.
 *
 */

public class WSContextMenuListener implements ContextMenuListener,
                                               Controller {

    private static final String NEW_WS_CONN_CMD = "NEW_WS_CONN_CMD";
    /**
     * Holds the ID assigned at construction; it stays 0 until the constructor runs.
     */
    protected static int NEW_WS_CONN_CMD_ID;

    // Create DataControls for Selected Java Sources
    public static final String NEW_DATACONTROL_STR ="DataDefNewDataControlCommand";
    /**
     * Public, so other code can look up the same command that this listener adds to menus.
     */
    public static int NEW_DATACONTROL_ID;

    /**
     * The constructor registers both commands with the IDE, and every later lookup depends on the
     * IDs it stores.
     */
    WSContextMenuListener() {
        // register command ID for creating WS connections
        IdeAction action = IdeAction.get(Ide.findOrCreateCmdID(NEW_WS_CONN_CMD),
                                         getClass().toString(),
                                         WSDataControlArb.getString(193));
        // Registering this object as the controller routes the connection command to handleEvent
        // below.
        action.addController(this);
        action.putValue(IdeAction.MNEMONIC_KEY, WSDataControlArb.getInteger(194));
        NEW_WS_CONN_CMD_ID = action.getCommandId();

        // register command ID for creating DataControls from Java Sources
        final IdeAction NEW_DATACONTROL_ACTION = IdeAction.get(Ide.findOrCreateCmdID(NEW_DATACONTROL_STR),
                                                 null,
                                                 StringUtils.stripMnemonic(WSDataControlArb.getString(202)),
                                                 "",
                                                  new Integer(StringUtils.getMnemonicKeyCode(WSDataControlArb.getString(202))),
                                                                          null,
                                                                          null,
                                                                          true);
        // Captured so that menuWillShow and handleEvent can recognise the data control command.
        NEW_DATACONTROL_ID = NEW_DATACONTROL_ACTION.getCommandId();
    }

    /**
     * The two branches never both apply: proxy nodes are served outside resource catalog views,
     * source nodes only inside them.
     */
    public void menuWillShow(ContextMenu contextMenu) {
        Context context = contextMenu.getContext();
        if (context == null)
            return;

        Element element = context.getElement();
        JMenuItem menuItem;
        if (element instanceof WebServiceProxyNode && !isRCView(contextMenu)) {
            // show "Create Web Service Connection" if right-clicking on a Web Service node
            menuItem = contextMenu.createMenuItem(IdeAction.find(NEW_WS_CONN_CMD_ID));
            // Both items use the same 180.0f placement value, so the chosen one appears at the
            // same position.
            contextMenu.add(menuItem, 180.0f);

            // enabled only if in project context (not possible in a no-project scenario)
            boolean isEditable = contextMenu.getContext().getProject() != null;
            // The shared action is re-enabled or disabled each time the menu opens, so without an
            // active project the item shows but cannot be used.
            IdeAction.find(NEW_WS_CONN_CMD_ID).setEnabled(isEditable);
        }
        else if ((element instanceof JavaSourceNode) || (element instanceof XMLSourceNode)){
            if (isRCView(contextMenu) && canCreateDataControl(context)) {
                menuItem = contextMenu.createMenuItem(IdeAction.find(NEW_DATACONTROL_ID));
                contextMenu.add(menuItem, 180.0f);
                menuItem.setIcon(OracleIcons.getIcon("databinding.png"));
            }
        }
    }

    /**
     * Returns true when the menu's view is one of the four resource catalog views: repositories,
     * my catalog, search or the catalog itself.
     */
    private boolean isRCView(ContextMenu menu) {
        if (menu.getContext().getView() instanceof RepositoriesView ||
            menu.getContext().getView() instanceof MyCatView        ||
            menu.getContext().getView() instanceof SearchView       ||
            menu.getContext().getView() instanceof ResCatView)
            return true;
        else
            return false;
    }

    private boolean canCreateDataControl(Context context) {
        // let the data control factory decide whether the context is usable
        DCFactoryAdapter adapter = new DCFactoryAdapter();
        // A new adapter is created on each call, so no factory state carries over between menus.
        return adapter.canCreateDataControl(context);
    }

    public void menuWillHide(ContextMenu contextMenu) {
    }
    
    public boolean handleDefaultAction(Context context) {
        // Returning false leaves default actions to other handlers.
        return false;
    }

    public boolean handleEvent(IdeAction action, Context context) {
        int cmdId = action.getCommandId();
        Element element = context.getElement();
        if (cmdId == NEW_WS_CONN_CMD_ID) {
            // The cast relies on menuWillShow offering this command only for WebServiceProxyNode
            // elements.
            WebServiceProxy proxy = ((WebServiceProxyNode)element).getWebServiceProxy();
            // The service's string form serves both as the connection name and as the QName local
            // part, paired with the proxy's target namespace.
            String name = proxy.getService().toString();
            QName service = new QName(proxy.getServiceTargetNamespace(), name);
            URL wsdlURL = proxy.getWSDLURL(); 
            try {
                javax.naming.Context ctx = DTContext.getInstance().getConnectionContext();
                    WSConnectionEditor conn = 
                        new JrfWSConnectionEditor(ctx, name, service, wsdlURL);
                   conn.run();
            }
            catch (Exception ex){
                MessageDialog.error(Ide.getMainWindow(),
                                    WSDataControlArb.format(WSDataControlArb.ERR_UPDATE_FAIL_DESC, new Object[]{ex.getMessage()}),
                                    WSDataControlArb.getString(WSDataControlArb.ERR_UPDATE_FAIL), null);
            }

            // Returns true even after an error, because the event was handled and the failure
            // already reported.
            return true;
        }
        else
            if (cmdId == NEW_DATACONTROL_ID) {
                DCFactoryAdapter factoryAdapter = new DCFactoryAdapter();
                DataControl dc = factoryAdapter.createDataControl(context);
                // Only a created data control counts as handled; a null result falls through to
                // false.
                if (dc != null)
                    return true;
            }

        return false;
    }

    public boolean update(IdeAction action, Context context) {
        // Returning false lets other controllers decide the command's enabled state.
        return false;
    }
}
