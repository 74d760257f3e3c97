// Stand-in for JDeveloper's oracle.adfdtinternal.model.ide.objects.builders.BeanStructureDefinitionBuilder:
// builds a class's bean definition file.
package oracle.adfdtinternal.model.ide.objects.builders;

import oracle.ide.model.Project;

public final class BeanStructureDefinitionBuilder {
  private BeanStructureDefinitionBuilder() {
  }

  public static void build(Project project, String className) {
  }
}
