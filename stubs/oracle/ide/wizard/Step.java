// Stand-in for JDeveloper's oracle.ide.wizard.Step: a page of an FSM wizard, by its class.
package oracle.ide.wizard;

import oracle.ide.panels.Traversable;

public class Step {
  private final Class _pageClass;
  private final Class[] _types;
  private final Object[] _args;
  private String _helpID;
  private String _pageTitle;

  public Step(Class pageClass) {
    this(pageClass, new Class[0], new Object[0]);
  }

  public Step(Class pageClass, Class[] types, Object[] args) {
    _pageClass = pageClass;
    _types = types;
    _args = args;
  }

  public void setHelpID(String helpID) {
    _helpID = helpID;
  }

  public void setPageTitle(String title) {
    _pageTitle = title;
  }

  public String getPageTitle() {
    return _pageTitle;
  }

  /**
   * @return a new instance of the page
   */
  public Traversable newPage() {
    try {
      return (Traversable)_pageClass.getConstructor(_types).newInstance(_args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot make page " + _pageClass.getName(), e);
    }
  }
}
