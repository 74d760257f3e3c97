// Stand-in for Oracle's oracle.bali.ewt.wizard.BaseWizard: the pages of a wizard and the moves between
// them: leaving a page forward or finishing runs its validate listeners, and a canceled event keeps the page.
package oracle.bali.ewt.wizard;

import java.util.ArrayList;
import java.util.List;

public class BaseWizard {
  private final List<WizardPage> _pages = new ArrayList<WizardPage>();
  private final List<WizardListener> _listeners = new ArrayList<WizardListener>();
  private int _current = -1;

  /**
   * @param page a page, or null, which is skipped
   */
  public void addPage(WizardPage page) {
    if (page != null) {
      _pages.add(page);
    }
  }

  /**
   * Puts a page first.
   * @param page the page
   */
  public void addFirstPage(WizardPage page) {
    _pages.add(0, page);
  }

  public void addWizardListener(WizardListener listener) {
    _listeners.add(listener);
  }

  public WizardPage getSelectedPage() {
    return _current < 0 ? null : _pages.get(_current);
  }

  /**
   * @param step 1 forward, -1 back
   * @return the enabled page a move reaches, or null
   */
  public WizardPage getPage(int step) {
    for (int i = _current + step; i >= 0 && i < _pages.size(); i += step) {
      if (_pages.get(i).isEnabled()) {
        return _pages.get(i);
      }
    }
    return null;
  }

  /**
   * Shows the first enabled page.
   */
  public void start() {
    _current = -1;
    select(getPage(1));
  }

  /**
   * Goes to the next enabled page if the current one validates.
   */
  public void next() {
    if (getPage(1) != null && validate() && getPage(1) != null) {
      select(getPage(1));
    }
  }

  public void back() {
    WizardPage previous = getPage(-1);
    if (previous != null) {
      select(previous);
    }
  }

  /**
   * @return true if the current page validates and the listeners were told the wizard finished
   */
  public boolean finish() {
    if (!validate()) {
      return false;
    }
    for (WizardListener l : new ArrayList<WizardListener>(_listeners)) {
      l.wizardFinished(new WizardEvent(this, getSelectedPage()));
    }
    return true;
  }

  public void cancel() {
    for (WizardListener l : new ArrayList<WizardListener>(_listeners)) {
      l.wizardCanceled(new WizardEvent(this, getSelectedPage()));
    }
  }

  private boolean validate() {
    return getSelectedPage() == null || getSelectedPage().validate(new WizardEvent(this, getSelectedPage()));
  }

  private void select(WizardPage page) {
    _current = _pages.indexOf(page);
    for (WizardListener l : new ArrayList<WizardListener>(_listeners)) {
      l.wizardSelectionChanged(new WizardEvent(this, page));
    }
  }
}
