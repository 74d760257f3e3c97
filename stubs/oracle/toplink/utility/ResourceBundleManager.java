// Stand-in for TopLink's oracle.toplink.utility.ResourceBundleManager: loads bundles of UI strings.
package oracle.toplink.utility;

public final class ResourceBundleManager {
  private static final ResourceBundleManager _manager = new ResourceBundleManager();

  public static ResourceBundleManager getManager() {
    return _manager;
  }

  /**
   * @param bundleClass a java.util.ResourceBundle class
   * @return its strings, for the default locale
   */
  public ResourceBundle loadOnly(Class bundleClass) {
    return new ResourceBundle(java.util.ResourceBundle.getBundle(bundleClass.getName(), java.util.Locale.getDefault(),
                                                                 bundleClass.getClassLoader()));
  }
}
