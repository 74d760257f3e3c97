// Stand-in for JDeveloper's oracle.jdeveloper.model.JavaSourceNode: a .java file of the project.
package oracle.jdeveloper.model;

import java.io.File;
import java.net.URL;

import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class JavaSourceNode extends TextNode {
  public JavaSourceNode(URL url) {
    super(url);
  }

  /**
   * @return the file, parsed
   */
  public SourceFile getSourceFile() {
    return new SourceFile(new File(URLFileSystem.getPlatformPathName(getURL())));
  }

  /**
   * @return the package the file declares
   */
  public String getPackage() {
    return getSourceFile().getPackage();
  }
}
