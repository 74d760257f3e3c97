// Stand-in for Oracle's oracle.bali.ewt.wizard.WizardPage: a page of a wizard; a disabled page is skipped.
package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class WizardPage {
  private final Component _content;
  private final List<WizardValidateListener> _validators = new ArrayList<WizardValidateListener>();
  private boolean _enabled = true;
  private Component _initialFocus;
  private String _label;
  private BaseWizard _wizard;

  public WizardPage(Component content) {
    _content = content;
  }

  public WizardPage(Component content, String label) {
    this(content);
    _label = label;
  }

  public Component getContent() {
    return _content;
  }

  /**
   * @return the content, where the user works
   */
  public Component getInteractiveArea() {
    return _content;
  }

  void setWizard(BaseWizard wizard) {
    _wizard = wizard;
  }

  /**
   * @return the page's place in its wizard, the welcome page first
   */
  public int getIndex() {
    return _wizard == null ? -1 : _wizard.indexOf(this);
  }

  public boolean isEnabled() {
    return _enabled;
  }

  public void setEnabled(boolean enabled) {
    _enabled = enabled;
  }

  public void setInitialFocus(Component component) {
    _initialFocus = component;
  }

  public Component getInitialFocus() {
    return _initialFocus;
  }

  /**
   * Ignored in this stub, where Next depends only on enabled pages; the real page disables
   * advancing when this is false.
   */
  public void setCanAdvance(boolean canAdvance) {
  }

  public void setLabel(String label) {
    _label = label;
  }

  public String getLabel() {
    return _label;
  }

  public void addWizardValidateListener(WizardValidateListener listener) {
    _validators.add(listener);
  }

  public void removeWizardValidateListener(WizardValidateListener listener) {
    _validators.remove(listener);
  }

  /**
   * @return true unless a validate listener canceled the event
   */
  boolean validate(WizardEvent event) {
    for (WizardValidateListener l : _validators) {
      l.wizardValidatePage(event);
      if (event.isCanceled()) {
        return false;
      }
    }
    return true;
  }
}
