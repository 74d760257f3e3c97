// Stand-in for JDeveloper's oracle.adfdt.model.objects.CreatableType: a class a data control can create.
package oracle.adfdt.model.objects;

public class CreatableType {
  private final String _fullName;

  public CreatableType(String fullName) {
    _fullName = fullName;
  }

  public String getFullName() {
    return _fullName;
  }
}
