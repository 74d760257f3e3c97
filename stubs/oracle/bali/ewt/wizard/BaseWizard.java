// Stand-in for Oracle's oracle.bali.ewt.wizard.BaseWizard: the pages of a wizard and the moves between
// them: leaving a page forward or finishing runs its validate listeners, and a canceled event keeps the page.
package oracle.bali.ewt.wizard;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class BaseWizard extends JPanel {
  private final List<WizardPage> _pages = new ArrayList<WizardPage>();
  private final List<WizardListener> _listeners = new ArrayList<WizardListener>();
  private int _current = -1;
  private boolean _finished;

  /**
   * @param page a page, or null, which is skipped
   */
  public void addPage(WizardPage page) {
    if (page != null) {
      _pages.add(page);
      page.setWizard(this);
    }
  }

  int indexOf(WizardPage page) {
    return _pages.indexOf(page);
  }

  /**
   * Puts a page first.
   * @param page the page
   */
  public void addFirstPage(WizardPage page) {
    _pages.add(0, page);
    page.setWizard(this);
  }

  public void addWizardListener(WizardListener listener) {
    _listeners.add(listener);
  }

  public void removeWizardListener(WizardListener listener) {
    _listeners.remove(listener);
  }

  /**
   * Ignored in this stub, whose dialog has no Help button; the real wizard offers help when this
   * is true.
   */
  public void setHelpAvailable(boolean available) {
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
    selectPage(getPage(1));
  }

  /**
   * Goes to the next enabled page if the current one validates.
   */
  public void next() {
    if (getPage(1) != null && validate(getSelectedPage()) && getPage(1) != null) {
      selectPage(getPage(1));
    }
  }

  public void back() {
    WizardPage previous = getPage(-1);
    if (previous != null) {
      selectPage(previous);
    }
  }

  /**
   * @return true if the current page validates and doFinish finished the wizard
   */
  public boolean finish() {
    _finished = false;
    if (validate(getSelectedPage())) {
      doFinish();
    }
    return _finished;
  }

  /**
   * Finishes: tells the listeners.
   */
  protected void doFinish() {
    for (WizardListener l : new ArrayList<WizardListener>(_listeners)) {
      l.wizardFinished(new WizardEvent(this, getSelectedPage()));
    }
    _finished = true;
  }

  public void cancel() {
    for (WizardListener l : new ArrayList<WizardListener>(_listeners)) {
      l.wizardCanceled(new WizardEvent(this, getSelectedPage()));
    }
  }

  public void dispose() {
    _pages.clear();
    _listeners.clear();
  }

  private boolean validate(WizardPage page) {
    return page == null || page.validate(new WizardEvent(this, page));
  }

  /**
   * @param page the page to show
   */
  public void selectPage(WizardPage page) {
    _current = _pages.indexOf(page);
    for (WizardListener l : new ArrayList<WizardListener>(_listeners)) {
      l.wizardSelectionChanged(new WizardEvent(this, page));
    }
  }
}
