/*
 * Tests the wizard that creates URL data controls, and the create command on CSV and XML files.
 * Tests walk the wizard's pages with Next and Finish, fill fields by their labels, and then check
 * DataControls.dcx, the generated structure files, connections.xml and libraries.txt in the copied
 * project. A local CsvServer serves CSV over HTTP where a test needs a web source; file URIs into
 * the project cover file sources. The validation test checks that each bad entry shows a message
 * and keeps the wizard on its page until it is fixed or cancelled.
 */
package host;

import static host.ProjectFolder.xpath;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.util.concurrent.Future;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UrlDataControlTest {
  private static final String WIZARD = "Create URL Service Data Control";
  private static final String DEFINITION = "//*[local-name()='Definition']";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private CsvServer server;

  /** Serves a CSV on loopback to scott/tiger of realm hr. */
  private String serveCsv() throws Exception {
    // The same two-column CSV is returned whatever the query.
    server = new CsvServer(query -> "Empno,Ename\n7369,SMITH\n", "hr");
    return server.url();
  }

  @After
  public void stop() {
    // Tests that start no server leave this field null.
    if (server != null) {
      server.stop();
    }
  }

  /** Goes from the welcome page through page 1 to the connection page. */
  private static Dialog toConnectionPage(Future<Boolean> done) throws Exception {
    // The first Next leaves the welcome page and the second leaves the name page.
    Dialog wizard = Gui.dialog(WIZARD);
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    return wizard;
  }

  private static void selectFormat(Dialog wizard, int index) throws Exception {
    // In these tests, index 1 is the format that leads to SourceType XML.
    JComboBox format = (JComboBox)Gui.field(wizard, "Da&ta Format:");
    Gui.onEdt(() -> format.setSelectedIndex(index));
  }

  @Test
  public void galleryMakesCsvDataControlOverHttp() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    String url = serveCsv();
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "url"));
    Dialog wizard = toConnectionPage(done);
    Gui.type(wizard, "URL &Endpoint:", url);
    JComboBox auth = (JComboBox)Gui.field(wizard, "Authentication &Type:");
    Gui.onEdt(() -> auth.setSelectedItem("Basic"));
    Gui.type(wizard, "&Username:", "scott");
    Gui.type(wizard, "&Password:", "tiger");
    Gui.type(wizard, "&Realm:", "hr");
    // ##Dept## marks a parameter named Dept. The next page lists it in a table whose column 1
    // takes its value.
    Gui.type(wizard, "&Source:", "?dept=##Dept##");
    Gui.click(wizard, "Next >");
    JTable params = Gui.find(wizard, JTable.class, t -> true);
    // The value 20 is filled into the query, which the server later sees as dept=20.
    Gui.onEdt(() -> params.setValueAt("20", 0, 1));
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));

    // No names were typed, so the connection and data control get the default names URLConnection1
    // and URLDataControl1.
    assertEquals("URLConnection1", xpath(dir, "adfmsrc/DataControls.dcx", DEFINITION + "/@ConnectionName"));
    assertEquals("?dept=##Dept##", xpath(dir, "adfmsrc/DataControls.dcx", DEFINITION + "/@Source"));
    assertEquals("20", xpath(dir, "adfmsrc/DataControls.dcx", "//*[@Name='Dept']/@Value"));
    assertEquals("Empno Ename", xpath(dir, "adfmsrc/URLDataControl1/Row.xml",
                                      "concat(//*[@Type][1]/@Name, ' ', //*[@Type][2]/@Name)"));
    assertEquals("Dept", xpath(dir, "adfmsrc/URLDataControl1.xml", "//*[local-name()='ParameterInfo']/@Name"));
    assertTrue(server.queries.contains("dept=20"));
    String connections = ProjectFolder.read(dir, ".adf/META-INF/connections.xml");
    // The saved connection must hold the URL, the username as element text and a >false< value.
    assertTrue(connections.contains(url) && connections.contains(">scott<") && connections.contains(">false<"));
  }

  @Test
  public void finishThatFailsToReachTheSourceCanBeRetried() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // A one-element array lets the server's lambda read a flag that the test flips; while it is
    // true the server returns null for every query.
    boolean[] down = { false };
    server = new CsvServer(query -> down[0] ? null : "Empno,Ename\n7369,SMITH\n", null);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "url"));
    Dialog wizard = toConnectionPage(done);
    Gui.type(wizard, "URL &Endpoint:", server.url());
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    // The flag is set only after the earlier pages have passed their checks. The first Finish then
    // fails with a message and leaves the wizard open, and the second Finish succeeds once the
    // flag is cleared.
    down[0] = true;
    Gui.click(wizard, "Finish");
    Gui.dismiss("Connection is invalid.");
    down[0] = false;
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));
    assertEquals("Empno", xpath(dir, "adfmsrc/URLDataControl1/Row.xml", "//*[@Type][1]/@Name"));
  }

  @Test
  public void galleryMakesXmlDataControlFromFileWithXsd() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "url"));
    Dialog wizard = toConnectionPage(done);
    Gui.type(wizard, "URL &Endpoint:", new File(dir, "data/emps.xml").toURI().toString());
    Gui.click(wizard, "Next >");
    selectFormat(wizard, 1);
    Gui.type(wizard, "XS&D URL:", "data/emps.xsd");
    // Ticks the first check box the dialog holds before finishing.
    Gui.onEdt(() -> Gui.find(wizard, JCheckBox.class, c -> true).setSelected(true));
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));

    assertEquals("XML", xpath(dir, "adfmsrc/DataControls.dcx", DEFINITION + "/@SourceType"));
    assertEquals("data/emps.xsd", xpath(dir, "adfmsrc/DataControls.dcx", DEFINITION + "/@SchemaLocation"));
    assertEquals("true", xpath(dir, "adfmsrc/URLDataControl1/emps.xml", "//*[@Name='emp']/@IsCollection"));
    // Both empno and dept are typed java.lang.Integer in the emp structure.
    assertEquals("java.lang.Integer", xpath(dir, "adfmsrc/URLDataControl1/emps/emp.xml", "//*[@Name='empno']/@Type"));
    assertEquals("java.lang.Integer", xpath(dir, "adfmsrc/URLDataControl1/emps/emp.xml", "//*[@Name='dept']/@Type"));
  }

  @Test
  public void createOnCsvFileNeedsNoWizard() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // Create on a CSV file needs no wizard. The data control id comes from the file name, emps,
    // and its SourceLocation is the file's path.
    assertTrue(Start.run("create", "data/emps.csv"));
    assertEquals(new File(dir, "data/emps.csv").getPath(),
                 xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='emps']" + DEFINITION + "/@SourceLocation"));
    assertEquals("3", xpath(dir, "adfmsrc/emps/Row.xml", "count(//*[local-name()='Attribute'])"));
    // The library line is written once, ending with a newline.
    assertEquals("URL Data Control\n", ProjectFolder.read(dir, "libraries.txt"));
  }

  @Test
  public void createOnXmlFileOpensWizardWithTheFile() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    File xml = new File(dir, "data/emps.xml");
    Future<Boolean> done = Gui.start(() -> Start.run("create", "data/emps.xml"));
    Dialog wizard = Gui.dialog(WIZARD);
    Gui.click(wizard, "Next >");
    // On the second page, Source is filled in with the path of the file that create was run on.
    assertEquals(xml.getPath(), ((javax.swing.JTextField)Gui.field(wizard, "&Source:")).getText());
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    selectFormat(wizard, 1);
    Gui.type(wizard, "XS&D URL:", "data/emps.xsd");
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));
    assertEquals("XML", xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='emps']" + DEFINITION + "/@SourceType"));
    // The saved connection URL is "file:" plus the file's path.
    assertEquals("file:" + xml.getPath(), xpath(dir, ".adf/META-INF/connections.xml", "//*[@addrType='url']"));
    assertEquals("emp", xpath(dir, "adfmsrc/emps/emps.xml", "//*[local-name()='AccessorAttribute']/@Name"));
    assertEquals("URL Data Control\n", ProjectFolder.read(dir, "libraries.txt"));
  }

  @Test
  public void wizardKeepsThePageOnBadInput() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // Creating emps first makes that name taken, so the wizard must refuse it later, along with
    // "1st", which starts with a digit.
    assertTrue(Start.run("create", "data/emps.csv"));
    String url = serveCsv();
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "url"));
    Dialog wizard = Gui.dialog(WIZARD);
    Gui.click(wizard, "Next >");
    Gui.type(wizard, "Na&me:", "1st");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Enter a valid name for data control.");
    Gui.type(wizard, "Na&me:", "emps");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Enter a valid name for data control.");
    Gui.type(wizard, "Na&me:", "Emps");
    Gui.click(wizard, "Next >");

    // Next with an empty endpoint is refused.
    Gui.click(wizard, "Next >");
    Gui.dismiss("Enter a valid endpoint for the connection.");
    // This endpoint is expected to fail the connection check.
    Gui.type(wizard, "URL &Endpoint:", url.replace("emps", "none"));
    Gui.click(wizard, "Next >");
    Gui.dismiss("Connection is invalid.");
    Gui.type(wizard, "URL &Endpoint:", new File(dir, "data/emps.csv").toURI().toString());
    // A file URI passes the check, and the ##Q## parameter in the source must get a value before
    // the next page opens.
    Gui.type(wizard, "&Source:", "?q=##Q##");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Provide parameter values.");
    JTable params = Gui.find(wizard, JTable.class, t -> true);
    Gui.onEdt(() -> params.setValueAt("x", 0, 1));
    Gui.click(wizard, "Next >");

    selectFormat(wizard, 1);
    // An XML format without a schema is refused on Finish.
    Gui.click(wizard, "Finish");
    Gui.dismiss("Schema is required.");
    Gui.type(wizard, "XS&D URL:", "data/emps.xsd");
    Gui.onEdt(() -> Gui.find(wizard, JCheckBox.class, c -> true).setSelected(true));
    Gui.click(wizard, "Finish");
    // The CSV file given as XML fails to parse, and the schema field stays on screen, so the
    // wizard did not move on.
    Gui.dismiss("Invalid XML.");
    assertTrue(Gui.field(wizard, "XS&D URL:").isShowing());
    Gui.click(wizard, "Cancel");
    assertFalse(done.get(60, SECONDS));
    // Cancel makes the command return false, and no Emps data control is written.
    assertEquals("", xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='Emps']/@id"));
  }
}
