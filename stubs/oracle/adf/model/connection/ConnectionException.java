// Stand-in for ADF's oracle.adf.model.connection.ConnectionException: a connection that cannot be used.
package oracle.adf.model.connection;

public class ConnectionException extends RuntimeException {
  public ConnectionException(String message) {
    super(message);
  }
}
