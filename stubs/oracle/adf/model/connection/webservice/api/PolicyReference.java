// Stand-in for ADF's oracle.adf.model.connection.webservice.api.PolicyReference: a policy a port uses, by category.
package oracle.adf.model.connection.webservice.api;

public class PolicyReference {
  private final String _category;
  private final String _uri;

  public PolicyReference(String category, String uri) {
    _category = category;
    _uri = uri;
  }

  public String getCategory() {
    return _category;
  }

  public String getUri() {
    return _uri;
  }
}
