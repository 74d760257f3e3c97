// Stand-in for Oracle's oracle.bali.ewt.wizard.WizardEvent: an event of a wizard on one of its pages.
package oracle.bali.ewt.wizard;

import java.util.EventObject;

import oracle.bali.ewt.event.Cancelable;

public class WizardEvent extends EventObject implements Cancelable {
  private final WizardPage _page;
  private boolean _canceled;

  public WizardEvent(BaseWizard wizard, WizardPage page) {
    super(wizard);
    _page = page;
  }

  public WizardPage getPage() {
    return _page;
  }

  public void cancel() {
    _canceled = true;
  }

  public boolean isCanceled() {
    return _canceled;
  }
}
