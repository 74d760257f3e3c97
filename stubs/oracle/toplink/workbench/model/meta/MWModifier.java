// Stand-in for TopLink's oracle.toplink.workbench.model.meta.MWModifier: the modifiers of a member.
package oracle.toplink.workbench.model.meta;

import java.lang.reflect.Modifier;

public class MWModifier {
  private final int _modifiers;

  MWModifier(int modifiers) {
    _modifiers = modifiers;
  }

  public boolean isPublic() {
    return Modifier.isPublic(_modifiers);
  }
}
