/*
 * Tests the editing of a web-service data control made from the sample WSDL: its tooltip, the
 * connection editor and the security wizard. Most tests create HRService with the create command,
 * then open an editor through the menu command, item 0 for the connection and item 1 for security.
 * They check connections.xml entries picked by addrType, such as HRPort.endpoint. Security tests
 * move through the wizard's pages, select port or operation nodes, and sign with a key store made
 * by keytool. Bad entries must raise a message and leave nothing, or the earlier value, saved.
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

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WebServiceDataControlEditTest {
  private static final String CONNECTIONS = ".adf/META-INF/connections.xml";
  private static final String SECURITY = "Data Control Security";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private File dir;

  /** The example project with HRService, made by create on its WSDL. */
  private void openProject() throws Exception {
    dir = ProjectFolder.openExample(tmp);
    // Create must succeed on the sample WSDL before any test can edit HRService.
    assertTrue(Start.run("create", "data/hr.wsdl"));
  }

  /**
   * Text of the entry under HRService with that addrType, or "" when there is none;
   * saved("HRPort.endpoint") gives the port's address.
   */
  private String saved(String addrType) throws Exception {
    return xpath(dir, CONNECTIONS, "//*[@name='HRService']//*[@addrType='" + addrType + "']");
  }

  /** A JKS store with the key client, its password secret, made with the JDK's keytool. */
  private File keyStore() throws Exception {
    // The store lives in the temporary root, so it is removed with the other test files.
    File store = new File(tmp.getRoot(), "client.jks");
    // keytool is taken from the running JDK, and its output goes to the test's own console.
    Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
      "-genkeypair", "-alias", "client", "-keyalg", "RSA", "-dname", "CN=client", "-keystore", store.getPath(),
      "-storepass", "secret", "-keypass", "secret").inheritIO().start();
    // A nonzero exit from keytool fails the test before the wizard is opened.
    assertEquals(0, keytool.waitFor());
    return store;
  }

  private static void choose(Dialog wizard, String label, String item) throws Exception {
    JComboBox box = (JComboBox)Gui.field(wizard, label);
    // Sets the selection on the event thread and waits for it, so the listener's effects are in
    // place when this returns.
    Gui.onEdt(() -> box.setSelectedItem(item));
  }

  /** Chooses an item whose listener opens a message box, without waiting for it. */
  private static void chooseLater(Dialog wizard, String label, String item) {
    JComboBox box = (JComboBox)Gui.field(wizard, label);
    // invokeLater returns at once, so the test thread stays free to dismiss the message box that
    // this selection opens.
    SwingUtilities.invokeLater(() -> box.setSelectedItem(item));
  }

  /** From the welcome page to the key store page, the port signing its requests. */
  private static Dialog signingPortToKeyStorePage() throws Exception {
    Dialog wizard = Gui.dialog(SECURITY);
    // Two Next clicks reach the page where ports are marked for signing.
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "HRPort");
    Gui.click(wizard, "Sign the SOAP Request");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    // The key-store page shows the settings of the selected port, so HRPort is selected again
    // there.
    Gui.selectNode(wizard, "HRPort");
    return wizard;
  }

  @Test
  public void tooltipListsTheEndpoints() throws Exception {
    openProject();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed, true));
    try {
      assertTrue(Start.run("tooltip", "HRService"));
    } finally {
      System.setOut(out);
    }
    // The tooltip starts with the endpoint written in the sample WSDL.
    assertTrue(printed.toString().startsWith("http://localhost:8088/hr"));
  }

  @Test
  public void editConnectionRebindsTheEndpoint() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "HRService", "0"));
    Dialog editor = Gui.dialog("Edit Web Service Connection");
    Gui.type(editor, "&Endpoint URL:", "");
    // An empty endpoint keeps OK disabled.
    assertFalse(Gui.button(editor, "OK").isEnabled());
    Gui.type(editor, "&Endpoint URL:", "ftp://127.0.0.1/hr");
    Gui.click(editor, "OK");
    // An ftp endpoint is refused with a message, after which the editor is shown again and must be
    // looked up anew.
    Gui.dismiss("Invalid Endpoint URL");
    editor = Gui.dialog("Edit Web Service Connection");
    Gui.type(editor, "&Endpoint URL:", "http://127.0.0.1:9090/hr");
    Gui.click(editor, "OK");
    assertTrue(done.get(60, SECONDS));
    assertEquals("http://127.0.0.1:9090/hr", saved("HRPort.endpoint"));
  }

  @Test
  public void securityWizardSavesUsernameTokenAndSignatureWithTheConnection() throws Exception {
    openProject();
    File store = keyStore();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "HRService", "1"));
    Dialog wizard = Gui.dialog(SECURITY);
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "HRPort");
    choose(wizard, "&Type:", "Username token");
    Gui.type(wizard, "&Username:", "scott");
    // The label's trailing space is part of the label and must match exactly.
    Gui.type(wizard, "&Password: ", "tiger");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "getEmployee");
    Gui.click(wizard, "Sign the SOAP Request");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "HRPort");
    Gui.type(wizard, "&Store Path:", store.getPath());
    Gui.type(wizard, "Store &Password:", "secret");
    choose(wizard, "Store &Type:", "JKS");
    choose(wizard, "Signature &Key Alias:", "client");
    Gui.type(wizard, "Signature Key Pass&word:", "secret");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));

    assertEquals("scott", saved("HRPort.security.usernameToken.name"));
    // Signing was set on the getEmployee operation only, so the port-level signature entry is
    // empty.
    assertEquals("", saved("HRPort.security.signature"));
    // Operation entries are keyed by port, then the operation and a slash, as in
    // HRPort.security.getEmployee/signature.
    assertEquals("RSA-SHA1", saved("HRPort.security.getEmployee/signature.signatureMethod"));
    assertEquals("client", saved("HRPort.security.signatureKey.alias"));
    // The store is copied into .adf/META-INF, and the saved path is relative to that folder.
    assertEquals("META-INF/client.jks", saved("HRPort.security.keyStore.path"));
    assertTrue(new File(dir, ".adf/META-INF/client.jks").isFile());
    // Security settings must not change the endpoint.
    assertEquals("http://localhost:8088/hr", saved("HRPort.endpoint"));
  }

  @Test
  public void keyStorePageRefusesAStoreItCannotOpenAndASignatureWithoutKey() throws Exception {
    openProject();
    File store = keyStore();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "HRService", "1"));
    Dialog wizard = signingPortToKeyStorePage();
    Gui.click(wizard, "Next >");
    // Next with no store configured is refused.
    Gui.dismiss("Configure a keystore");
    Gui.type(wizard, "&Store Path:", store.getPath());
    Gui.type(wizard, "Store &Password:", "wrong");
    // A wrong store password makes loading the store fail, so the alias box is left holding a
    // single item.
    chooseLater(wizard, "Store &Type:", "JKS");
    Gui.dismiss("Cannot read the key store");
    assertEquals(1, ((JComboBox)Gui.field(wizard, "Signature &Key Alias:")).getItemCount());
    Gui.click(wizard, "Next >");
    Gui.dismiss("Configure a signature key");
    Gui.type(wizard, "Store &Password:", "secret");
    choose(wizard, "Store &Type:", "JKS");
    choose(wizard, "Signature &Key Alias:", "client");
    Gui.type(wizard, "Signature Key Pass&word:", "secret");
    // Adding an encryption key alias on top of the signature settings makes Next fail, and the
    // page stays open.
    choose(wizard, "&Encryption Key Alias:", "client");
    Gui.click(wizard, "Next >");
    Gui.dismiss("Error configuring key store");
    assertTrue(Gui.field(wizard, "&Store Path:").isShowing());
    Gui.click(wizard, "Cancel");
    done.get(60, SECONDS);
    // Nothing is saved after Cancel.
    assertEquals("", saved("HRPort.security.signature"));
  }

  @Test
  public void aNodeThatFailsToSaveKeepsItsConfiguration() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "HRService", "1"));
    Dialog wizard = Gui.dialog(SECURITY);
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "HRPort");
    choose(wizard, "&Type:", "Username token");
    // A password without a username is rejected as soon as another node is selected.
    Gui.type(wizard, "&Password: ", "tiger");
    Gui.selectNodeLater(wizard, "getEmployee");
    Gui.dismiss("Invalid authentication details");
    // Four Next clicks lead to the last page.
    for (int i = 0; i < 4; i++) {
      Gui.click(wizard, "Next >");
    }
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));
    // The rejected username token must not be saved.
    assertEquals("0", xpath(dir, CONNECTIONS, "count(//*[contains(@addrType, 'usernameToken')])"));

    done = Gui.start(() -> Start.run("menu", "HRService", "1"));
    wizard = Gui.dialog(SECURITY);
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "getEmployee");
    Gui.click(wizard, "Sign the SOAP Request");
    Gui.click(wizard, "Add Time Stamp");
    // A non-numeric expiry makes leaving the operation fail, and the signing box then shows
    // unticked.
    Gui.type(wizard, "&Expiration Time (seconds):", "soon");
    Gui.selectNodeLater(wizard, "listEmployees");
    Gui.dismiss("Error configuring message integrity details");
    assertFalse(Gui.button(wizard, "Sign the SOAP Request").isSelected());
    Gui.click(wizard, "Cancel");
    done.get(60, SECONDS);
  }

  @Test
  public void keyStoreOfOnePortIsNotShownForAnother() throws Exception {
    dir = ProjectFolder.openExample(tmp);
    // Data control creation is run on the WSDL with a second port, and the data control is still
    // named HRService.
    ProjectFolder.writeTwoPortWsdl(dir);
    assertTrue(Start.run("create", "data/two.wsdl"));
    File store = keyStore();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "HRService", "1"));
    Dialog wizard = signingPortToKeyStorePage();
    Gui.type(wizard, "&Store Path:", store.getPath());
    Gui.type(wizard, "Store &Password:", "secret");
    Gui.selectNode(wizard, "HRPort2");
    // Key-store settings belong to each port, so HRPort2 shows an empty store path.
    assertEquals("", ((JTextField)Gui.field(wizard, "&Store Path:")).getText());
    Gui.selectNode(wizard, "HRPort");
    choose(wizard, "Signature &Key Alias:", "client");
    // Leaving HRPort with an alias chosen but no key password raises an error, and HRPort2 still
    // shows an empty path.
    Gui.selectNodeLater(wizard, "HRPort2");
    Gui.dismiss("Error configuring key store");
    assertEquals("", ((JTextField)Gui.field(wizard, "&Store Path:")).getText());
    Gui.click(wizard, "Cancel");
    done.get(60, SECONDS);
  }

  @Test
  public void x509TokenOnlyAtPortLevel() throws Exception {
    openProject();
    Future<Boolean> done = Gui.start(() -> Start.run("menu", "HRService", "1"));
    Dialog wizard = Gui.dialog(SECURITY);
    Gui.click(wizard, "Next >");
    Gui.selectNode(wizard, "getEmployee");
    // An X509 token on an operation is refused, and the type falls back to None.
    chooseLater(wizard, "&Type:", "X509 token");
    Gui.dismiss("Invalid X509 configuration");
    assertEquals("None", ((JComboBox)Gui.field(wizard, "&Type:")).getSelectedItem());
    Gui.selectNode(wizard, "HRPort");
    choose(wizard, "&Type:", "X509 token");
    Gui.click(wizard, "Next >");
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));
    // At port level the X509 token is saved as true, and the operation gets no entry of its own.
    assertEquals("true", saved("HRPort.security.x509Token"));
    assertEquals("", saved("HRPort.security.getEmployee/x509Token"));
  }
}
