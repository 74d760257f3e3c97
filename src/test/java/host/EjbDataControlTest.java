/*
 * Checks EJB data control creation in two ways: through create on a bean named in ejb-jar.xml or
 * on a source file, and through the gallery wizard. Each blocking run goes on Gui's worker thread
 * while the test answers its modal dialogs. The results are then read from DataControls.dcx, the
 * bean definitions, web.xml and libraries.txt. Refusals must return false and write nothing.
 */
package host;

import static host.ProjectFolder.xpath;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.util.Enumeration;
import java.util.concurrent.Future;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.adapter.ejb.resource.EjbDataControlArb;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EjbDataControlTest {
  /**
   * Each successful test waits for this message box and closes it only after the run itself has
   * returned.
   */
  private static final String LIBRARIES_ADDED = "Client Project Libraries Added";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static String ejb(File dir, String dc, String attribute) throws Exception {
    return xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='" + dc + "']//*[local-name()='ejb-definition']/@" + attribute);
  }

  @Test
  public void createOnSessionBeanAsksForItsInterface() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    // The text after # names a bean within the descriptor. Start.run blocks in modal dialogs, so
    // it runs on another thread; done.get returns its result or fails after 60 seconds.
    Future<Boolean> done = Gui.start(() -> Start.run("create", "src/META-INF/ejb-jar.xml#HrFacade"));
    Dialog chooser = Gui.dialog("Choose EJB Interface");
    Gui.click(chooser, "Remote");
    Gui.click(chooser, "OK");
    assertTrue(done.get(60, SECONDS));
    Gui.click(Gui.dialog(LIBRARIES_ADDED), "OK");

    // Choosing Remote gives a remote definition with a home interface and EJB version 2.1.
    assertEquals("remote", ejb(dir, "HrFacade", "ejb-interface-type"));
    assertEquals("hr.HrFacadeHome", ejb(dir, "HrFacade", "ejb-home-interface"));
    assertEquals("2.1", ejb(dir, "HrFacade", "ejb-version"));
    assertEquals("model.Dept", xpath(dir, "adfmsrc/hr/HrFacade.xml", "//*[@Name='findDept']/*/@BeanClass"));
    // remove and handle must not appear as members in the bean's definition.
    assertEquals("0", xpath(dir, "adfmsrc/hr/HrFacade.xml", "count(//*[@Name='remove' or @Name='handle'])"));
    // This path is expected to write no web.xml.
    assertFalse(new File(dir, "public_html/WEB-INF/web.xml").exists());
  }

  @Test
  public void galleryWizardMakesDataControlOfChosenBean() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "ejb"));
    Dialog wizard = Gui.dialog("EJB Data Control");
    Gui.click(wizard, "Next >");
    // Next stays disabled until a bean is chosen in the tree. The selection happens on the event
    // thread because the tree is live.
    assertFalse(Gui.button(wizard, "Next >").isEnabled());
    JTree tree = Gui.find(wizard, JTree.class, t -> true);
    Gui.onEdt(() -> select(tree, "Ledger"));
    Gui.click(wizard, "Next >");
    // The Remote option is disabled for Ledger, so Finish gives a local data control with the id
    // LedgerLocal.
    assertFalse(Gui.button(wizard, "Remote").isEnabled());
    Gui.click(wizard, "Finish");
    assertTrue(done.get(60, SECONDS));
    Gui.click(Gui.dialog(LIBRARIES_ADDED), "OK");

    assertEquals("local", ejb(dir, "LedgerLocal", "ejb-interface-type"));
    assertEquals("hr.LedgerLocalHome", ejb(dir, "LedgerLocal", "ejb-local-home-interface"));
    // A local reference is expected in web.xml under the ejb/local/Ledger name.
    assertEquals("hr.LedgerLocal", xpath(dir, "public_html/WEB-INF/web.xml",
                                         "//*[local-name()='ejb-local-ref'][*='ejb/local/Ledger']/*[local-name()='local']"));
    assertTrue(ProjectFolder.read(dir, "libraries.txt").contains("J2EE"));
  }

  @Test
  public void ejb30BeanGetsWebReferenceAndLibraries() throws Exception {
    File dir = ProjectFolder.openExample(tmp);
    Future<Boolean> done = Gui.start(() -> Start.run("create", "src/hr/DeptServiceBean.java"));
    Dialog chooser = Gui.dialog("Choose EJB Interface");
    Gui.click(chooser, "Remote");
    Gui.click(chooser, "OK");
    assertTrue(done.get(60, SECONDS));
    Gui.click(Gui.dialog(LIBRARIES_ADDED), "OK");

    assertEquals("3.0", ejb(dir, "DeptService", "ejb-version"));
    // No home interface is expected, so the attribute is present but empty.
    assertEquals("", ejb(dir, "DeptService", "ejb-home-interface"));
    assertEquals("hr.DeptService", xpath(dir, "public_html/WEB-INF/web.xml",
                                         "//*[local-name()='ejb-ref'][*='ejb/DeptServiceBean']/*[local-name()='remote']"));
    // Both library lines must appear next to each other and in this order.
    assertTrue(ProjectFolder.read(dir, "libraries.txt").contains("EJB 3.0\nTopLink\n"));
  }

  @Test
  public void statefulAndEntityBeansAndMissingDescriptorsAreRefused() throws Exception {
    ProjectFolder.openExample(tmp);
    // Both beans are refused outright, without any dialog to answer.
    assertFalse(Start.run("create", "src/META-INF/ejb-jar.xml#Cart"));
    assertFalse(Start.run("create", "src/META-INF/ejb-jar.xml#Account"));

    // An empty project has no descriptor, so the wizard tree's root shows this resource string
    // instead of beans. Next stays disabled, and Cancel makes the run return false.
    ProjectFolder.open(tmp);
    Future<Boolean> done = Gui.start(() -> Start.run("gallery", "ejb"));
    Dialog wizard = Gui.dialog("EJB Data Control");
    Gui.click(wizard, "Next >");
    JTree tree = Gui.find(wizard, JTree.class, t -> true);
    assertEquals(EjbDataControlArb.getString(9), tree.getModel().getRoot().toString());
    assertFalse(Gui.button(wizard, "Next >").isEnabled());
    Gui.click(wizard, "Cancel");
    assertFalse(done.get(60, SECONDS));
  }

  /**
   * Walks every node depth first and selects each one whose text matches, so the last match in
   * that order stays selected. If nothing matches, the selection is left as it was, with no error.
   */
  private static void select(JTree tree, String label) {
    Enumeration nodes = ((DefaultMutableTreeNode)tree.getModel().getRoot()).depthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)nodes.nextElement();
      if (label.equals(node.toString())) {
        tree.setSelectionPath(new TreePath(node.getPath()));
      }
    }
  }
}
