// Stand-in for ADF's oracle.adf.model.adapter.AdapterException: a failure of an adapter.
package oracle.adf.model.adapter;

public class AdapterException extends RuntimeException {
  private final String _errorCode;

  public AdapterException(String message) {
    this(null, message);
  }

  /**
   * @param errorCode the ADF error code, such as 40013
   * @param message the message
   */
  public AdapterException(String errorCode, String message) {
    super(message);
    _errorCode = errorCode;
  }

  /**
   * @return the ADF error code, or null
   */
  public String getErrorCode() {
    return _errorCode;
  }

  public AdapterException(Throwable cause) {
    super(cause.getMessage(), cause);
    _errorCode = null;
  }
}
