// Stand-in for ADF's oracle.adf.model.adapter.utils.Utility: name and DOM helpers.
package oracle.adf.model.adapter.utils;

import javax.lang.model.SourceVersion;

import org.w3c.dom.Node;

public final class Utility {
  private Utility() {
  }

  /**
   * @return true if the name can name a data control: a Java identifier
   */
  public static boolean isNameValid(String name) {
    return name != null && SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);
  }

  /**
   * @return the first child element of that local name, or null
   */
  public static Node getChildElement(Node parent, String name) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName() != null ? n.getLocalName() :
                                                              n.getNodeName())) {
        return n;
      }
    }
    return null;
  }
}
