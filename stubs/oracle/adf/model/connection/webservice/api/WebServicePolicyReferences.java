// Stand-in for ADF's oracle.adf.model.connection.webservice.api.WebServicePolicyReferences: the extension of a
// port that holds the policies it uses.
package oracle.adf.model.connection.webservice.api;

import java.util.LinkedHashSet;
import java.util.Set;

public class WebServicePolicyReferences {
  /** The extension type of a port's policies. */
  public static final Object EXTENSION_TYPE = WebServicePolicyReferences.class;

  private final Set<PolicyReference> _references = new LinkedHashSet<PolicyReference>();

  public void addPolicyReference(PolicyReference reference) {
    _references.add(reference);
  }

  public Set<PolicyReference> getPolicyReferences() {
    return _references;
  }
}
