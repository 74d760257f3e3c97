// Stand-in for TopLink's oracle.toplink.workbench.model.desc.MWClassDescriptor: the descriptor of a class that
// is read and written on its own, with its named queries.
package oracle.toplink.workbench.model.desc;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.query.MWQueryManager;

import org.w3c.dom.Element;

public class MWClassDescriptor extends MWMappingDescriptor {
  private final MWQueryManager _queries;

  public MWClassDescriptor(MWProject project, Element descriptor) {
    super(project, descriptor);
    _queries = new MWQueryManager(descriptor);
  }

  public MWQueryManager getQueryManager() {
    return _queries;
  }

  public boolean isClassDescriptor() {
    return true;
  }
}
