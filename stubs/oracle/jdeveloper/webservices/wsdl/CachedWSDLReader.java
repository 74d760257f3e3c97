// Stand-in for JDeveloper's oracle.jdeveloper.webservices.wsdl.CachedWSDLReader: reads WSDLs, each once.
package oracle.jdeveloper.webservices.wsdl;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;

import oracle.adf.model.connection.webservice.util.WsdlUtil;

public final class CachedWSDLReader {
  private static final CachedWSDLReader _reader = new CachedWSDLReader();
  private final Map<String, Definition> _read = new HashMap<String, Definition>();

  public static CachedWSDLReader getReader() {
    return _reader;
  }

  /**
   * @param wsdl the WSDL's URL
   * @return the WSDL, read on first use
   * @throws WSDLException if it cannot be read
   */
  public synchronized Definition readWSDL(URL wsdl) throws WSDLException {
    Definition read = _read.get(wsdl.toString());
    if (read == null) {
      read = WsdlUtil.loadWsdl(wsdl, null);
      _read.put(wsdl.toString(), read);
    }
    return read;
  }
}
