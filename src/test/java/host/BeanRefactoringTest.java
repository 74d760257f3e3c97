/*
 * Checks that rename refactoring keeps bean data controls in step with the code. Renaming a class
 * must update its DataControls.dcx entry, move its definition files in adfmsrc and classes, and
 * fix references in other beans' definitions. Renaming a getter or a field must rename the
 * matching attribute. When no data control exists, every rename controller declines and the IDE's
 * ordinary rename does the work without creating adfmsrc.
 */
package host;

import static host.ProjectFolder.xpath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdevimpl.refactoring.RefactorAddin;
import oracle.jdevimpl.refactoring.oprs.rename.RenameController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BeanRefactoringTest {
  /**
   * The constructor makes the rename rewrite more than the class line, as the first test checks.
   * The public field code lets a field rename be tested alongside a getter rename.
   */
  private static final String DEPT = "package model;\nimport java.util.*;\n"
    + "public class Dept {\n  public String code;\n"
    + "  public Dept() { }\n"
    + "  public String getDname() { return null; }\n"
    + "  public List<Emp> getEmps() { return null; }\n}\n";
  /**
   * Emp's dept property refers to Dept, so Emp.xml must follow a rename of Dept.
   */
  private static final String EMP = "package model;\n"
    + "public class Emp {\n  public Dept getDept() { return null; }\n  public void setDept(Dept d) { }\n}\n";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void renameClassRenamesItsDataControl() throws Exception {
    File dir = ProjectFolder.open(tmp, "src/model/Dept.java", DEPT, "src/model/Emp.java", EMP);
    assertTrue(Start.run("create", "src/model/Dept.java"));
    // With one name after the file, rename renames the class. With two, as below, it renames the
    // member given first to the second.
    assertTrue(Start.run("rename", "src/model/Dept.java", "Division"));

    assertTrue(ProjectFolder.read(dir, "src/model/Division.java").contains("public Division() {"));
    assertFalse(new File(dir, "src/model/Dept.java").exists());
    // The old definition must be gone from both the source tree and the compiled output. Only the
    // new name's copy may exist in classes.
    assertFalse(new File(dir, "adfmsrc/model/Dept.xml").exists());
    assertFalse(new File(dir, "classes/model/Dept.xml").exists());
    assertTrue(new File(dir, "classes/model/Division.xml").exists());
    assertEquals("model.Division", xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='Division']/@BeanClass"));
    assertEquals("model.Division", xpath(dir, "adfmsrc/model/Division.xml", "/*/@BeanClass"));
    // References held in other beans' definitions must be updated as well.
    assertEquals("model.Division", xpath(dir, "adfmsrc/model/Emp.xml", "//*[@Name='dept']/@BeanClass"));
  }

  @Test
  public void renameClassNotYetBuiltRenamesItsDataControl() throws Exception {
    File dir = ProjectFolder.open(tmp, "src/model/Dept.java", DEPT, "src/model/Emp.java", EMP);
    assertTrue(Start.run("create", "src/model/Dept.java"));
    // Removing the compiled copy leaves only the source definition, and rename must still update
    // the entry. The delete must succeed, or the test stops here.
    assertTrue(new File(dir, "classes/model/Dept.xml").delete());
    assertTrue(Start.run("rename", "src/model/Dept.java", "Division"));
    assertEquals("model.Division", xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='Division']/@BeanClass"));
  }

  @Test
  public void renameMemberUpdatesTheStructure() throws Exception {
    File dir = ProjectFolder.open(tmp, "src/model/Dept.java", DEPT, "src/model/Emp.java", EMP);
    assertTrue(Start.run("create", "src/model/Dept.java"));
    // Renaming getDname to getTitle turns property dname into title. Renaming field code to
    // deptCode renames its attribute, so neither old name may remain.
    assertTrue(Start.run("rename", "src/model/Dept.java", "getDname", "getTitle"));
    assertTrue(Start.run("rename", "src/model/Dept.java", "code", "deptCode"));

    assertEquals("0", xpath(dir, "adfmsrc/model/Dept.xml", "count(//*[@Name='dname' or @Name='code'])"));
    assertEquals("java.lang.String", xpath(dir, "adfmsrc/model/Dept.xml", "//*[@Name='title']/@Type"));
    assertEquals("java.lang.String", xpath(dir, "adfmsrc/model/Dept.xml", "//*[@Name='deptCode']/@Type"));
  }

  @Test
  public void projectWithoutDataControlsGetsThePlainRename() throws Exception {
    File dir = ProjectFolder.open(tmp, "src/model/Dept.java", DEPT, "src/model/Emp.java", EMP);
    // The context targets Dept.java's node and carries the new name, as a rename request would.
    Context context = Context.newIdeContext(
      NodeFactory.findOrCreate(URLFactory.newFileURL(new File(dir, "src/model/Dept.java"))));
    context.setProperty(RenameController.NEW_NAME, "Division");
    // No data control exists yet, so every rename controller must decline the event by returning
    // false and leave the file untouched.
    for (Controller c : RefactorAddin.getInstance().getControllers(RefactoringManager.RENAME_CMD_ID)) {
      assertFalse(c.handleEvent(new IdeAction(RefactoringManager.RENAME_CMD_ID), context));
    }
    assertTrue(new File(dir, "src/model/Dept.java").exists());
    // The ordinary rename still updates Emp's use of the type and creates no adfmsrc folder.
    assertTrue(Start.run("rename", "src/model/Dept.java", "Division"));
    assertTrue(ProjectFolder.read(dir, "src/model/Emp.java").contains("Division getDept()"));
    assertFalse(new File(dir, "adfmsrc").exists());
  }
}
