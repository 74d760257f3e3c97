// Stand-in for JDeveloper's oracle.jbo.dt.jdevx.ui.JdxBaseAddin: a New Gallery item of an extension.
package oracle.jbo.dt.jdevx.ui;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.wizard.Wizard;

public abstract class JdxBaseAddin extends Wizard implements Addin {
  public void initialize() {
  }

  /**
   * @return true where there is a project to add to
   */
  public boolean isAvailable(Context context) {
    return context.getProject() != null;
  }

  /**
   * @return the gallery's description of the item
   */
  protected abstract String getDescriptiveText();
}
