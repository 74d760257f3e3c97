/*
 * Converts between the policy references stored as extensions on a service's ports and the
 * per-port DCPolicyModel objects edited in the policy panel. deserializePolicies walks the port
 * names keyed in the definition's operations and sorts each stored reference into the model by its
 * category string. serialize goes the other way: it drops each port's old reference extension and
 * rebuilds it from the model, then replaces the port's call properties. Both directions use the
 * same category constants, so a reference written under one category is read back into the same
 * model field.
 */
package oracle.adfdtinternal.model.adapter.webservice.policy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.adf.model.connection.webservice.api.PolicyReference;
import oracle.adf.model.connection.webservice.api.WebServicePolicyReferences;
import oracle.adf.model.connection.webservice.impl.WebServiceCallPropertiesSerializer;
import oracle.adfdtinternal.model.adapter.webservice.wizard.security.DCPolicyModel;
import oracle.adfinternal.model.adapter.webservice.WSDefinition;
import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.javatools.util.Pair;
import oracle.jdeveloper.webservices.model.policy.IPolicyClientModel;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;

public class DCPolicySerializer {

    private static final String POLICY_CATEGORY_SECURITY = "security";

    private static final String POLICY_CATEGORY_RELIABILITY = "wsrm";

    private static final String POLICY_CATEGORY_MANAGEMENT = "management";

    private static final String POLICY_CATEGORY_MTOM = "mtom";

    private static final String POLICY_CATEGORY_ADDRESSING = "addressing";

    private WSDefinition mDCDef = null;

    public DCPolicySerializer(WSDefinition defn) {
        mDCDef = defn;
    }

    /**
     * Precondition: each pair's first element names a port of the given service, and its model is
     * a DCPolicyModel (cast below). Returns true if any port had an old extension removed or
     * received a new one.
     */
    public boolean serialize(Service service, Pair<String, IPolicyClientModel>[] pairs) {
        boolean serializedPolicies = false;

        for (Pair<String, IPolicyClientModel> p : pairs) {
            IPolicyClientModel pModel = p.getSecond();
            Port port = service.getPort(p.getFirst());
            
            Map<String, String> props = pModel.getOverrideProperties();

            // The old extension is always removed first, so a port whose model now has no policies
            // ends up with no stale references; this counts as a change.
            if (port.getExtension(WebServicePolicyReferences.EXTENSION_TYPE, false) != null) {
                port.removeExtension(WebServicePolicyReferences.EXTENSION_TYPE);
                serializedPolicies = true;
            }

            if (((DCPolicyModel)pModel).hasPolicies()) {
                
                // Unlike the lookups elsewhere, this passes true, and the result is used without a
                // null check.
                WebServicePolicyReferences refs =
                    (WebServicePolicyReferences)port.getExtension(WebServicePolicyReferences.EXTENSION_TYPE, true);
                serializedPolicies = true;

                // Addressing, MTOM and reliability hold one URI each and add at most one
                // reference; management and security are lists and add one reference per URI.
                if (pModel.getAddressingPolicy() != null) {
                    PolicyReference ref = new PolicyReference(POLICY_CATEGORY_ADDRESSING, pModel.getAddressingPolicy());
                    refs.addPolicyReference(ref);
                }

                if (pModel.getMtomPolicy() != null) {
                    PolicyReference ref = new PolicyReference(POLICY_CATEGORY_MTOM, pModel.getMtomPolicy());
                    refs.addPolicyReference(ref);
                }

                if (pModel.getReliabilityPolicy() != null) {
                    PolicyReference ref = new PolicyReference(POLICY_CATEGORY_RELIABILITY, pModel.getReliabilityPolicy());
                    refs.addPolicyReference(ref);
                }

                if (pModel.getManagementPolicy() != null) {
                    for (String policy : pModel.getManagementPolicy()) {
                        PolicyReference ref = new PolicyReference(POLICY_CATEGORY_MANAGEMENT, policy);
                        refs.addPolicyReference(ref);
                    }
                }

                if (pModel.getSecurityPolicies() != null) {
                    for (String policy : pModel.getSecurityPolicies()) {
                        PolicyReference ref = new PolicyReference(POLICY_CATEGORY_SECURITY, policy);
                        refs.addPolicyReference(ref);
                    }
                }

                // Update call properties:
                Properties pr = new Properties();
                pr.putAll(props);
                // Call properties are replaced only for ports that have policies; for a model
                // without policies, e.g. one whose policies were all cleared, the references are
                // removed but the port's existing call properties stay as they were.
                this.saveCallProperties(port, pr);
            }
        }

        return serializedPolicies;
    }

