// Stand-in for JDeveloper's oracle.ide.wizard.FSMBuilder: makes the page sequence of a wizard.
package oracle.ide.wizard;

public final class FSMBuilder {
  private FSMBuilder() {
  }

  /**
   * @param steps the pages
   * @return a wizard that goes through them in order
   */
  public static FSM newFSM(Step[] steps) {
    return new FSM(steps);
  }
}
