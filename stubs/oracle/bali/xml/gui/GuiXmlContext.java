// Stand-in for Oracle's oracle.bali.xml.gui.GuiXmlContext: an XML context shown in an editor.
package oracle.bali.xml.gui;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Document;

public abstract class GuiXmlContext extends XmlContext {
  protected GuiXmlContext(Document document) {
    super(document);
  }
}
