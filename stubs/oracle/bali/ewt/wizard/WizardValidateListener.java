// Stand-in for Oracle's oracle.bali.ewt.wizard.WizardValidateListener: checks a page before the user leaves it.
package oracle.bali.ewt.wizard;

public interface WizardValidateListener {
  /**
   * @param event the page; cancel it to keep the user on the page
   */
  void wizardValidatePage(WizardEvent event);
}
