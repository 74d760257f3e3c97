// Stand-in for ADF's oracle.adf.model.connection.webservice.impl.WebServiceCallPropertiesSerializer: names the
// extension of a port that holds its call properties, a java.util.Properties.
package oracle.adf.model.connection.webservice.impl;

public final class WebServiceCallPropertiesSerializer {
  /** The extension type of a port's call properties. */
  public static final Object CALL_PROPERTIES_EXTENSION_TYPE = "callProperties";

  private WebServiceCallPropertiesSerializer() {
  }
}
