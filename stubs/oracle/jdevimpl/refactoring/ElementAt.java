// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.ElementAt: the Java element a command acts on.
package oracle.jdevimpl.refactoring;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.JavaPackage;

public class ElementAt {
  private final int _type;
  private final Object _element;

  public ElementAt(int type, Object element) {
    _type = type;
    _element = element;
  }

  public static ElementAt findElementAt(Context context) {
    return null;
  }

  /**
   * @return 1 class, 3 method, 4 field, 6 package
   */
  public int getElementType() {
    return _type;
  }

  public Object getSourceElement() {
    return _element;
  }

  public JavaPackage getJavaPackage() {
    return _element instanceof JavaPackage ? (JavaPackage)_element : null;
  }
}
