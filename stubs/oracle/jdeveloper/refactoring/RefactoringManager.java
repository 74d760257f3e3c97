// Stand-in for JDeveloper's oracle.jdeveloper.refactoring.RefactoringManager: the refactoring command ids.
package oracle.jdeveloper.refactoring;

public final class RefactoringManager {
  /** The id of the Rename command. */
  public static final int RENAME_CMD_ID = 1;

  private RefactoringManager() {
  }
}
