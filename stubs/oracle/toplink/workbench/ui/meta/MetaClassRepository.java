// Stand-in for TopLink's oracle.toplink.workbench.ui.meta.MetaClassRepository: the classes a chooser offers.
package oracle.toplink.workbench.ui.meta;

import java.util.Iterator;

public interface MetaClassRepository {
  void refreshMetaClasses();

  Iterator metaClasses();
}
