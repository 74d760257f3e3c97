// Stand-in for JDeveloper's oracle.ide.wizard.FSM: the pages of a wizard, in order.
package oracle.ide.wizard;

public class FSM {
  private final Step[] _steps;

  FSM(Step[] steps) {
    _steps = steps;
  }

  public Step[] getSteps() {
    return _steps.clone();
  }
}
