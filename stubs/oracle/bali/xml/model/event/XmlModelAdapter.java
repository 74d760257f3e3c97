// Stand-in for Oracle's oracle.bali.xml.model.event.XmlModelAdapter: a listener of an XML model.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;

public class XmlModelAdapter {
  /**
   * @param event what changed
   */
  public void modelChanged(XmlModelEvent event) {
  }
}
