// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.navigator.nodes.BeanModelXmlNode: a bean definition file.
package oracle.adfdtinternal.model.ide.navigator.nodes;

import java.net.URL;

import oracle.ide.model.Node;

public class BeanModelXmlNode extends Node {
  public BeanModelXmlNode(URL url) {
    super(url);
  }
}
