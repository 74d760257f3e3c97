// Stand-in for JDeveloper's oracle.ide.net.URLFileSystem: file operations on file URLs.
package oracle.ide.net;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public final class URLFileSystem {
  private URLFileSystem() {
  }

  /**
   * @param url a file URL, maybe with a fragment naming a part of the file
   * @return the file's path on this machine
   */
  public static String getPlatformPathName(URL url) {
    try {
      URI uri = url.toURI();
      return new File(new URI(uri.getScheme(), uri.getSchemeSpecificPart(), null)).getPath();
    } catch (URISyntaxException e) {
      return new File(url.getPath()).getPath();
    }
  }

  /**
   * @param url a file URL
   * @return the file's name with its extension
   */
  public static String getFileName(URL url) {
    return new File(getPlatformPathName(url)).getName();
  }

  /**
   * @param url a file URL
   * @return the file's name without its extension
   */
  public static String getName(URL url) {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return dot > 0 ? name.substring(0, dot) : name;
  }

  public static boolean exists(URL url) {
    return new File(getPlatformPathName(url)).exists();
  }

  public static boolean equals(URL a, URL b) {
    return new File(getPlatformPathName(a)).getAbsoluteFile().equals(
      new File(getPlatformPathName(b)).getAbsoluteFile());
  }

  /**
   * Renames a file, making the new parent directories.
   * @param from the file
   * @param to its new URL
   * @return true if the file was renamed
   */
  public static boolean renameTo(URL from, URL to) {
    File target = new File(getPlatformPathName(to));
    target.getParentFile().mkdirs();
    return new File(getPlatformPathName(from)).renameTo(target);
  }
}
