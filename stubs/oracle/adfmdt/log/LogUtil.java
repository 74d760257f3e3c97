// Stand-in for JDeveloper's oracle.adfmdt.log.LogUtil: the ADF model design time's logger.
package oracle.adfmdt.log;

import java.util.logging.Logger;

public final class LogUtil {
  private LogUtil() {
  }

  public static Logger getLogger() {
    return Logger.getLogger("oracle.adfmdt");
  }
}
