// Stand-in for Oracle's oracle.webservices.mdds.MddsModelFactory: reads a WSDL into a web service model.
package oracle.webservices.mdds;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.adfinternal.model.adapter.webservice.WSModel;
import oracle.webservices.model.Model;
import oracle.webservices.model.Service;

public class MddsModelFactory {
  public static MddsModelFactory newInstance() {
    return new MddsModelFactory();
  }

  /**
   * @param wsdl the WSDL's URL
   * @return its services with their document/literal SOAP ports
   * @throws MalformedURLException if the URL is not one
   */
  public Model createModelFromWSDL(String wsdl) throws MalformedURLException {
    WSModel read = new WSModel(new URL(wsdl));
    List<Service> services = new ArrayList<Service>();
    for (Iterator it = read.getServices(); it.hasNext(); ) {
      services.add(read.getService((QName)it.next()));
    }
    return new Model(services.toArray(new Service[services.size()]));
  }
}
