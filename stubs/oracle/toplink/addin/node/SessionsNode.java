// Stand-in for TopLink's oracle.toplink.addin.node.SessionsNode: the node of a TopLink sessions configuration (a *sessions.xml) of a project.
package oracle.toplink.addin.node;

import java.net.URL;

import oracle.ide.model.Node;

public class SessionsNode extends Node {
  public SessionsNode(URL url) {
    super(url);
  }
}
