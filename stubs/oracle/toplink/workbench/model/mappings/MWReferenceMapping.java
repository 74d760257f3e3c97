// Stand-in for TopLink's oracle.toplink.workbench.model.mappings.MWReferenceMapping: a mapping to the object of
// another descriptor (one-to-one).
package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;

import org.w3c.dom.Element;

public class MWReferenceMapping extends MWMapping {
  public MWReferenceMapping(MWMappingDescriptor descriptor, Element mapping) {
    super(descriptor, mapping);
  }

  public boolean isReferenceMapping() {
    return true;
  }

  /**
   * @return the descriptor of the referenced class in the same map, or null
   */
  public MWDescriptor getReferenceDescriptor() {
    return getDescriptor().getProject().getDescriptorForTypeNamed(get("reference"));
  }
}