    /**
     * Returns one pair per port name, in the iteration order of the operations key set; ports with
     * no reference extension get an empty model with no override properties set.
     */
    public Pair<String, ? extends IPolicyClientModel>[] deserializePolicies() {

        Set<String> ports = (Set<String>)mDCDef.getDCOperations().keySet();

        // Sized from the key set and filled by the counter i, so every slot is set once the loop
        // ends.
        Pair<String, DCPolicyModel>[] pairs = new Pair[ports.size()];

        WSModel model = mDCDef.getModel();
        Service service = model.getService(mDCDef.getServiceName());

        int i = 0;
        Port port = null;
        
        for (String portName : ports) {
            
            port = service.getPort(portName);
            
            // Fresh lists per port so one port's management or security URIs never carry over into
            // the next port's model.
            List<String> managementPolicies = new ArrayList<String>(0);
            List<String> securityPolicies = new ArrayList<String>(0);
            
            DCPolicyModel pModel = new DCPolicyModel();
            // The pair is stored before any reference is read, so a port without references still
            // gets an entry.
            pairs[i++] = new Pair(portName, pModel);
            
            WebServicePolicyReferences refs =
                (WebServicePolicyReferences)port.getExtension(WebServicePolicyReferences.EXTENSION_TYPE, false);        

            if (refs != null) {                

                Set<PolicyReference> policyRefs = refs.getPolicyReferences();                

                // Each reference is checked against every category; unknown categories are
                // ignored. For the single-valued categories the last match in set order wins, e.g.
                // two mtom references leave only the URI of the one iterated later.
                for (PolicyReference policyRef : policyRefs) {

                    if (policyRef.getCategory().equals(POLICY_CATEGORY_SECURITY)) {
                        securityPolicies.add(policyRef.getUri());
                    }
                    
                    if (policyRef.getCategory().equals(POLICY_CATEGORY_RELIABILITY)) {
                        pModel.setReliabilityPolicy(policyRef.getUri());
                    }
                    
                    if (policyRef.getCategory().equals(POLICY_CATEGORY_ADDRESSING)) {
                        pModel.setAddressingPolicy(policyRef.getUri());
                    }
                    
                    if (policyRef.getCategory().equals(POLICY_CATEGORY_MTOM)) {
                        pModel.setMtomPolicy(policyRef.getUri());
                    }
                    
                    if (policyRef.getCategory().equals(POLICY_CATEGORY_MANAGEMENT)) {
                        managementPolicies.add(policyRef.getUri());
                    }
                }

                // The setters are only called with non-empty lists, so an empty category leaves
                // the model's default untouched.
                if (managementPolicies.size() > 0) {
                    pModel.setManagementPolicy(managementPolicies);
                }

                if (securityPolicies.size() > 0) {
                    pModel.setSecurityPolicies(securityPolicies);
                }
                
                // Override properties are read only when the port has policy references, and may
                // be null when the port has no call properties extension.
                pModel.setOverrideProperties((Map<String, String>) getCallProperties(port));
            }
        }
        
        return pairs;
    }

    /**
     * Gets the call properties extension entry from the specified port.
     * If none found return null.
     * @param port
     * @return the call properties extension entry from the specified port.
     */
    private Map getCallProperties(Port port) {

        Properties props = null;

        if (port != null) {
            props =
                (Properties)port.getExtension(WebServiceCallPropertiesSerializer.CALL_PROPERTIES_EXTENSION_TYPE, false);
        }

        return props;
    }

    /**
     * Saves the specified call properties into the specified port.
     * @param port
     * @param props
     */
    private void saveCallProperties(Port port, Properties props) {

        if (port != null) {
            // Removing before adding means an empty Properties clears the extension: with size 0
            // nothing is re-added.
            port.removeExtension(WebServiceCallPropertiesSerializer.CALL_PROPERTIES_EXTENSION_TYPE);

            if (props.size() > 0) {
                port.addExtension(WebServiceCallPropertiesSerializer.CALL_PROPERTIES_EXTENSION_TYPE, props);
            }
        }
    }
}
