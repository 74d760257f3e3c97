// Stand-in for JDeveloper's oracle.ide.wizard.TitledWizardDialog: the wizard dialog of the IDE, with a
// welcome page.
package oracle.ide.wizard;

import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardDialog;

public class TitledWizardDialog extends WizardDialog {
  public TitledWizardDialog(BaseWizard wizard, Frame parent) {
    super(wizard, parent);
  }

  public void setWelcomePage(WizardWelcomePage welcome) {
    setWelcomeWizardPage(welcome);
  }

  /**
   * @param welcome the page shown first
   */
  public void setWelcomeWizardPage(WizardWelcomePage welcome) {
    setWelcomeWizardPage(welcome.getWizardPage());
  }

  public void setIncludesFinishPage(boolean includes) {
    setFinishPageIncluded(includes);
  }
}
