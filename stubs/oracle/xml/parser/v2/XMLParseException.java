// Stand-in for the Oracle XDK's oracle.xml.parser.v2.XMLParseException: XML that does not parse or validate.
package oracle.xml.parser.v2;

public class XMLParseException extends Exception {
  public XMLParseException(String message) {
    super(message);
  }
}
