// Stand-in for JDeveloper's oracle.ide.net.JarUtil: jar helpers.
package oracle.ide.net;

import java.net.URL;

public final class JarUtil {
  private JarUtil() {
  }

  /**
   * @param url a URL
   * @return true if it names a jar file
   */
  public static boolean isJarURL(URL url) {
    return "jar".equals(url.getProtocol()) || url.getPath().toLowerCase().endsWith(".jar");
  }
}
