// Stand-in for JDeveloper's oracle.ide.wizard.Wizard: a New Gallery item.
package oracle.ide.wizard;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class Wizard {
  /**
   * @param context the selection when the gallery opens
   * @return true if the item can run in the context
   */
  public abstract boolean isAvailable(Context context);

  /**
   * Runs the item.
   * @param context the selection
   * @return true if the user finished
   */
  public abstract boolean invoke(Context context);

  public abstract String getShortLabel();

  public Icon getIcon() {
    return null;
  }
}
