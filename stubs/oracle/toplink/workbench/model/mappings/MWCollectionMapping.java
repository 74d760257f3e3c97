// Stand-in for TopLink's oracle.toplink.workbench.model.mappings.MWCollectionMapping: a mapping to a collection
// of objects of another descriptor (one-to-many), read through its get method where the map names one.
package oracle.toplink.workbench.model.mappings;

import java.util.Iterator;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;

import org.w3c.dom.Element;

public class MWCollectionMapping extends MWReferenceMapping {
  public MWCollectionMapping(MWMappingDescriptor descriptor, Element mapping) {
    super(descriptor, mapping);
  }

  public boolean isCollectionMapping() {
    return true;
  }

  /**
   * @return the method named by getMethod=, or null
   */
  public MWMethod getGetMethod() {
    for (Iterator i = getDescriptor().getMWClass().methods(); i.hasNext(); ) {
      MWMethod m = (MWMethod)i.next();
      if (m.getName().equals(get("getMethod")) && m.parameterTypeDeclarationsSize() == 0) {
        return m;
      }
    }
    return null;
  }
}
