// Stand-in for TopLink's oracle.toplink.workbench.ui.meta.ExternalTypeMetaClassAdapter: the name a class chooser
// shows for an ExternalType.
package oracle.toplink.workbench.ui.meta;

import oracle.toplink.workbench.external.meta.ExternalType;

public class ExternalTypeMetaClassAdapter {
  public String displayString(Object metaClass) {
    return ((ExternalType)metaClass).getName();
  }
}
