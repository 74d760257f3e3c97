// Stand-in for ADF's oracle.adf.model.adapter.dataformat.AttributeDef: a scalar attribute of a structure.
package oracle.adf.model.adapter.dataformat;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AttributeDef {
  private final String _name;
  private final String _type;
  private final boolean _readOnly;
  private final boolean _key;

  public AttributeDef(String name, StructureDef parent, String type) {
    this(name, parent, type, false, false);
  }

  /**
   * This stub ignores the parent, which ADF's AttributeDef keeps as its definition parent.
   */
  public AttributeDef(String name, StructureDef parent, String type, boolean readOnly, boolean key) {
    _name = name;
    _type = type;
    _readOnly = readOnly;
    _key = key;
  }

  Element toXml(Document doc) {
    Element e = doc.createElementNS(StructureDef.NAMESPACE, "Attribute");
    e.setAttribute("Name", _name);
    e.setAttribute("Type", _type);
    e.setAttribute("IsUpdateable", String.valueOf(!_readOnly));
    e.setAttribute("PrimaryKey", String.valueOf(_key));
    return e;
  }
}
