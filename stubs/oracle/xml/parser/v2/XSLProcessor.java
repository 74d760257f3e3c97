// Stand-in for the Oracle XDK's oracle.xml.parser.v2.XSLProcessor: runs a stylesheet (JDK's javax.xml).
package oracle.xml.parser.v2;

import java.io.OutputStream;

import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class XSLProcessor {
  /**
   * @param xsl the stylesheet
   * @param doc the input
   * @param out where the result goes
   */
  public void processXSL(XSLStylesheet xsl, XMLDocument doc, OutputStream out) throws XSLException {
    try {
      xsl.getTemplates().newTransformer().transform(new DOMSource(doc.getDocument()), new StreamResult(out));
    } catch (TransformerException e) {
      throw new XSLException(e.getMessage());
    }
  }
}
