// Stand-in for ADF's oracle.adf.share.logging.ADFLogger: a logger over java.util.logging.
package oracle.adf.share.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ADFLogger {
  private final Logger _logger;

  private ADFLogger(String name) {
    _logger = Logger.getLogger(name);
  }

  public static ADFLogger createADFLogger(String name) {
    return new ADFLogger(name);
  }

  public void fine(String message) {
    _logger.fine(message);
  }

  public void log(String message) {
    _logger.info(message);
  }

  public void log(Level level, String message, Throwable thrown) {
    _logger.log(level, message, thrown);
  }
}
