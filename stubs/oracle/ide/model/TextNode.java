// Stand-in for JDeveloper's oracle.ide.model.TextNode: a plain text file of the project.
package oracle.ide.model;

import java.net.URL;

public class TextNode extends Node {
  public TextNode(URL url) {
    super(url);
  }
}
