// Stand-in for TopLink's oracle.toplink.workbench.model.mappings.MWMapping: how an attribute is mapped; this
// class for a direct (column) mapping, or an unmapped attribute.
package oracle.toplink.workbench.model.mappings;

import java.util.Iterator;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

import org.w3c.dom.Element;

public class MWMapping {
  private final MWMappingDescriptor _descriptor;
  private final Element _mapping;

  public MWMapping(MWMappingDescriptor descriptor, Element mapping) {
    _descriptor = descriptor;
    _mapping = mapping;
  }

  protected MWMappingDescriptor getDescriptor() {
    return _descriptor;
  }

  protected String get(String attribute) {
    return _mapping.getAttribute(attribute);
  }

  public String getName() {
    return get("attribute");
  }

  public boolean isCollectionMapping() {
    return false;
  }

  public boolean isReferenceMapping() {
    return false;
  }

  public boolean isUnmapped() {
    return get("type").equals("unmapped");
  }

  public boolean isReadOnly() {
    return "true".equals(get("readOnly"));
  }

  public boolean isPrimaryKeyMapping() {
    return "true".equals(get("primaryKey"));
  }

  /**
   * @return the attribute of the class it maps, or null
   */
  public MWClassAttribute getInstanceVariable() {
    for (Iterator i = _descriptor.getMWClass().allAttributes(); i.hasNext(); ) {
      MWClassAttribute a = (MWClassAttribute)i.next();
      if (a.getName().equals(getName())) {
        return a;
      }
    }
    return null;
  }
}
