// Stand-in for ADF's oracle.adfinternal.model.adapter.generic.DataControlStructureImpl: a name, settings and structure.
package oracle.adfinternal.model.adapter.generic;

import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Node;

public class DataControlStructureImpl implements oracle.adf.model.adapter.generic.DataControlStructure {
  private final String _name;
  private final Node _runtimeSettings;
  private final StructureDefinition _structure;

  public DataControlStructureImpl(String name, Node runtimeSettings, StructureDefinition structure) {
    _name = name;
    _runtimeSettings = runtimeSettings;
    _structure = structure;
  }

  public String getName() {
    return _name;
  }

  public Node getRuntimeSettings() {
    return _runtimeSettings;
  }

  public StructureDefinition getStructureDefinition() {
    return _structure;
  }
}
