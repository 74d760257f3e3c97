package host;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves CSV on loopback, the body made from the query, recording the queries.
 */
final class CsvServer {
  /**
   * Raw query strings in arrival order; null for a request without a query.
   */
  final List<String> queries = new ArrayList<String>();
  private final HttpServer server;
  private final String url;

  /**
   * @param body the CSV for a query, or null for not found
   * @param realm a realm whose scott/tiger may read it, or null for anyone
   */
  CsvServer(Function<String, String> body, String realm) throws Exception {
    // Port 0 takes a free loopback port. url is built from the port actually bound.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    HttpContext context = server.createContext("/emps.csv", exchange -> {
      queries.add(exchange.getRequestURI().getQuery());
      String csv = body.apply(exchange.getRequestURI().getQuery());
      byte[] bytes = csv == null ? new byte[0] : csv.getBytes(StandardCharsets.UTF_8);
      // A length of -1 means no body, used with the 404.
      exchange.sendResponseHeaders(csv == null ? 404 : 200, csv == null ? -1 : bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    if (realm != null) {
      context.setAuthenticator(new BasicAuthenticator(realm) {
        public boolean checkCredentials(String user, String password) {
          // Only scott/tiger is accepted.
          return user.equals("scott") && password.equals("tiger");
        }
      });
    }
    server.start();
    url = "http://127.0.0.1:" + server.getAddress().getPort() + "/emps.csv";
  }

  String url() {
    return url;
  }

  void stop() {
    server.stop(0);
  }
}
