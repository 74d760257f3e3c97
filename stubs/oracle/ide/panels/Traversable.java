// Stand-in for JDeveloper's oracle.ide.panels.Traversable: a page of a wizard or dialog.
package oracle.ide.panels;

import java.awt.Component;

public interface Traversable {
  /**
   * Called when the page is shown.
   * @param context the wizard's data
   */
  void onEntry(TraversableContext context);

  /**
   * Called when the user leaves the page forward or finishes.
   * @param context the wizard's data
   */
  void onExit(TraversableContext context);

  Component getComponent();
}
