// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.oprs.move.MoveClassesOperation: moving classes
// between packages. Only BeanRefactoringController's unused move code refers to it; moves are not offered.
package oracle.jdevimpl.refactoring.oprs.move;

import oracle.ide.Context;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;

public class MoveClassesOperation extends SearchOperationImpl {
  public MoveClassesOperation(Context context, MoveClassesCriteria criteria) {
  }

  public void runRefactoring(boolean preview) {
    throw new UnsupportedOperationException("Moving classes is not offered");
  }
}
