// Stand-in for JDeveloper's oracle.ide.model.Element: anything shown in the navigator.
package oracle.ide.model;

public interface Element {
  /**
   * @return the label the navigator shows
   */
  String getShortLabel();
}
