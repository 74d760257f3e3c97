// Stand-in for the Oracle XDK's oracle.xml.parser.v2.XSLException: a stylesheet that does not compile or run.
package oracle.xml.parser.v2;

public class XSLException extends Exception {
  public XSLException(String message) {
    super(message);
  }
}
