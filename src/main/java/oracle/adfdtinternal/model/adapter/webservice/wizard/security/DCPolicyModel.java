package oracle.adfdtinternal.model.adapter.webservice.wizard.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.webservices.model.policy.IPolicyClientModel;

/**
 * Data model class for (WebService) security policies to be included in the
 * JAX-WS web service binding element. These polices will be packag by
 * the web service connection wizard and added as a client policy reference
 */
public class DCPolicyModel implements IPolicyClientModel {
  /**
   * Never null: created in the constructor, and the setter refills this same list instead of
   * replacing it.
   */
  private List<String> mSecurityPolicies;
  
  /**
   * Keyed by policy name; only policies given configuration data have an entry.
   */
  private Map<String, Map<String,String>> mPolicyData;
  
  private String mReliabilityPolicy;
  private String mMTOMPolicy;
  private String mAddressingPolicy;
  private List<String> mManagementPolicy;
  private Map<String,String> mCallProperties;

  public DCPolicyModel() {
    this.mSecurityPolicies = new ArrayList<String>(1);
    this.mPolicyData = new HashMap<String, Map<String,String>>();
    
    mReliabilityPolicy = null;
    mMTOMPolicy = null;
    mAddressingPolicy = null;
    mManagementPolicy = null;
    mCallProperties = null;
  }

  /**
   * Sets the default security policy names to associate the web service binding
   * being generatred.
   * 
   * @param securityPolicy - a StringList of default security policy names
   */
  public void setSecurityPolicies(List<String> securityPolicy) {
    // Clearing first makes the call replace earlier names rather than append. The list instance is
    // kept, so references from getSecurityPolicies see the new contents.
    this.mSecurityPolicies.clear();
    this.mSecurityPolicies.addAll(securityPolicy);
  }

  /**
   * Returns the default security policy names to associate with the
   * web service binding.
   * 
   * @return - a StringList of default security policy names
   */
  public List<String> getSecurityPolicies() {
    // Returns the live list, so caller changes alter this model and the result of hasPolicies.
    return this.mSecurityPolicies;
  }

  /**
   * Stub properties are not kept by this model.
   * 
   * @return always null
   */
  public Map<String, String> getStubProperties() {
    return null;
  }

  /**
   * Stub properties are not kept by this model; the given properties
   * are ignored.
   * 
   * @param propsMap = the properties (name/value)
   */  
  public void setStubProperties(Map<String, String> propsMap) {
  }

  /**
   * Returns the configuration data set for the given security policy.
   * 
   * @param policyName String value corresponding to the name of the sec. policy
   * @return map of configuration data (name/value), or an empty map if
   * none was set for the policy
   */
  public Map<String, String> getSecurityPolicyConfigData(String policyName) {
    // A name mapped to null returns null. The empty map returned otherwise is immutable, so
    // callers must not add to it.
    if (this.mPolicyData.containsKey(policyName))
      return this.mPolicyData.get(policyName);
    else
      return Collections.EMPTY_MAP;
  }

  /**
   * Sets the configuration data model (policy name, data) per
   * policy. The data is specific to each de default security policy i.e
   * not required for all policies
   * 
   * @param policyName String value corresponding to the name of the sec. policy
   * @param policyConfigData to set on the given policy
   */  
  public void setSecurityPolicyConfigData(String policyName, 
                                          Map<String, String> policyConfigData) {
    // Stores the given map itself and replaces any earlier data for the same name.
    this.mPolicyData.put(policyName, policyConfigData);
  }

  /**
   * Sets the policy properties to be used on the web service binding call. These 
   * properties will always be consumer properties that override the 
   * service binding call's configuration
   * 
   * @param propsMap = the properties (name/value)
   */  
  public void setOverrideProperties(Map<String, String> propsMap) {
    // Stored as given; null is allowed and is returned by the getter.
    this.mCallProperties = propsMap;
  }

  /**
   * Returns the policy properties associated with the overriding configuration on 
   * the web service binding call
   * 
   * @return map of properties (name/value) required to override 
   * the service binding call's configuration
   */
  public Map<String, String> getOverrideProperties() {
    return this.mCallProperties;
  }

  /**
   * Sets the policy required for enabling MTOM message passing specifics on
   * the web service binding.
   * 
   * @param mtomPolicy - value corresponding to a MTOM policy to associate
   * to the generated web service binding. A null-value indicates no-policy.
   */  
  public void setMtomPolicy(String mtomPolicy) {
    this.mMTOMPolicy = mtomPolicy;
  }

  public String getMtomPolicy() {
    return this.mMTOMPolicy;
  }

  public void setReliabilityPolicy(String reliabilityPolicy) {
    this.mReliabilityPolicy = reliabilityPolicy;
  }

  public String getReliabilityPolicy() {
    return this.mReliabilityPolicy;
  }

  /**
   * Stored as given; null and an empty list both count as no management policy in hasPolicies.
   */
  public void setManagementPolicy(List<String> managementPolicy) {
    this.mManagementPolicy = managementPolicy;
  }

  public List<String> getManagementPolicy() {
    return this.mManagementPolicy;
  }

  public void setAddressingPolicy(String addressingPolicy) {
    this.mAddressingPolicy = addressingPolicy;
  }

  public String getAddressingPolicy() {
    return this.mAddressingPolicy;
  }
  
  /**
   * Indicates if policies are configured to be packaged with the service
   * binding. If false, there is no need to negotiate between client and server.
   * 
   * @return - true if there are any policies to be packaged with the service.
   */
  public boolean hasPolicies() {

    // Only null is tested for the single policies, so an empty name still counts. Call properties
    // and per-policy data never make this true.
    if (mAddressingPolicy == null && 
        (mManagementPolicy == null || mManagementPolicy.size() <= 0) && 
        mMTOMPolicy == null && 
        mReliabilityPolicy == null && 
        mSecurityPolicies.size() <= 0)
      return false;
    else
      return true;
    
  }
}
