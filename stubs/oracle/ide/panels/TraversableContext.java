// Stand-in for JDeveloper's oracle.ide.panels.TraversableContext: the data of a wizard, as its pages see it.
package oracle.ide.panels;

import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;

public class TraversableContext extends Namespace {
  /** The user went forward. */
  public static final int FORWARD_TRAVERSAL = 1;
  /** The user went back. */
  public static final int BACKWARD_TRAVERSAL = 2;

  private final Namespace _data;
  private final int _direction;
  private final WizardCallbacks _callbacks;

  /**
   * @param data the wizard's namespace, which reads and writes go to
   * @param direction FORWARD_TRAVERSAL or BACKWARD_TRAVERSAL
   * @param callbacks the wizard's buttons
   */
  public TraversableContext(Namespace data, int direction, WizardCallbacks callbacks) {
    _data = data;
    _direction = direction;
    _callbacks = callbacks;
  }

  /**
   * @param data the namespace, which reads and writes go to
   * @param direction FORWARD_TRAVERSAL or BACKWARD_TRAVERSAL
   */
  public TraversableContext(Namespace data, int direction) {
    this(data, direction, null);
  }

  public Object get(String name) {
    return _data.get(name);
  }

  public void put(String name, Object value) {
    _data.put(name, value);
  }

  public int getDirection() {
    return _direction;
  }

  public WizardCallbacks getWizardCallbacks() {
    return _callbacks;
  }
}
