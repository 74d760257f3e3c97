// Stand-in for JDeveloper's oracle.ide.wizard.WizardCallbacks: what a page can do to the wizard's buttons.
package oracle.ide.wizard;

public interface WizardCallbacks {
  /**
   * @param back enables Back, or null to leave it
   * @param next enables Next, or null to leave it
   * @param finish enables Finish, or null to leave it
   */
  void wizardEnableButtons(Boolean back, Boolean next, Boolean finish);
}
