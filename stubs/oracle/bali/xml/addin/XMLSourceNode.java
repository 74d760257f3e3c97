// Stand-in for Oracle's oracle.bali.xml.addin.XMLSourceNode: an XML file of the project that has a grammar, such
// as a WSDL.
package oracle.bali.xml.addin;

import java.net.URL;

import oracle.ide.model.Node;

public class XMLSourceNode extends Node {
  public XMLSourceNode(URL url) {
    super(url);
  }
}
