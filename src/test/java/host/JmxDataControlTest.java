/*
 * Checks that the JMX data control can be reached in two ways: from its gallery item and through
 * create on the project root ".". Both must add an entry with the id JmxDataControl. The gallery
 * path must also write an MBean definition whose primary key attribute is ObjectName.
 */
package host;

import static host.ProjectFolder.xpath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JmxDataControlTest {
  /**
   * Matches data controls by their JMX definition class, whatever their namespace.
   */
  private static final String JMX_DC =
    "//*[local-name()='AdapterDataControl'][@ImplDef='oracle.adfinternal.model.adapter.jmx.JmxDataControlDef']";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void galleryItemAddsJmxDataControl() throws Exception {
    File dir = ProjectFolder.open(tmp);
    assertTrue(Start.run("gallery", "jmx"));
    assertEquals("JmxDataControl", xpath(dir, "adfmsrc/DataControls.dcx", JMX_DC + "/@id"));
    assertEquals("ObjectName", xpath(dir, "adfmsrc/JmxDataControl/MBean.xml", "//*[@PrimaryKey='true']/@Name"));
  }

  @Test
  public void createOnProjectReachesJmxAdapter() throws Exception {
    File dir = ProjectFolder.open(tmp);
    assertTrue(Start.run("create", "."));
    assertEquals("JmxDataControl", xpath(dir, "adfmsrc/DataControls.dcx", JMX_DC + "/@id"));
  }
}
