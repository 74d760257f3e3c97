package host;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.rules.TemporaryFolder;

/**
 * A project folder for the tests, opened in the stand-in host.
 */
final class ProjectFolder {
  private ProjectFolder() {
  }

  /**
   * @param tmp where to make the folder
   * @param files pairs of a path in the project and its content
   * @return the folder, opened as the active project
   */
  static File open(TemporaryFolder tmp, String... files) throws IOException {
    File dir = tmp.newFolder();
    // Entries come in pairs, a path and then its content. With an odd count, files[i + 1] throws
    // ArrayIndexOutOfBoundsException after the earlier files are already written.
    for (int i = 0; i < files.length; i += 2) {
      File f = new File(dir, files[i]);
      // Files.write does not create parent folders, so a path like "a/b/c.txt" needs them made
      // first.
      f.getParentFile().mkdirs();
      Files.write(f.toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
    }
    Start.open(dir);
    return dir;
  }

  /**
   * @param tmp where to copy it
   * @return a copy of the README's sample project, example/project, opened as the active project
   */
  static File openExample(TemporaryFolder tmp) throws IOException {
    File dir = tmp.newFolder();
    Path from = Paths.get("example/project");
    // Files.walk yields a folder before its contents, so each directory exists before files are
    // copied into it. The stream is closed to release the directory handles.
    try (Stream<Path> paths = Files.walk(from)) {
      for (Path p : (Iterable<Path>)paths::iterator) {
        // The root itself relativizes to the empty path and resolves to dir. createDirectories
        // accepts that because dir already exists.
        Path to = dir.toPath().resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) {
          Files.createDirectories(to);
        } else {
          // Without options, Files.copy throws if the target exists. This relies on newFolder
          // giving an empty folder.
          Files.copy(p, to);
        }
      }
    }
    Start.open(dir);
    return dir;
  }

  /**
   * @return the value of an XPath expression on a file of the project, "" if the file is missing
   */
  static String xpath(File dir, String path, String expression) throws Exception {
    File f = new File(dir, path);
    // Returning "" lets a test check that a file was never written by expecting "".
    if (!f.exists()) {
      return "";
    }
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // With namespaces on, expressions match namespaced elements through local-name() rather than
    // by their plain names.
    factory.setNamespaceAware(true);
    return XPathFactory.newInstance().newXPath().evaluate(expression, factory.newDocumentBuilder().parse(f));
  }

  /** Writes data/two.wsdl: the sample's hr.wsdl with a second port, HRPort2. */
  static void writeTwoPortWsdl(File dir) throws IOException {
    // Only the closing tag indented by exactly two spaces matches. If hr.wsdl has other
    // indentation, the copy comes out without a second port.
    String wsdl = read(dir, "data/hr.wsdl").replace("  </service>",
      "    <port name=\"HRPort2\" binding=\"tns:HRBinding\"><soap:address location=\"http://localhost:8089/hr\"/></port>\n" +
      "  </service>");
    Files.write(new File(dir, "data/two.wsdl").toPath(), wsdl.getBytes(StandardCharsets.UTF_8));
  }

  static String read(File dir, String path) throws IOException {
    return new String(Files.readAllBytes(new File(dir, path).toPath()), StandardCharsets.UTF_8);
  }
}
