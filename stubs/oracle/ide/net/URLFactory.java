// Stand-in for JDeveloper's oracle.ide.net.URLFactory: makes file URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory {
  private URLFactory() {
  }

  /**
   * @param base a directory URL
   * @param relative a path relative to it
   * @return the URL of the path
   */
  public static URL newURL(URL base, String relative) {
    try {
      return new URL(base, relative);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(relative, e);
    }
  }

  /**
   * @param jar the URL of a jar file
   * @param entry a path in the jar
   * @return the URL of the entry
   */
  public static URL newJarURL(URL jar, String entry) {
    return newURL(null, "jar:" + jar + "!/" + entry);
  }

  /**
   * @param file a file
   * @return its URL
   */
  public static URL newFileURL(File file) {
    try {
      return file.getAbsoluteFile().toURI().toURL();
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(file.getPath(), e);
    }
  }

  /**
   * @param dir a directory
   * @return its URL, ending in a slash
   */
  public static URL newDirURL(File dir) {
    String url = newFileURL(dir).toString();
    return newURL(null, url.endsWith("/") ? url : url + "/");
  }
}
