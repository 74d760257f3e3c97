// Stand-in for the Oracle XDK's oracle.xml.parser.v2.XSLStylesheet: a compiled XSLT stylesheet (JDK's javax.xml).
package oracle.xml.parser.v2;

import java.io.InputStream;
import java.net.URL;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

public class XSLStylesheet {
  private final Templates _templates;

  /**
   * @param xsl the stylesheet
   * @param base where its relative references resolve, or null
   */
  public XSLStylesheet(InputStream xsl, URL base) throws XSLException {
    try {
      StreamSource source = new StreamSource(xsl);
      if (base != null) {
        source.setSystemId(base.toString());
      }
      _templates = TransformerFactory.newInstance().newTemplates(source);
    } catch (TransformerConfigurationException e) {
      throw new XSLException(e.getMessage());
    }
  }

  Templates getTemplates() {
    return _templates;
  }
}
