// Stand-in for JDeveloper's oracle.adfdt.model.objects.BeanStructure: the bean definition of a class.
package oracle.adfdt.model.objects;

public class BeanStructure {
  private final String _fullName;

  public BeanStructure(String fullName) {
    _fullName = fullName;
  }

  public String getFullName() {
    return _fullName;
  }
}
