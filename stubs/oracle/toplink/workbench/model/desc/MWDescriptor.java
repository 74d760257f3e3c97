// Stand-in for TopLink's oracle.toplink.workbench.model.desc.MWDescriptor: the descriptor of a class in a map.
package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassRepository;

import org.w3c.dom.Element;

public abstract class MWDescriptor {
  private final MWProject _project;
  private final MWClass _class;
  private final boolean _active;

  protected MWDescriptor(MWProject project, Element descriptor) {
    _project = project;
    _class = project.getRepository().typeNamed(descriptor.getAttribute("class"));
    _active = !"false".equals(descriptor.getAttribute("active"));
  }

  public MWProject getProject() {
    return _project;
  }

  /**
   * @return the class's qualified name
   */
  public String getName() {
    return _class.getName();
  }

  public MWClass getMWClass() {
    return _class;
  }

  public boolean isActive() {
    return _active;
  }

  public abstract boolean isMappingDescriptor();

  public abstract boolean isClassDescriptor();

  public MWClassRepository getRepository() {
    return _project.getRepository();
  }
}
