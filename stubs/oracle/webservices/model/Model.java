// Stand-in for Oracle's oracle.webservices.model.Model: the services of a web service description.
package oracle.webservices.model;

import javax.xml.namespace.QName;

public class Model {
  private final Service[] _services;

  public Model(Service[] services) {
    _services = services;
  }

  /**
   * @param name a service's name
   * @return the service, or null
   */
  public Service getService(QName name) {
    for (Service s : _services) {
      if (s.getName().equals(name)) {
        return s;
      }
    }
    return null;
  }
}
