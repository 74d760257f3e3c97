// Stand-in for TopLink's oracle.toplink.addin.node.MWProjectNode: the node of a TopLink map (.mwp) of a project.
package oracle.toplink.addin.node;

import java.net.URL;

import oracle.ide.model.Node;

public class MWProjectNode extends Node {
  public MWProjectNode(URL url) {
    super(url);
  }
}
