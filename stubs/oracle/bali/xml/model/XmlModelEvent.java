// Stand-in for Oracle's oracle.bali.xml.model.XmlModelEvent: a change of an XML model.
package oracle.bali.xml.model;

import java.util.EventObject;

import oracle.bali.xml.dom.NodeChangeDetails;

public class XmlModelEvent extends EventObject {
  private final NodeChangeDetails _details;
  private final boolean _undoOrRedo;

  public XmlModelEvent(XmlModel model, NodeChangeDetails details, boolean undoOrRedo) {
    super(model);
    _details = details;
    _undoOrRedo = undoOrRedo;
  }

  public NodeChangeDetails getNodeChangeDetails() {
    return _details;
  }

  public boolean isInUndoOrRedo() {
    return _undoOrRedo;
  }
}
