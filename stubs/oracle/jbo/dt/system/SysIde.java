// Stand-in for JDeveloper's oracle.jbo.dt.system.SysIde: the IDE as the ADF Business Components design time sees it.
package oracle.jbo.dt.system;

public class SysIde {
  private static final SysIde _instance = new SysIde();

  /**
   * @return the running IDE
   */
  public static SysIde getInstance() {
    return _instance;
  }
}
