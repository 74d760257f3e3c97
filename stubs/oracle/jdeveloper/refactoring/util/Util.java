// Stand-in for JDeveloper's oracle.jdeveloper.refactoring.util.Util: refactoring helpers. Only
// BeanRefactoringController's unused move code refers to it.
package oracle.jdeveloper.refactoring.util;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;

public final class Util {
  private Util() {
  }

  public static void setOperationHints(SearchOperationImpl operation, SourceClass sourceClass, boolean hint) {
  }
}
