// Stand-in for JDeveloper's oracle.jdeveloper.webservices.model.policy.IPolicyClientModel: the client policies of
// a web service port.
package oracle.jdeveloper.webservices.model.policy;

import java.util.List;
import java.util.Map;

public interface IPolicyClientModel {
  void setSecurityPolicies(List<String> policies);

  List<String> getSecurityPolicies();

  Map<String, String> getStubProperties();

  void setStubProperties(Map<String, String> properties);

  Map<String, String> getSecurityPolicyConfigData(String policyName);

  void setSecurityPolicyConfigData(String policyName, Map<String, String> data);

  void setOverrideProperties(Map<String, String> properties);

  Map<String, String> getOverrideProperties();

  void setMtomPolicy(String policy);

  String getMtomPolicy();

  void setReliabilityPolicy(String policy);

  String getReliabilityPolicy();

  void setManagementPolicy(List<String> policies);

  List<String> getManagementPolicy();

  void setAddressingPolicy(String policy);

  String getAddressingPolicy();
}
