// Stand-in for Oracle's oracle.bali.ewt.wizard.WizardListener: what a wizard tells its listeners.
package oracle.bali.ewt.wizard;

public interface WizardListener {
  void wizardApplyState(WizardEvent event);

  void wizardCanceled(WizardEvent event);

  void wizardFinished(WizardEvent event);

  void wizardSelectionChanged(WizardEvent event);
}
