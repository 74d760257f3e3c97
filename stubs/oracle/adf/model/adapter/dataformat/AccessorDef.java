// Stand-in for ADF's oracle.adf.model.adapter.dataformat.AccessorDef: a structured or collection
// attribute, with the built-in operations it offers.
package oracle.adf.model.adapter.dataformat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AccessorDef {
  private final String _name;
  private final boolean _collection;
  private StructureDef _structure;
  private String _typeName;
  private final List<String> _operations = new ArrayList<String>();
  private final Map<String, Object> _properties = new LinkedHashMap<String, Object>();

  /**
   * This stub ignores the parent, unlike ADF's AccessorDef, which keeps it as the accessor's
   * definition parent.
   */
  public AccessorDef(String name, StructureDef parent, boolean isCollection) {
    this(name, isCollection);
  }

  protected AccessorDef(String name, boolean isCollection) {
    _name = name;
    _collection = isCollection;
  }

  public String getName() {
    return _name;
  }

  public boolean isCollection() {
    return _collection;
  }

  public StructureDef getStructure() {
    return _structure;
  }

  /**
   * @return the name of its structure, or of the class it gives
   */
  public String getJavaTypeString() {
    return _structure != null ? _structure.getFullName() : _typeName;
  }

  public void setStructure(StructureDef structure) {
    _structure = structure;
  }

  /**
   * @param typeName the class of the accessed objects, where there is no structure for it
   */
  protected void setTypeName(String typeName) {
    _typeName = typeName;
  }

  public void addProperty(String name, Object value) {
    _properties.put(name, value);
  }

  /**
   * Adds a built-in operation, such as Create.
   * @param name the operation
   */
  public void addOperation(String name) {
    _operations.add(name);
  }

  void collect(Map<String, StructureDef> found) {
    if (_structure != null) {
      _structure.collect(found);
    }
  }

  Element toXml(Document doc) {
    return toXml(doc, "AccessorAttribute");
  }

  Element toXml(Document doc, String tag) {
    Element e = doc.createElementNS(StructureDef.NAMESPACE, tag);
    e.setAttribute("Name", _name);
    e.setAttribute("IsCollection", String.valueOf(_collection));
    e.setAttribute("BeanClass", _structure != null ? _structure.getFullName() : _typeName);
    appendOperations(e, _operations);
    appendProperties(e, _properties);
    return e;
  }

  static void appendOperations(Element e, List<String> operations) {
    for (String op : operations) {
      Element o = e.getOwnerDocument().createElementNS(StructureDef.NAMESPACE, "BuiltinOperation");
      o.setAttribute("Name", op);
      e.appendChild(o);
    }
  }

  static void appendProperties(Element e, Map<?, ?> properties) {
    for (Map.Entry<?, ?> p : properties.entrySet()) {
      Element o = e.getOwnerDocument().createElementNS(StructureDef.NAMESPACE, "Property");
      o.setAttribute("Name", String.valueOf(p.getKey()));
      o.setAttribute("Value", String.valueOf(p.getValue()));
      e.appendChild(o);
    }
  }
}
