/*
 * Each test copies the sample project into a temporary folder and runs a create or gallery command
 * that builds a map data control. When the command opens a dialog, it runs through Gui.start so
 * the test thread can answer the dialog, and the Future is read only after the dialog is closed.
 * The test then reads DataControls.dcx and the bean XML files for each structure with XPath. A
 * missing file reads as "", so an expected "" means the node or the whole file is absent.
 */
package host;

import static host.ProjectFolder.xpath;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Future;

import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TopLinkDataControlTest {
  /**
   * Title by which Gui.dialog finds the creation dialog in every test that opens it.
   */
  private static final String DIALOG = "Create TopLink Data Control";
  private static final String DCX = "adfmsrc/DataControls.dcx";
  private static final String SETTINGS = "//*[@id='%s']//*[local-name()='TopLinkDefinition']/@%s";

  /**
   * A new folder for each test, so each copy of the sample project starts from the files on disk.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Chooses a class in the list of available classes and moves it to the chosen ones. */
  private static void choose(Dialog dialog, String className) throws Exception {
    // The predicate accepts any list, so this takes the first JList found as the available list;
    // the test of preselected classes relies on the chosen list being a different one.
    JList available = Gui.find(dialog, JList.class, l -> true);
    // The selection runs on the event thread. A row matches when its String.valueOf equals the
    // class name exactly; with no match the selection is left as it was, and ">" then moves
    // whatever was selected.
    Gui.onEdt(() -> {
      for (int i = 0; i < available.getModel().getSize(); i++) {
        if (String.valueOf(available.getModel().getElementAt(i)).equals(className)) {
          available.setSelectedIndex(i);
        }
      }
    });
    // ">" moves only the selected classes, unlike ">>", which the gallery test uses to move all of
    // them.
    Gui.click(dialog, ">");
  }

  /**
   * Dots in a structure name become folders under adfmsrc: "store.Customer" reads
   * adfmsrc/store/Customer.xml, and "StoreMap" reads adfmsrc/StoreMap.xml.
   */
  private static String bean(File dir, String structure, String expression) throws Exception {
    return xpath(dir, "adfmsrc/" + structure.replace('.', '/') + ".xml", expression);
  }

  @Test
  public void createOnSessionsConfigurationMakesDataControlOfChosenClasses() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // Started off the test thread, because the command blocks while its dialog is open.
    Future<Boolean> done = Gui.start(() -> Start.run("create", "src/META-INF/sessions.xml"));
    Dialog dialog = Gui.dialog(DIALOG);
    // OK stays disabled until at least one class has been moved to the chosen list.
    assertFalse(Gui.button(dialog, "OK").isEnabled());
    choose(dialog, "store.Customer");
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));

    // Id that this create gives the data control; the map-class test and the preselection test
    // expect the same name.
    String dc = "StoreSessionTLsessionsDataControl";
    assertEquals("StoreSession", xpath(dir, DCX, String.format(SETTINGS, dc, "SessionName")));
    assertEquals("META-INF/sessions.xml", xpath(dir, DCX, String.format(SETTINGS, dc, "SessionsXMLPath")));
    assertEquals("true", bean(dir, dc, "//*[@Name='findAllCustomers']/*[local-name()='ReturnAccessor']/@IsCollection"));
    assertEquals("name", bean(dir, dc, "//*[@Name='findCustomerByName']/*[local-name()='ParameterInfo']/@Name"));
    assertEquals("java.lang.Object", bean(dir, dc, "//*[@Name='persist']/*/@Type"));
    // Only store.Customer was chosen, so the PurchaseOrder finder must not appear among the data
    // control's methods.
    assertEquals("", bean(dir, dc, "//*[@Name='findAllOrders']/@Name"));
    assertEquals("true", bean(dir, "store.Customer", "//*[@Name='id']/@PrimaryKey"));
    assertEquals("java.lang.String", bean(dir, "store.Customer", "//*[@Name='note']/@Type"));
    assertEquals("store.Address", bean(dir, "store.Customer", "//*[@Name='address']/@BeanClass"));
    assertEquals("true addPurchaseOrder removePurchaseOrder", bean(dir, "store.Customer",
      "concat(//*[@Name='orders']/@IsCollection, ' ', //*[@Name='orders']/*[@Name='AddMethod']/@Value, ' '," +
      " //*[@Name='orders']/*[@Name='RemoveMethod']/@Value)"));
    assertEquals("openOnly", bean(dir, "store.Customer", "//*[@Name='totalAmount']/*/@Name"));
    // Accessor getName is exposed as an attribute and not as a MethodAction.
    assertEquals("", bean(dir, "store.Customer", "//*[local-name()='MethodAction'][@Name='getName']/@Name"));
    // The bean file lists two ConstructorMethod entries for Customer.
    assertEquals("2", bean(dir, "store.Customer", "count(//*[local-name()='ConstructorMethod'])"));
    assertEquals("false", bean(dir, "store.Address", "//*[@Name='city']/@IsUpdateable"));
  }

  @Test
  public void createOnMappedClassNeedsNoDialog() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // Called directly, because creating on a mapped class must finish without opening a dialog.
    assertTrue(Start.run("create", "src/store/PurchaseOrder.java"));
    String dc = "StoreSessionTLsessionsDataControl";
    assertEquals("StoreSession", xpath(dir, DCX, String.format(SETTINGS, dc, "SessionName")));
    // [2] picks a MethodAction that is the second among its siblings; the string value comes from
    // the first such node in document order.
    assertEquals("findAllOrders", bean(dir, dc, "//*[local-name()='MethodAction'][2]/@Name"));
  }

  @Test
  public void insertMethodAloneIsTheAddMethod() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // Changes the add method to take an index before the order, so the orders attribute is left
    // with only an index-taking add method.
    String text = ProjectFolder.read(dir, "src/store/Customer.java")
      .replace("addPurchaseOrder(PurchaseOrder order) {\n    orders.add(order);",
               "addPurchaseOrder(int index, PurchaseOrder order) {\n    orders.add(index, order);");
    Files.write(new File(dir, "src/store/Customer.java").toPath(), text.getBytes(StandardCharsets.UTF_8));
    assertTrue(Start.run("create", "src/store/Customer.java"));
    assertEquals("addPurchaseOrder", bean(dir, "store.Customer", "//*[@Name='orders']/*[@Name='AddMethod']/@Value"));
  }

  @Test
  public void createOnClassOfMapThatTwoSessionsUseOpensDialogWithTheClass() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    File sessions = new File(dir, "src/META-INF/sessions.xml");
    // A second sessions file using the same map makes two sessions reach PurchaseOrder, so create
    // can no longer pick one on its own and opens the dialog.
    Files.copy(sessions.toPath(), new File(dir, "src/META-INF/Shop-sessions.xml").toPath());
    Future<Boolean> done = Gui.start(() -> Start.run("create", "src/store/PurchaseOrder.java"));
    Dialog dialog = Gui.dialog(DIALOG);
    // Reads the name the dialog suggests from its first text field, so the test does not hard-code
    // it.
    String dc = Gui.find(dialog, JTextField.class, f -> true).getText();
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("findAllOrders", bean(dir, dc, "//*[local-name()='MethodAction'][2]/@Name"));
  }

  @Test
  public void chosenClassThatNothingReachesIsWrittenAndCreatable() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    Future<Boolean> done = Gui.start(() -> Start.run("create", "src/META-INF/sessions.xml"));
    Dialog dialog = Gui.dialog(DIALOG);
    choose(dialog, "store.Address");
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("2", bean(dir, "store.Address", "count(//*[local-name()='ConstructorMethod'])"));
    // Address must be written once into the dcx type list, even though no chosen class reaches it.
    assertEquals("1", xpath(dir, DCX, "count(//*[local-name()='TypeInfo'][@FullName='store.Address'])"));
  }

  @Test
  public void galleryMakesMapDataControl() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // From the gallery no source is preset, so the test must name the data control and pick the
    // map itself.
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "toplink"));
    Dialog dialog = Gui.dialog(DIALOG);
    JTextField name = Gui.find(dialog, JTextField.class, f -> true);
    Gui.onEdt(() -> name.setText("StoreMap"));
    // Picks the map as the source instead of a sessions configuration; ">>" then moves all of its
    // classes.
    Gui.click(dialog, "TopLink Map");
    Gui.click(dialog, ">>");
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("META-INF/storeMap.xml", xpath(dir, DCX, String.format(SETTINGS, "StoreMap", "DeploymentDescriptorPath")));
    // A data control built on the map alone has no session name, so the attribute reads "".
    assertEquals("", xpath(dir, DCX, String.format(SETTINGS, "StoreMap", "SessionName")));
    assertEquals("4", bean(dir, "StoreMap", "count(//*[local-name()='MethodAction'])"));
  }

  @Test
  public void newSessionsConfigurationIsWrittenAndChosen() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "toplink"));
    Dialog dialog = Gui.dialog(DIALOG);
    // "New..." opens the sessions wizard; after its OK the test keeps using the first dialog.
    Gui.click(dialog, "New...");
    Dialog wizard = Gui.dialog("TopLink Sessions Configuration");
    Gui.type(wizard, "Session Name:", "Shop");
    Gui.click(wizard, "OK");
    choose(dialog, "store.Address");
    String dc = Gui.find(dialog, JTextField.class, f -> true).getText();
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));
    // The new file is named after the session plus "-sessions.xml", and its primary project is the
    // map.
    assertEquals("META-INF/storeMap.xml", xpath(dir, "src/META-INF/Shop-sessions.xml", "//primary-project"));
    assertEquals("Shop", xpath(dir, DCX, String.format(SETTINGS, dc, "SessionName")));
    assertEquals("META-INF/Shop-sessions.xml", xpath(dir, DCX, String.format(SETTINGS, dc, "SessionsXMLPath")));
  }

  @Test
  public void existingDataControlPreselectsItsClassesAndNewNamesAreChecked() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    assertTrue(Start.run("create", "src/store/Customer.java"));
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "toplink"));
    Dialog dialog = Gui.dialog(DIALOG);
    // Picks a list other than the first one found, which is the chosen list when the dialog holds
    // two lists.
    JList chosen = Gui.find(dialog, JList.class, l -> l != Gui.find(dialog, JList.class, m -> true));
    assertEquals(1, chosen.getModel().getSize());
    assertEquals("store.Customer", String.valueOf(chosen.getModel().getElementAt(0)));
    // OK is enabled at once because the existing data control preselects its class.
    assertTrue(Gui.button(dialog, "OK").isEnabled());

    Gui.click(dialog, "New...");
    Dialog name = Gui.dialog("New");
    Gui.type(name, "Name:", "1st");
    // A name that starts with a digit keeps OK disabled.
    assertFalse(Gui.button(name, "OK").isEnabled());
    Gui.type(name, "Name:", "StoreSessionTLsessionsDataControl");
    // So does the name of an existing data control.
    assertFalse(Gui.button(name, "OK").isEnabled());
    Gui.type(name, "Name:", "Orders");
    Gui.click(name, "OK");
    choose(dialog, "store.PurchaseOrder");
    Gui.click(dialog, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("findAllOrders", bean(dir, "Orders", "//*[local-name()='MethodAction'][2]/@Name"));
    // Adding the Orders data control must leave the first one and its methods in place.
    assertEquals("findAllCustomers", bean(dir, "StoreSessionTLsessionsDataControl",
                                          "//*[local-name()='MethodAction'][2]/@Name"));
  }

  @Test
  public void ejbMapIsRefused() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    File map = new File(dir, "toplink/store.mwp");
    String text = new String(Files.readAllBytes(map.toPath()), StandardCharsets.UTF_8);
    // Adds an ejb attribute to the Store element of the map.
    Files.write(map.toPath(), text.replace("name=\"Store\"", "name=\"Store\" ejb=\"2.0\"")
                                  .getBytes(StandardCharsets.UTF_8));
    // Create must fail on that map and write no DataControls.dcx at all.
    assertFalse(Start.run("create", "toplink/store.mwp"));
    assertFalse(new File(dir, DCX).exists());
  }
}
