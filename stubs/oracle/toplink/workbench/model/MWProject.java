// Stand-in for TopLink's oracle.toplink.workbench.model.MWProject: a TopLink map, read from its .mwp file:
// <topLinkMap name= deployment= ejb=> with a <descriptor class= active=> per class, its <mapping attribute=
// type="direct|oneToOne|oneToMany|unmapped" reference= primaryKey= readOnly= getMethod=> and its <query name=
// readAll=> with <parameter name= type=>. The classes themselves come from the JDeveloper project.
package oracle.toplink.workbench.model;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.Project;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.meta.MWClassRepository;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MWProject {
  private final String _name;
  private final String _deployment;
  private final String _ejb;
  private final MWClassRepository _repository;
  private final List<MWDescriptor> _descriptors = new ArrayList<MWDescriptor>();

  /**
   * @param file the .mwp file
   * @param project the JDeveloper project whose classes it maps
   * @throws IllegalArgumentException if the file cannot be read
   */
  public MWProject(File file, Project project) {
    Element root;
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the TopLink map " + file + ": " + e.getMessage(), e);
    }
    String base = file.getName().replaceFirst("\\.mwp$", "");
    _name = root.hasAttribute("name") ? root.getAttribute("name") : base;
    _deployment = root.hasAttribute("deployment") ? root.getAttribute("deployment") : "META-INF/" + base + ".xml";
    _ejb = root.getAttribute("ejb");
    _repository = new MWClassRepository(project);
    NodeList descriptors = root.getElementsByTagName("descriptor");
    for (int i = 0; i < descriptors.getLength(); i++) {
      _descriptors.add(new MWClassDescriptor(this, (Element)descriptors.item(i)));
    }
  }

  public String getName() {
    return _name;
  }

  public MWClassRepository getRepository() {
    return _repository;
  }

  /**
   * @return true for the map of EJB entity beans (ejb="2.0" or another version)
   */
  public boolean isEjbProject() {
    return !_ejb.isEmpty();
  }

  public boolean isEjb20Project() {
    return _ejb.equals("2.0");
  }

  /**
   * @return the descriptor of the class, or null
   */
  public MWDescriptor getDescriptorForTypeNamed(String className) {
    for (MWDescriptor d : _descriptors) {
      if (d.getMWClass().getName().equals(className)) {
        return d;
      }
    }
    return null;
  }

  public MWDescriptor getDescriptorForClassNamed(String className) {
    return getDescriptorForTypeNamed(className);
  }

  public Collection getAllClassDescriptors() {
    List<MWDescriptor> classDescriptors = new ArrayList<MWDescriptor>();
    for (MWDescriptor d : _descriptors) {
      if (d.isClassDescriptor()) {
        classDescriptors.add(d);
      }
    }
    return classDescriptors;
  }

  public Iterator descriptors() {
    return new ArrayList<MWDescriptor>(_descriptors).iterator();
  }

  /**
   * @return the folder of the runtime project XML, relative to the source path, ending with a slash
   */
  public String getProjectDeploymentXmlDirectory() {
    return _deployment.substring(0, _deployment.lastIndexOf('/') + 1);
  }

  public String getProjectDeploymentXmlFileName() {
    return _deployment.substring(_deployment.lastIndexOf('/') + 1);
  }

  public String displayString() {
    return _name;
  }

  public String iconKey() {
    return "toplink.project";
  }
}
