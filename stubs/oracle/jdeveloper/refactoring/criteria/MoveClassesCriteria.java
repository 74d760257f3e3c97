// Stand-in for JDeveloper's oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria: what a move
// changes. Only BeanRefactoringController's unused move code refers to it.
package oracle.jdeveloper.refactoring.criteria;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.java.JavaManager;

public class MoveClassesCriteria {
  public MoveClassesCriteria(boolean searchInComments, boolean searchInNonJavaFiles, String longTitle,
                             String shortTitle) {
  }

  public void hintMisplacedFile(SourceFile file) {
  }

  public void addClassMove(JavaManager javaManager, String oldPackage, String oldName, String newPackage,
                           String newName) {
  }
}
