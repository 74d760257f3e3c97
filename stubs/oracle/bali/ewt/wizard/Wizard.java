// Stand-in for Oracle's oracle.bali.ewt.wizard.Wizard: a wizard that can require the user to reach its last
// page before Finish.
package oracle.bali.ewt.wizard;

public class Wizard extends BaseWizard {
  private boolean _mustFinish;

  /**
   * @param mustFinish true to offer Finish on the last page only
   */
  public void setMustFinish(boolean mustFinish) {
    _mustFinish = mustFinish;
  }

  public boolean isMustFinish() {
    return _mustFinish;
  }
}
