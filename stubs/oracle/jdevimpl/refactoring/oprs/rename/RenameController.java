// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.oprs.rename.RenameController: the IDE's Rename command.
package oracle.jdevimpl.refactoring.oprs.rename;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;

public class RenameController implements Controller {
  public boolean handleEvent(IdeAction action, Context context) {
    return false;
  }

  public boolean update(IdeAction action, Context context) {
    return false;
  }

  protected boolean handleRenameClass(Context context, SourceClass sourceClass) {
    return false;
  }

  protected boolean handleRenameMethod(Context context, SourceMethod sourceMethod) {
    return false;
  }

  protected boolean handleRenameField(Context context, SourceMemberVariable field) {
    return false;
  }

  protected boolean handleRenamePackage(Context context, JavaPackage javaPackage) {
    return false;
  }
}
