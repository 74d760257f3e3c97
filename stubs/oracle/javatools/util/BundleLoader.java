// Stand-in for JDeveloper's oracle.javatools.util.BundleLoader: loads a bundle for the IDE's locale.
package oracle.javatools.util;

import java.util.Locale;
import java.util.ResourceBundle;

public final class BundleLoader {
  private BundleLoader() {
  }

  /**
   * @param name the bundle's base name
   * @param loader the loader of its classes
   * @return the bundle for the default locale
   */
  public static ResourceBundle getBundle(String name, ClassLoader loader) {
    return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
  }
}
