// Stand-in for ADF's oracle.adf.model.connection.webservice.util.WsdlUtil: reads a WSDL with the served wsdl4j.
package oracle.adf.model.connection.webservice.util;

import java.net.URL;

import javax.naming.directory.Attributes;
import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

public final class WsdlUtil {
  private WsdlUtil() {
  }

  /**
   * @param wsdl the WSDL's URL
   * @param attrs reading options; the URL's own credentials are used here
   * @return the WSDL
   * @throws WSDLException if it cannot be read
   */
  public static Definition loadWsdl(URL wsdl, Attributes attrs) throws WSDLException {
    WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
    reader.setFeature("javax.wsdl.verbose", false);
    return reader.readWSDL(wsdl.toString());
  }
}
