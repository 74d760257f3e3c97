// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.model.SearchOperationImpl: a refactoring operation.
// Only BeanRefactoringController's unused move code refers to it.
package oracle.jdevimpl.refactoring.model;

public abstract class SearchOperationImpl {
  public abstract void runRefactoring(boolean preview);
}
