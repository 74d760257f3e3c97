// Stand-in for Oracle's oracle.bali.xml.model.XmlContext: an XML document open for editing, with its model.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;

public abstract class XmlContext {
  private static final List<XmlContextSetupHook> _hooks = new ArrayList<XmlContextSetupHook>();
  private final XmlModel _model;

  /**
   * @param document the document, whose changes go through this context's model from now on
   */
  protected XmlContext(Document document) {
    _model = XmlModel.open(document);
  }

  /**
   * @param hook called for each context opened from now on
   */
  public static synchronized void registerSetupHook(XmlContextSetupHook hook) {
    _hooks.add(hook);
  }

  /**
   * Lets the hooks set the new context up; the subclasses call it once they are ready.
   */
  protected void runSetupHooks() {
    List<XmlContextSetupHook> hooks;
    synchronized (XmlContext.class) {
      hooks = new ArrayList<XmlContextSetupHook>(_hooks);
    }
    for (XmlContextSetupHook hook : hooks) {
      hook.setup(this);
    }
  }

  public XmlModel getModel() {
    return _model;
  }
}
