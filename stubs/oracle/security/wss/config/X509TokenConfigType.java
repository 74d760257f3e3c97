// Stand-in for Oracle's oracle.security.wss.config.X509TokenConfigType: an X509 certificate token; the certificate
// is the port's encryption key.
package oracle.security.wss.config;

public class X509TokenConfigType {
}
