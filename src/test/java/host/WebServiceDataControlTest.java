/*
 * Tests making a web service data control, both through the gallery wizard and through the
 * command-line create on a WSDL file, then checks the written DataControls.dcx, structure files
 * and connections.xml by XPath. Wizard tests first serve the example project's data folder from a
 * loopback HTTP server, so the wizard can load WSDL and XSD files by URL. Each wizard run is
 * started in the background by Gui.start, and the test drives its pages by label. The test then
 * waits up to 60 seconds for the Future, which holds true after Finish and false after Cancel in
 * these tests.
 */
package host;

import static host.ProjectFolder.xpath;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.Future;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.JTree;

import com.sun.net.httpserver.HttpServer;

import oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebServiceDataControlTest {
  private static final String WIZARD = "Create Web Service Data Control";
  private static final String DCX = "adfmsrc/DataControls.dcx";
  /**
   * The first placeholder is the reference name and the second the addrType, so
   * String.format(CONNECTION, "HR", "wsdl") selects the HR reference's wsdl address.
   */
  private static final String CONNECTION = "//*[local-name()='Reference'][@name='%s']//*[@addrType='%s']";

  /**
   * Each test gets a fresh folder, which ProjectFolder.openExample fills, so files one test writes
   * never reach another.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * Set only by serve, so it stays null in tests that never call it, and stop checks for that.
   */
  private HttpServer server;

  /** Serves the project's data folder on loopback. */
  private String serve(File dir) throws Exception {
    // Port 0 lets the system pick a free port; the returned URL reads the real port back from
    // getAddress.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      File file = new File(dir, "data" + exchange.getRequestURI().getPath());
      byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
      // A length of -1 tells HttpServer that no body follows; a missing file gets 404 with an
      // empty array and so -1.
      exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length == 0 ? -1 : bytes.length);
      exchange.getResponseBody().write(bytes);
      exchange.close();
    });
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  @After
  public void stop() {
    if (server != null) {
      // Stopping with no delay frees the port as soon as the test ends.
      server.stop(0);
    }
  }

  @Test
  public void galleryMakesDataControlOfOneOperationWithCsvAndCredentials() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    String url = serve(dir);
    // The run goes on another thread so this thread can work the dialog while the wizard blocks.
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "ws"));
    Dialog wizard = Gui.dialog(WIZARD);
    Gui.click(wizard, "Next >");
    Gui.type(wizard, "N&ame:", "HR");
    Gui.type(wizard, "&URL:", url + "hr.wsdl");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "listEmployees");
    // Only the selected listEmployees moves to the chosen list, which is why exactly one operation
    // is counted below.
    Gui.click(wizard, ">");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "listEmployees");
    JComboBox format = (JComboBox)Gui.field(wizard, "Fo&rmat:");
    // Swing components are changed only on the event dispatch thread.
    Gui.onEdt(() -> format.setSelectedItem("CSV"));
    Gui.type(wizard, "&XSD URL:", url + "emp-row.xsd");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "HRPort");
    Gui.type(wizard, "&Username:", "scott");
    Gui.type(wizard, "&Password: ", "tiger");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));

    // concat joins four attributes into one string, so a single assertion checks the service, its
    // connection, the operation and its port together.
    assertEquals("HRService HR listEmployees HRPort", xpath(dir, DCX,
      "concat(//*[local-name()='service']/@name, ' ', //*[local-name()='service']/@connection, ' '," +
      " //*[local-name()='operation']/@name, ' ', //*[local-name()='operation']/@port)"));
    assertEquals("1", xpath(dir, DCX, "count(//*[local-name()='operation'])"));
    assertEquals("CSV", xpath(dir, DCX, "//*[local-name()='response']/@format"));
    assertEquals(url + "emp-row.xsd", xpath(dir, DCX, "//*[@name='ResultTransform']/@value"));
    assertEquals("true", xpath(dir, "adfmsrc/HR.xml", "//*[local-name()='ReturnAccessor']/@IsCollection"));
    assertEquals("java.lang.Integer", xpath(dir, "adfmsrc/HR.xml", "//*[@Name='dept']/@Type"));
    assertEquals("empno ename dept", xpath(dir, "adfmsrc/HR/listEmployees.xml",
      "concat(//*[@Type][1]/@Name, ' ', //*[@Type][2]/@Name, ' ', //*[@Type][3]/@Name)"));
    String connections = ".adf/META-INF/connections.xml";
    assertEquals(url + "hr.wsdl", xpath(dir, connections, String.format(CONNECTION, "HR", "wsdl")));
    assertEquals("http://localhost:8088/hr", xpath(dir, connections, String.format(CONNECTION, "HR", "HRPort.endpoint")));
    assertEquals("scott", xpath(dir, connections, String.format(CONNECTION, "HR", "HRPort.username")));
    assertEquals("tiger", xpath(dir, connections, String.format(CONNECTION, "HR", "HRPort.password")));
  }

  @Test
  public void createOnWsdlFileMakesDataControlOfEveryOperation() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // No server is needed here, because the WSDL is read straight from the project folder.
    assertTrue(Start.run("create", "data/hr.wsdl"));
    assertEquals("getEmployee listEmployees", xpath(dir, DCX,
      "concat(//*[@id='HRService']//*[local-name()='operation'][1]/@name, ' '," +
      " //*[@id='HRService']//*[local-name()='operation'][2]/@name)"));
    // No format was chosen on this path, so the file has no response element.
    assertEquals("0", xpath(dir, DCX, "count(//*[local-name()='response'])"));
    assertEquals("HRService.getEmployee", xpath(dir, "adfmsrc/HRService.xml",
                                                "//*[@Name='getEmployee']/*[local-name()='ReturnAccessor']/@BeanClass"));
    assertEquals("java.lang.String", xpath(dir, "adfmsrc/HRService.xml", "//*[@Name='listEmployees']/@ReturnType"));
    assertEquals("java.math.BigDecimal", xpath(dir, "adfmsrc/HRService/getEmployee.xml", "//*[@Name='sal']/@Type"));
    assertEquals("http://localhost:8088/hr", xpath(dir, ".adf/META-INF/connections.xml",
                                                   String.format(CONNECTION, "HRService", "HRPort.endpoint")));
    assertEquals("Web Service Data Control\n", ProjectFolder.read(dir, "libraries.txt"));
  }

  @Test
  public void repeatedSimpleResultIsCollection() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    String wsdl = ProjectFolder.read(dir, "data/hr.wsdl");
    // Marking result as unbounded makes the operation return a repeated simple value, which must
    // come out as a String collection.
    wsdl = wsdl.replace("\"result\" type=\"xs:string\"", "\"result\" type=\"xs:string\" maxOccurs=\"unbounded\"");
    Files.write(new File(dir, "data/list.wsdl").toPath(), wsdl.getBytes("UTF-8"));
    assertTrue(Start.run("create", "data/list.wsdl"));
    assertEquals("java.lang.String true", xpath(dir, "adfmsrc/HRService.xml",
      "concat(//*[@Name='listEmployees']/*[local-name()='ReturnAccessor']/@BeanClass, ' '," +
      " //*[@Name='listEmployees']/*[local-name()='ReturnAccessor']/@IsCollection)"));
  }

  @Test
  public void wizardKeepsThePageOnBadInput() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // Creating HRService first makes that name taken, so the wizard refuses it as a duplicate
    // below.
    assertTrue(Start.run("create", "data/hr.wsdl"));
    String wsdl = ProjectFolder.read(dir, "data/hr.wsdl");
    // The copy differs only in style, so the wizard reaches the WSDL check and rejects it as
    // unsupported.
    Files.write(new File(dir, "data/rpc.wsdl").toPath(), wsdl.replace("\"document\"", "\"rpc\"").getBytes("UTF-8"));
    String url = serve(dir);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "ws"));
    Dialog wizard = Gui.dialog(WIZARD);
    Gui.click(wizard, "Next >");
    // A name starting with a digit is refused as invalid.
    Gui.type(wizard, "N&ame:", "1st");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Invalid data control name");
    Gui.type(wizard, "N&ame:", "HRService");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Data control already exists");
    Gui.type(wizard, "N&ame:", "HR");
    Gui.type(wizard, "&URL:", url + "none.wsdl");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Invalid WSDL URL");
    Gui.type(wizard, "&URL:", url + "rpc.wsdl");
    Gui.click(wizard, "Next >");
    Gui.dismiss("WSDL document not supported");
    Gui.type(wizard, "&URL:", url + "hr.wsdl");
    Gui.click(wizard, "Next >");

    JTree operations = Gui.find(wizard, JTree.class, t -> true);
    // With the tree selection cleared, > moves nothing and the chosen list stays empty, which
    // leads to the "No Operations selected" refusal.
    Gui.onEdt(operations::clearSelection);
    Gui.onEdt(Gui.button(wizard, ">")::doClick);
    Gui.click(wizard, "Next >");
    Gui.dismiss("No Operations selected");
    // >> moves every operation at once, so Next can get past this page.
    Gui.click(wizard, ">>");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "getEmployee");
    JComboBox format = (JComboBox)Gui.field(wizard, "Fo&rmat:");
    Gui.onEdt(() -> format.setSelectedItem("CSV"));
    Gui.click(wizard, "Next >");
    // CSV needs an XSD URL, so leaving it blank is refused and the wizard stays on this page with
    // that field still showing.
    Gui.dismiss("Invalid data format details");
    assertTrue(Gui.field(wizard, "&XSD URL:").isShowing());
    Gui.click(wizard, "Cancel");
    assertFalse(done.get(60, SECONDS));
    // The XPath yields an empty string when nothing matches, so this shows Cancel saved no HR data
    // control.
    assertEquals("", xpath(dir, DCX, "//*[@id='HR']/@id"));
  }

  @Test
  public void credentialsPageShowsThePortChosenAfterARefusedEdit() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    ProjectFolder.writeTwoPortWsdl(dir);
    String url = serve(dir);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "ws"));
    Dialog wizard = Gui.dialog(WIZARD);
    Gui.click(wizard, "Next >");
    Gui.type(wizard, "N&ame:", "HR");
    Gui.type(wizard, "&URL:", url + "two.wsdl");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, ">>");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "HRPort");
    Gui.type(wizard, "&Username:", "scott");
    // The selection is made later because the refusal message it raises is modal and has to be
    // dismissed from this thread.
    Gui.selectNodeLater(wizard, "HRPort2");
    Gui.dismiss("Invalid authentication details");
    // After the refusal, the username field is blank rather than showing the refused "scott".
    assertEquals("", ((JTextField)Gui.field(wizard, "&Username:")).getText());
    Gui.click(wizard, "Cancel");
    // Only waits for the wizard thread to end; its result is not checked.
    done.get(60, SECONDS);
  }

  @Test
  public void englishBundleShowsTheBaseLayout() {
    // The default locale is saved here and restored in finally, so this test leaves the locale
    // unchanged for other tests.
    Locale before = Locale.getDefault();
    Locale.setDefault(Locale.ENGLISH);
    try {
      assertEquals("A&vailable Operations:", WSDataControlArb.getString(WSDataControlArb.AVAILABLE_METHODS));
      // trim drops any spaces around the bundle text before comparing.
      assertEquals("Data control already exists", WSDataControlArb.getString(138).trim());
      assertEquals("You must specify an XSD transformation URL for the CSV format.", WSDataControlArb.getString(145));
    } finally {
      Locale.setDefault(before);
    }
  }
}
