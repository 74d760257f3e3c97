/*
 * Checks that running "create" on a Java source writes a bean data control: an entry in
 * adfmsrc/DataControls.dcx, plus a definition file per bean class under adfmsrc with a copy under
 * classes. It also checks that files which are not plain beans are refused. Each test opens a
 * temporary project with the given sources through ProjectFolder.open, runs Start.run and reads
 * the results with XPath.
 */
package host;

import static host.ProjectFolder.xpath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BeanDataControlTest {
  /**
   * Dept covers each kind of member the first test asserts: a writable int property deptno, a
   * getter-only String loc, a List of Emp named emps, and a method findEmp taking one int.
   */
  private static final String DEPT = "package model;\nimport java.util.*;\n"
    + "public class Dept {\n"
    + "  public int getDeptno() { return 0; }\n  public void setDeptno(int d) { }\n"
    + "  public String getLoc() { return null; }\n"
    + "  public List<Emp> getEmps() { return null; }\n"
    + "  public Emp findEmp(int empno) { return null; }\n}\n";
  /**
   * Emp appears only through Dept's emps list. The first test still expects an Emp definition, so
   * creating on Dept must also write definitions for the bean classes it refers to.
   */
  private static final String EMP = "package model;\n"
    + "public class Emp {\n  public String getEname() { return null; }\n  public void setEname(String e) { }\n}\n";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** An XPath expression on a bean definition file, $ standing for its JavaBean element. */
  private static String bean(File dir, String cls, String expression) throws Exception {
    return xpath(dir, "adfmsrc/model/" + cls + ".xml", expression.replace("$", "/*[local-name()='JavaBean']"));
  }

  @Test
  public void createOnJavaClassSavesBeanDataControl() throws Exception {
    // After the rule come pairs of a project-relative path and that file's content.
    File dir = ProjectFolder.open(tmp, "src/model/Dept.java", DEPT, "src/model/Emp.java", EMP);
    assertTrue(Start.run("create", "src/model/Dept.java"));

    // The data control's id is the simple class name, while BeanClass holds the qualified name.
    assertEquals("model.Dept", xpath(dir, "adfmsrc/DataControls.dcx",
                                     "//*[local-name()='AdapterDataControl'][@id='Dept']/*[local-name()='Source']"
                                     + "/*[local-name()='bean-definition']/@BeanClass"));
    assertEquals("int", bean(dir, "Dept", "$/*[@Name='deptno']/@Type"));
    assertEquals("model.Emp", bean(dir, "Dept", "$/*[local-name()='AccessorAttribute'][@Name='emps']/@BeanClass"));
    assertEquals("empno", bean(dir, "Dept", "$/*[@Name='findEmp']/*[local-name()='ParameterInfo']/@Name"));
    assertEquals("java.lang.String", bean(dir, "Emp", "$/*[@Name='ename']/@Type"));
    assertTrue(new File(dir, "classes/model/Dept.xml").exists());
    // The whole file is compared, so any extra or missing library line fails this assertion.
    assertEquals("Oracle JDBC\n", ProjectFolder.read(dir, "libraries.txt"));
  }

  @Test
  public void providerRefusesFilesThatAreNoBeans() throws Exception {
    // A text file, a class annotated @Stateless and a class annotated as a web service must each
    // make create return false. None of them may leave a DataControls.dcx behind.
    File dir = ProjectFolder.open(tmp, "src/model/notes.txt", "Dept\n",
      "src/model/Facade.java", "package model;\nimport javax.ejb.*;\n@Stateless\npublic class Facade { }\n",
      "src/model/Hello.java", "package model;\n@javax.jws.WebService\npublic class Hello { }\n");
    assertFalse(Start.run("create", "src/model/notes.txt"));
    assertFalse(Start.run("create", "src/model/Facade.java"));
    assertFalse(Start.run("create", "src/model/Hello.java"));
    assertFalse(new File(dir, "adfmsrc/DataControls.dcx").exists());
  }

  @Test
  public void structureFollowsPropertiesAndMethods() throws Exception {
    // Bank implements an interface named TransactionalDataControl from its own package. The last
    // two assertions expect that to add Commit and Rollback and to set SupportsTransactions.
    File dir = ProjectFolder.open(tmp, "src/model/Emp.java", EMP,
      "src/model/TransactionalDataControl.java", "package model;\npublic interface TransactionalDataControl { }\n",
      "src/model/Bank.java", "package model;\n"
      + "public class Bank implements TransactionalDataControl {\n"
      + "  @javax.persistence.Id private long id;\n"
      + "  public long getId() { return id; }\n  public void setId(long i) { }\n"
      + "  public boolean isOpen() { return true; }\n"
      + "  public Emp getManager() { return null; }\n  public void setManager(Emp e) { }\n"
      + "  public Emp[] getClerks() { return null; }\n"
      + "  public void setNote(String s) { }\n"
      + "  public void hire(Emp emp, java.util.List<Emp> team) { }\n}\n");
    assertTrue(Start.run("create", "src/model/Bank.java"));

    // The id field carries @Id, so the id property becomes the primary key, and its setter makes
    // it updateable. The open property has only an is-getter, so it is neither.
    assertEquals("true", bean(dir, "Bank", "$/*[@Name='id']/@PrimaryKey"));
    assertEquals("true", bean(dir, "Bank", "$/*[@Name='id']/@IsUpdateable"));
    assertEquals("false", bean(dir, "Bank", "$/*[@Name='open']/@IsUpdateable"));
    assertEquals("false", bean(dir, "Bank", "$/*[@Name='open']/@PrimaryKey"));
    // A single Emp property gets one Create child. The Emp array is a collection and gets none.
    assertEquals("false", bean(dir, "Bank", "$/*[@Name='manager']/@IsCollection"));
    assertEquals("1", bean(dir, "Bank", "count($/*[@Name='manager']/*[@Name='Create'])"));
    assertEquals("true", bean(dir, "Bank", "$/*[@Name='clerks']/@IsCollection"));
    assertEquals("0", bean(dir, "Bank", "count($/*[@Name='clerks']/*[@Name='Create'])"));
    // setNote has no matching getter, so it is exposed as a method action rather than as an
    // attribute.
    assertEquals("1", bean(dir, "Bank", "count($/*[local-name()='MethodAction'][@Name='setNote'])"));
    // Method parameters are typed too: the List parameter counts as a collection, and the Emp
    // parameter keeps its qualified class.
    assertEquals("true", bean(dir, "Bank", "$/*[@Name='hire']/*[@Name='team']/@IsCollection"));
    assertEquals("model.Emp", bean(dir, "Bank", "$/*[@Name='hire']/*[@Name='emp']/@Type"));
    assertEquals("2", bean(dir, "Bank", "count($/*[@Name='Commit' or @Name='Rollback'])"));
    assertEquals("true", xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='Bank']/@SupportsTransactions"));
  }

  @Test
  public void ignoredClassesAndMethodsAreLeftOut() throws Exception {
    // Op implements OperationBinding, and the test expects only run to remain: execute and
    // getParamsMap are left out. Jpa holds an EntityManager field, and only the no-argument void
    // queryByRange is kept. The List-returning overload and the field are dropped.
    File dir = ProjectFolder.open(tmp,
      "src/model/Op.java", "package model;\n"
      + "public class Op implements oracle.binding.OperationBinding {\n"
      + "  public Object execute() { return null; }\n  public java.util.Map getParamsMap() { return null; }\n"
      + "  public void run() { }\n}\n",
      "src/model/Jpa.java", "package model;\n"
      + "public class Jpa {\n  private javax.persistence.EntityManager em;\n"
      + "  public java.util.List<String> queryByRange(String q) { return null; }\n"
      + "  public void queryByRange() { }\n}\n");
    assertTrue(Start.run("create", "src/model/Op.java"));
    assertTrue(Start.run("create", "src/model/Jpa.java"));

    assertEquals("run", bean(dir, "Op", "$/*[1]/@Name"));
    assertEquals("1", bean(dir, "Op", "count($/*)"));
    assertEquals("void", bean(dir, "Jpa", "$/*[@Name='queryByRange']/@ReturnType"));
    assertEquals("1", bean(dir, "Jpa", "count($/*)"));
    // The Jpa data control is expected to get this handler, in place of the plain bean handling.
    assertEquals("oracle.adf.model.adapter.bean.jpa.JPQLDataControlHandler",
                 xpath(dir, "adfmsrc/DataControls.dcx", "//*[@id='Jpa']//@DataControlHandler"));
  }
}
