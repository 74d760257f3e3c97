// Stand-in for Oracle's oracle.bali.xml.gui.swing.SwingXmlContext: an XML context shown in a Swing editor.
package oracle.bali.xml.gui.swing;

import java.awt.Component;

import oracle.bali.xml.gui.GuiXmlContext;

import org.w3c.dom.Document;

public abstract class SwingXmlContext extends GuiXmlContext {
  protected SwingXmlContext(Document document) {
    super(document);
  }

  /**
   * @return the editor's component, or null
   */
  public abstract Component getRootDocumentUIComponent();
}
