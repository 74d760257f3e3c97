// Stand-in for TopLink's oracle.toplink.workbench.model.desc.MWMappingDescriptor: a descriptor with the
// mappings of its class's attributes.
package oracle.toplink.workbench.model.desc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class MWMappingDescriptor extends MWDescriptor {
  private final List<MWMapping> _mappings = new ArrayList<MWMapping>();

  protected MWMappingDescriptor(MWProject project, Element descriptor) {
    super(project, descriptor);
    NodeList mappings = descriptor.getElementsByTagName("mapping");
    for (int i = 0; i < mappings.getLength(); i++) {
      Element m = (Element)mappings.item(i);
      String type = m.getAttribute("type");
      _mappings.add(type.equals("oneToMany") ? new MWCollectionMapping(this, m) :
                    type.equals("oneToOne") ? new MWReferenceMapping(this, m) : new MWMapping(this, m));
    }
  }

  public Iterator mappings() {
    return new ArrayList<MWMapping>(_mappings).iterator();
  }

  /**
   * @return the mapping of the attribute, or null
   */
  public MWMapping getMappingNamed(String attribute) {
    for (MWMapping m : _mappings) {
      if (m.getName().equals(attribute)) {
        return m;
      }
    }
    return null;
  }

  public boolean isMappingDescriptor() {
    return true;
  }
}
