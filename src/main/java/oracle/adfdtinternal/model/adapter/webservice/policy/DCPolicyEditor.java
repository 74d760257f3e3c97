/*
 * Opens a modal dialog where the user edits the web service policies of one data control, and
 * saves the result back into that data control's definition. The constructor must run first: it
 * reads the policies already stored on the service's ports through DCPolicySerializer and loads
 * them into a TraversableContext. That context also carries the IDE context, the parsed WSDL, the
 * service name and a client flag, and the options panel gets it through onEntry. run shows the
 * panel and, on confirmation, calls onExit on the same context. It then reads the edited per-port
 * pairs back and serializes them onto the ports.
 */
package oracle.adfdtinternal.model.adapter.webservice.policy;

import java.util.HashMap;

import javax.wsdl.Definition;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.javatools.util.Pair;
import oracle.jdeveloper.webservices.model.policy.IPolicyClientModel;
import oracle.jdeveloper.webservices.wizard.policy.PolicyClientOptionsPanel;
import oracle.jdeveloper.webservices.wsdl.CachedWSDLReader;
import oracle.webservices.model.Service;

public class DCPolicyEditor {
    /**
     * The panel and the context below are shared between the constructor's onEntry call and run's
     * onExit call, so both must be the same instances.
     */
    private PolicyClientOptionsPanel mPolicyPanel = null;
    private TraversableContext mTContext = null;
    private Service mService = null;
    private DCPolicySerializer mSerializer = null;
    private WSDefinition mDCDef = null;

    /**
     * Creates the policy editor for the given data control definition.
     * 
     * @param dcDef The WSDefinition of currently selected data control.
     * @throws Exception 
     */
    public DCPolicyEditor (WSDefinition dcDef) throws Exception {
        mDCDef = dcDef;   
        mPolicyPanel = new PolicyClientOptionsPanel();
        
        WSModel model = dcDef.getModel();
        // The Service is resolved once here and reused by run, so ports written on save are those
        // of this service object.
        mService = model.getService(dcDef.getServiceName());
       
        Namespace ns = new Namespace(new HashMap());
        mTContext = new TraversableContext(ns, 1);
        mSerializer = new DCPolicySerializer(dcDef);
        // One pair per port name, each carrying the policies already found on that port; ports
        // without policy references get an empty model.
        Pair<String, ? extends IPolicyClientModel> [] pairs = mSerializer.deserializePolicies();      

        Context ctx = Context.newIdeContext(Ide.getActiveProject());
        mTContext.put(Context.class.getName(), ctx);
        // Keyed by the interface's class name; run reads the edited pairs back from this same key
        // after onExit.
        mTContext.put(IPolicyClientModel.class.getName(), pairs);        
        // May be null when the definition has no WSDL (see getWSDLDefinition).
        mTContext.put("WSDL_DEFINITION", this.getWSDLDefinition(dcDef));
        mTContext.put("SERVICE_QNAME", dcDef.getServiceName()); 
        mTContext.put("JEE_CLIENT", Boolean.TRUE);
        // Must follow every put above, since the panel is handed the filled context here.
        mPolicyPanel.onEntry(mTContext);
    }
    
    /**
     * Run the DialogPage.
     * @throws Exception
     */
    public void run() throws Exception {
        JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), WSDataControlArb.getString(197), 
                                                    JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL | JEWTDialog.BUTTON_HELP);
        dialog.setContent(mPolicyPanel);
        dialog.setPreferredSize(600, 500);        
        // Changes are written only when runDialog returns true; any other outcome leaves the ports
        // as they were.
        boolean run = dialog.runDialog();
        
        if(run) {        
            // onExit has to run before the pairs are read, so the context holds the panel's edits
            // rather than the values loaded in the constructor.
            mPolicyPanel.onExit(mTContext);
            Pair<String, IPolicyClientModel> [] pairs =  
                (Pair<String, IPolicyClientModel>[]) mTContext.get(IPolicyClientModel.class.getName());
            // serialize returns true only when some port had a policy extension removed or added,
            // and only then is the service connection rebound.
            if(mSerializer.serialize(mService, pairs)) {                             
                mDCDef.bindServiceConnection(DTContext.getInstance().getConnectionContext());                            
            }

        }        
    }
    
    /**
     * Returns the Definition model for the WSDL of the specified WSDefinition.
     * The Definition model is used by the PolicyClientOptionsPanel.
     * @param def The WSDefinition.
     * @return Definition model for the WSDL of the specified WSDefinition, or null if it has no WSDL.
     * @throws Exception
     */
    private Definition getWSDLDefinition(WSDefinition def) throws Exception {
        if(def.getWSDL() != null) {
            // The WSDL is parsed on each call through the reader returned by getReader.
            return (CachedWSDLReader.getReader().readWSDL(def.getWSDL()));
        }
        return null;
    }
}
