// Stand-in for ADF's oracle.adf.model.adapter.MetaDef: the data controls of the active project, kept in its
// DataControls.dcx, with a bean definition file per structure.
package oracle.adf.model.adapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.JavaProject;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

public class MetaDef {
  /**
   * @param id the design-time environment, "jdev"
   */
  public MetaDef(String id) {
  }

  /**
   * Saves a data control: its entry in DataControls.dcx, in place of one of
   * the same name, and a bean definition file for each of its structures, in
   * the metadata directory and in the output directory.
   * @param def the definition
   */
  public void createDataControl(AbstractDefinition def) {
    Project project = Ide.getActiveProject();
    StructureDef structure = (StructureDef)def.getStructure();
    List<String> creatableTypes = refreshStructureDefinition(def);
    DataControlConfigurationNode dcx = ConfigurationManager.findOrCreateConfigurationNode(project);
    Element dc = dcx.putDataControl(def.getName(), def.getDefClassName(), structure.getFullName(),
                                    creatableTypes, def.getMetadata());
    dc.setAttribute("SupportsTransactions",
                    String.valueOf(Boolean.TRUE.equals(structure.getProperties().get("_SupportsTransaction"))));
    dcx.save();
  }

  /**
   * Writes the bean definition files of a definition's structure and of the
   * structures it refers to, in the metadata directory and in the output directory.
   * @param def the definition
   * @return the names of the structures it refers to
   */
  public List<String> refreshStructureDefinition(AbstractDefinition def) {
    Project project = Ide.getActiveProject();
    StructureDef structure = (StructureDef)def.getStructure();
    Map<String, StructureDef> structures = new LinkedHashMap<String, StructureDef>();
    structure.collect(structures);
    List<String> referred = new ArrayList<String>();
    for (StructureDef s : structures.values()) {
      if (!s.isEmpty()) {
        writeStructure(project, s);
        if (s != structure) {
          referred.add(s.getFullName());
        }
      }
    }
    return referred;
  }

  /**
   * Saves a data control's definition settings again, its structure as it is.
   * @param def the definition
   */
  public void refreshDefinition(AbstractDefinition def) {
    DataControlConfigurationNode dcx = ConfigurationManager.findOrCreateConfigurationNode(Ide.getActiveProject());
    Element dc = dcx.findDataControlElement(def.getName());
    if (dc == null) {
      createDataControl(def);
      return;
    }
    Element source = (Element)dc.getElementsByTagNameNS("*", "Source").item(0);
    while (source.getFirstChild() != null) {
      source.removeChild(source.getFirstChild());
    }
    for (org.w3c.dom.Node n = def.getMetadata().getFirstChild(); n != null; n = n.getNextSibling()) {
      source.appendChild(dcx.getDocument().importNode(n, true));
    }
    dcx.save();
  }

  /**
   * @param name a data control's name
   * @return its definition, read back from DataControls.dcx, or null if there is no such data control
   */
  public AbstractDefinition getDataControlDefinition(String name) {
    DataControlConfigurationNode dcx = ConfigurationManager.findConfigurationNodeInProject(Ide.getActiveProject());
    Element dc = dcx == null ? null : dcx.findDataControlElement(name);
    if (dc == null) {
      return null;
    }
    try {
      AbstractDefinition def =
        (AbstractDefinition)Class.forName(dc.getAttribute("ImplDef")).getConstructor().newInstance();
      def.loadFromMetadata(dc.getElementsByTagNameNS("*", "Source").item(0), new HashMap());
      return def;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot load data control " + name, e);
    }
  }

  private static void writeStructure(Project project, StructureDef structure) {
    XMLDocument doc = new XMLDocument();
    doc.getDocument().appendChild(structure.toXml(doc.getDocument()));
    String path = structure.getFullName().replace('.', '/') + ".xml";
    for (URL dir : new URL[] { ADFMSettings.getMetadataDirectory(project),
                               JavaProject.getInstance(project).getOutputDirectory() }) {
      File file = new File(URLFileSystem.getPlatformPathName(URLFactory.newURL(dir, path)));
      file.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(file)) {
        doc.print(out);
      } catch (IOException e) {
        throw new IllegalStateException("Cannot write " + file, e);
      }
    }
  }
}
