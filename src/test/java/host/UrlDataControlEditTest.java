/*
 * Tests editing of URL data controls that already exist. openProject binds two URL connections,
 * one to a local CSV server whose columns follow the query and one to a file in the copied
 * project, and creates a CSV and an XML data control through MetaDef. Tests then run the set,
 * tooltip, menu and customize commands, answer confirmation and editor dialogs, and check the
 * Definition attributes in DataControls.dcx, the structure files under adfmsrc/Emps and
 * connections.xml. A change that fails or is refused must leave the earlier value saved.
 */
package host;

import static host.ProjectFolder.xpath;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.concurrent.Future;

import javax.naming.directory.BasicAttributes;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UrlDataControlEditTest {
  private static final String DCX = "adfmsrc/DataControls.dcx";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  /**
   * Set by openProject. stop dereferences the server without checking it, so every test here calls
   * openProject first.
   */
  private CsvServer server;
  private File dir;

  /**
   * The data controls the URL wizard makes: Emps, CSV over HTTP whose columns
   * follow the query (?v=2 adds C), and Xml, an XML file with its XSD.
   */
  private void openProject() throws Exception {
    dir = ProjectFolder.openExample(tmp);
    // A query containing "v=2" gets three columns A, B, C. Any other query, and a null one, gets
    // A, B. Emps starts with ?v=1, so its first structure has two columns.
    server = new CsvServer(q -> q != null && q.contains("v=2") ? "A,B,C\n1,2,3\n" : "A,B\n1,2\n", null);
    // Data controls refer to a connection only by name, through setSourceConnectionName, so both
    // bindings must exist before createDataControl runs.
    bind("Web", server.url());
    // A file URI into the copied project, so the XML source is read from the local folder.
    bind("Files", new File(dir, "data/emps.xml").toURI().toString());
    CSVDCDef csv = new CSVDCDef("Emps", true, "UTF-8", ",", "\"");
    csv.setSourceConnectionName("Web");
    csv.setUrlQuery("?v=1");
    new MetaDef("jdev").createDataControl(csv);
    // The schema location given here is the value that schemaOfXmlDataControlCannotChange expects
    // to survive.
    XMLDCDef xml = new XMLDCDef("Xml", "data/emps.xsd", "");
    xml.setSourceConnectionName("Files");
    new MetaDef("jdev").createDataControl(xml);
  }

  private static void bind(String name, String url) throws Exception {
    // The provider factory gets its name and url as directory attributes. It is bound under the
    // same name in the design-time connection context.
    BasicAttributes attrs = new BasicAttributes();
    attrs.put("name", name);
    attrs.put("url", url);
    DTContext.getInstance().getConnectionContext().bind(name, new URLProviderFactory().newInstance(attrs, null));
  }

  /**
   * Reads an attribute of the Definition element below the data control with that id; right after
   * openProject, definition("Emps", "Source") gives "?v=1".
   */
  private String definition(String dc, String attribute) throws Exception {
    return xpath(dir, DCX, "//*[@id='" + dc + "']//*[local-name()='Definition']/@" + attribute);
  }

  /**
   * Also runs after failedSourceChangeIsUndone, which has already stopped the server once.
   */
  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void settingSourceRefreshesTheStructure() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("set", "Emps", "Source", "?v=2"));
    // The refresh happens only after the "Attribute changed." confirmation is answered Yes.
    Gui.click(Gui.dialog("Attribute changed."), "Yes");
    assertTrue(done.get(60, SECONDS));
    assertEquals("?v=2", definition("Emps", "Source"));
    // A third typed attribute named C shows that the structure was read again with the v=2 query.
    assertEquals("C", xpath(dir, "adfmsrc/Emps/Row.xml", "//*[@Type][3]/@Name"));
  }

  @Test
  public void settingAnotherAttributeKeepsTheSource() throws Exception {
    openProject();
    // No dialog is expected for a delimiter change, so a shorter wait is enough.
    assertTrue(Gui.start(() -> Start.run("set", "Emps", "Delimiter", ";")).get(20, SECONDS));
    assertEquals(";", definition("Emps", "Delimiter"));
    // Changing a different attribute must not reset the source to some other value.
    assertEquals("?v=1", definition("Emps", "Source"));
  }

  @Test
  public void failedSourceChangeIsUndone() throws Exception {
    openProject();
    // With the server stopped, the refresh after the change cannot fetch data, so the command
    // returns false and the source must revert to ?v=1.
    server.stop();
    Future<Boolean> done = Gui.start(() -> Start.run("set", "Emps", "Source", "?v=2"));
    Gui.click(Gui.dialog("Attribute changed."), "Yes");
    assertFalse(done.get(60, SECONDS));
    assertEquals("?v=1", definition("Emps", "Source"));
  }

  @Test
  public void schemaOfXmlDataControlCannotChange() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("set", "Xml", "SchemaLocation", "data/other.xsd"));
    // The message is dismissed; the schema of an XML data control may not change, so the command
    // returns false.
    Gui.dismiss("Schema changed.");
    assertFalse(done.get(60, SECONDS));
    assertEquals("data/emps.xsd", definition("Xml", "SchemaLocation"));
  }

  @Test
  public void tooltipIsTheConnectionUrl() throws Exception {
    openProject();
    // Standard output is captured to read the tooltip text. It is restored in finally, so a
    // failing run does not leave output redirected for later tests.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      assertTrue(Start.run("tooltip", "Emps"));
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().startsWith(server.url()));
  }

  @Test
  public void menuEditsConnectionAndFiltering() throws Exception {
    openProject();
    // Moves the endpoint to the same server under another loopback host name, so the endpoint
    // differs but stays reachable.
    String moved = server.url().replace("127.0.0.1", "localhost");
    // Menu item 1 of Emps opens the Connection dialog; item 0 opens Filtering.
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "Emps", "1"));
    Dialog connection = Gui.dialog("Connection");
    Gui.type(connection, "URL &Endpoint:", moved);
    Gui.click(connection, "OK");
    // An endpoint change asks for confirmation before it is saved.
    Gui.click(Gui.dialog("Endpoint changed."), "Yes");
    assertTrue(done.get(60, SECONDS));
    assertTrue(ProjectFolder.read(dir, ".adf/META-INF/connections.xml").contains(moved));

    done = Gui.start(() -> Start.run("menu", "Emps", "1"));
    connection = Gui.dialog("Connection");
    JComboBox auth = (JComboBox)Gui.field(connection, "Authentication &Type:");
    // The username and password fields are filled after Basic is selected on the event thread.
    Gui.onEdt(() -> auth.setSelectedItem("Basic"));
    Gui.type(connection, "&Username:", "scott");
    Gui.type(connection, "&Password:", "tiger");
    Gui.click(connection, "OK");
    assertTrue(done.get(60, SECONDS));
    assertTrue(ProjectFolder.read(dir, ".adf/META-INF/connections.xml").contains(">scott<"));

    done = Gui.start(() -> Start.run("menu", "Emps", "0"));
    Dialog filter = Gui.dialog("Filtering");
    Gui.click(filter, "Add");
    JTable table = Gui.find(filter, JTable.class, t -> true);
    // Column 0 holds the column name, 1 the operator label and 2 the value; the cells are edited
    // on the event thread.
    Gui.onEdt(() -> {
      table.setValueAt("A", 0, 0);
      table.setValueAt("Starts with", 0, 1);
      table.setValueAt("1", 0, 2);
    });
    Gui.click(filter, "Match Any");
    Gui.click(filter, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("any", xpath(dir, DCX, "//*[local-name()='Conditions']/@MatchType"));
    // The label "Starts with" is saved as the operator startsWith. With the column A and the value
    // 1, the three parts join to "A startsWith 1".
    assertEquals("A startsWith 1", xpath(dir, DCX, "//*[local-name()='Condition']/@*[name()='Column']") + " " +
                 xpath(dir, DCX, "//*[local-name()='Condition']/@Operator") + " " +
                 xpath(dir, DCX, "//*[local-name()='Condition']/@Value"));

    done = Gui.start(() -> Start.run("menu", "Emps", "0"));
    filter = Gui.dialog("Filtering");
    // Reopening turns the saved operator back into its label and restores the Match Any choice.
    assertEquals("Starts with", Gui.find(filter, JTable.class, t -> true).getValueAt(0, 1));
    assertTrue(Gui.button(filter, "Match Any").isSelected());
    Gui.click(filter, "Cancel");
    // Cancel's result is not checked; the wait only lets the command end before the test does.
    done.get(60, SECONDS);
  }

  @Test
  public void filteringRemovesOnlyTheSelectedConditions() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "Emps", "0"));
    Dialog filter = Gui.dialog("Filtering");
    JTable table = Gui.find(filter, JTable.class, t -> true);
    // Each entry splits on its space into a column and a value: "A x" gives column A and value x.
    for (String row : new String[] { "A x", "B y", "A z" }) {
      Gui.click(filter, "Add");
      // Index of the row just added, read after Add has returned.
      int i = table.getRowCount() - 1;
      Gui.onEdt(() -> {
        table.setValueAt(row.split(" ")[0], i, 0);
        table.setValueAt("Contains", i, 1);
        table.setValueAt(row.split(" ")[1], i, 2);
      });
    }
    Gui.onEdt(() -> {
      // Selects rows 0 and 2, that is "A x" and "A z", so Remove should leave only "B y", asserted
      // as "1 y".
      table.setRowSelectionInterval(0, 0);
      table.addRowSelectionInterval(2, 2);
    });
    Gui.click(filter, "Remove");
    Gui.click(filter, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("1 y", xpath(dir, DCX, "count(//*[local-name()='Condition'])") + " " +
                 xpath(dir, DCX, "//*[local-name()='Condition']/@Value"));

    // With the structure file deleted, the filtering command must still return true without any
    // dialog being answered, since it is called directly.
    new File(dir, "adfmsrc/Emps/Row.xml").delete();
    assertTrue(Start.run("menu", "Emps", "0"));
  }

  @Test
  public void xmlDialogReportsAnEndpointItCannotRead() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("customize", "Xml"));
    Dialog dialog = Gui.dialog("Data Source");
    // Points the endpoint at a file that does not exist, so OK reports an invalid connection.
    Gui.type(dialog, "URL &Endpoint:", new File(dir, "missing.xml").toURI().toString());
    Gui.click(dialog, "OK");
    Gui.dismiss("Connection is invalid.");
    done.get(60, SECONDS);
    // The unreadable endpoint must not reach the saved connections.
    assertFalse(ProjectFolder.read(dir, ".adf/META-INF/connections.xml").contains("missing.xml"));
  }

  @Test
  public void customizersSaveTheEditedDefinitions() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("customize", "Emps"));
    Dialog wizard = Gui.dialog("Edit Definition");
    // The source field is on the second page, so the first page is skipped.
    Gui.click(wizard, "Next >");
    Gui.type(wizard, "&Source:", "?v=2");
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));
    assertEquals("?v=2", definition("Emps", "Source"));
    assertEquals("C", xpath(dir, "adfmsrc/Emps/Row.xml", "//*[@Type][3]/@Name"));

    // The copy sits at the project root, and the URI string is used both as the typed value and
    // for the search in connections.xml.
    String copy = new File(dir, "emps.xml").toURI().toString();
    java.nio.file.Files.copy(new File(dir, "data/emps.xml").toPath(), new File(dir, "emps.xml").toPath());
    done = Gui.start(() -> Start.run("customize", "Xml"));
    Dialog dialog = Gui.dialog("Data Source");
    Gui.type(dialog, "URL &Endpoint:", copy);
    JList pages = Gui.find(dialog, JList.class, l -> true);
    // Page 1 of the page list holds the XSL and Source fields.
    Gui.onEdt(() -> pages.setSelectedIndex(1));
    Gui.type(dialog, "XS&L URL:", "data/emps.xsl");
    Gui.click(dialog, "OK");
    Gui.click(Gui.dialog("Endpoint changed."), "Yes");
    assertTrue(done.get(60, SECONDS));
    assertEquals("data/emps.xsl", definition("Xml", "TransformerLocation"));
    assertTrue(ProjectFolder.read(dir, ".adf/META-INF/connections.xml").contains(copy));
  }

  @Test
  public void xmlDialogSavesPropertiesWithTheEndpointUnchanged() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("customize", "Xml"));
    Dialog dialog = Gui.dialog("Data Source");
    JList pages = Gui.find(dialog, JList.class, l -> true);
    Gui.onEdt(() -> pages.setSelectedIndex(1));
    // The endpoint is left as it was, so no "Endpoint changed." confirmation is expected before
    // the command ends.
    Gui.type(dialog, "&Source:", "?dept=30");
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("?dept=30", definition("Xml", "Source"));
  }
}
