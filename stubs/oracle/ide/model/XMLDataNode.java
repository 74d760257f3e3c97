// Stand-in for JDeveloper's oracle.ide.model.XMLDataNode: an XML data file of the project.
package oracle.ide.model;

import java.net.URL;

public class XMLDataNode extends Node {
  public XMLDataNode(URL url) {
    super(url);
  }
}
