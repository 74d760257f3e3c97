// Stand-in for ADF's oracle.adf.model.adapter.dataformat.MethodReturnDef: what a method returns, as an accessor.
package oracle.adf.model.adapter.dataformat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MethodReturnDef extends AccessorDef {
  public MethodReturnDef(String name, StructureDef structure, MethodDef parent, boolean isCollection) {
    super(name, isCollection);
    setStructure(structure);
  }

  public MethodReturnDef(String name, String typeName, MethodDef parent, boolean isCollection) {
    super(name, isCollection);
    setTypeName(typeName);
  }

  Element toXml(Document doc) {
    return toXml(doc, "ReturnAccessor");
  }
}
