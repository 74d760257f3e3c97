// Stand-in for JDeveloper's oracle.ide.model.DefaultElement: an element of the IDE that is no document.
package oracle.ide.model;

public class DefaultElement implements Element {
  public String getShortLabel() {
    return getClass().getSimpleName();
  }

  public String toString() {
    return getShortLabel();
  }
}
