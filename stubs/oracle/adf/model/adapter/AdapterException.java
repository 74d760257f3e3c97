// Stand-in for ADF's oracle.adf.model.adapter.AdapterException: a failure of an adapter.
package oracle.adf.model.adapter;

public class AdapterException extends RuntimeException {
  public AdapterException(String message) {
    super(message);
  }

  public AdapterException(Throwable cause) {
    super(cause.getMessage(), cause);
  }
}
