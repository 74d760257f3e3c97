// Stand-in for TopLink's oracle.toplink.workbench.model.meta.MWTypeDeclaration: a declared type: a class and
// the dimensions of an array of it.
package oracle.toplink.workbench.model.meta;

public class MWTypeDeclaration {
  private final MWClass _type;
  private final int _dimensionality;

  MWTypeDeclaration(MWClassRepository repository, Class<?> declared) {
    int dimensions = 0;
    Class<?> c = declared;
    while (c.isArray()) {
      c = c.getComponentType();
      dimensions++;
    }
    _type = repository.typeNamed(c.getName());
    _dimensionality = dimensions;
  }

  public MWClass getType() {
    return _type;
  }

  public boolean isArray() {
    return _dimensionality > 0;
  }

  public int getDimensionality() {
    return _dimensionality;
  }
}
