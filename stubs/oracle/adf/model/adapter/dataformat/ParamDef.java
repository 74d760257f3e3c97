// Stand-in for ADF's oracle.adf.model.adapter.dataformat.ParamDef: a parameter of a method.
package oracle.adf.model.adapter.dataformat;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ParamDef {
  private final String _name;
  private final String _type;
  private final StructureDef _structure;
  private final boolean _collection;

  public ParamDef(String name, String type, MethodDef parent, boolean isCollection) {
    _name = name;
    _type = type;
    _structure = null;
    _collection = isCollection;
  }

  public ParamDef(String name, StructureDef structure, MethodDef parent, boolean isCollection) {
    _name = name;
    _type = structure.getFullName();
    _structure = structure;
    _collection = isCollection;
  }

  /**
   * @param readOnly not kept here
   */
  public ParamDef(String name, StructureDef structure, MethodDef parent, boolean isCollection, boolean readOnly) {
    this(name, structure, parent, isCollection);
  }

  void collect(Map<String, StructureDef> found) {
    if (_structure != null) {
      _structure.collect(found);
    }
  }

  Element toXml(Document doc) {
    Element e = doc.createElementNS(StructureDef.NAMESPACE, "ParameterInfo");
    e.setAttribute("Name", _name);
    e.setAttribute("Type", _type);
    e.setAttribute("IsCollection", String.valueOf(_collection));
    e.setAttribute("IsStructured", String.valueOf(_structure != null));
    return e;
  }
}
