// Stand-in for JDeveloper's oracle.jdeveloper.resource.RefactoringArb: refactoring titles. Only
// BeanRefactoringController's unused move code refers to it.
package oracle.jdeveloper.resource;

public final class RefactoringArb {
  private RefactoringArb() {
  }

  public static String getString(int id) {
    return id == 55 ? "Move {0}" : "Move {0} to {1}";
  }
}
