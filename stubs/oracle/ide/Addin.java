// Stand-in for JDeveloper's oracle.ide.Addin: the hook an extension gets at IDE start-up.
package oracle.ide;

public interface Addin {
  /**
   * Called once when the IDE starts the extension.
   */
  void initialize();
}
