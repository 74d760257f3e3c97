// Stand-in for Oracle's oracle.bali.xml.gui.jdev.JDevXmlContext: an XML document of the IDE, open for editing.
package oracle.bali.xml.gui.jdev;

import java.awt.Component;

import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.ide.Ide;
import oracle.ide.model.Node;

import org.w3c.dom.Document;

public class JDevXmlContext extends SwingXmlContext {
  private final Node _ideDocument;

  /**
   * Opens a node's document and lets the registered hooks set the context up.
   * @param ideDocument the node
   * @param document its DOM
   */
  public JDevXmlContext(Node ideDocument, Document document) {
    super(document);
    _ideDocument = ideDocument;
    runSetupHooks();
  }

  public Node getIdeDocument() {
    return _ideDocument;
  }

  public Component getRootDocumentUIComponent() {
    return Ide.getMainWindow();
  }
}
