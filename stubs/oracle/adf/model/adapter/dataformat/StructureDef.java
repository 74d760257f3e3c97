// Stand-in for ADF's oracle.adf.model.adapter.dataformat.StructureDef: a structure with its attributes,
// accessors, methods and operations, written as a bean definition document.
package oracle.adf.model.adapter.dataformat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.binding.meta.StructureDefinition;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StructureDef implements StructureDefinition {
  /** The namespace of bean definition documents. */
  public static final String NAMESPACE = "http://xmlns.oracle.com/adfm/beanmodel";

  private final String _fullName;
  private final StructureDef _parent;
  private final List<AttributeDef> _attributes = new ArrayList<AttributeDef>();
  private final List<AccessorDef> _accessors = new ArrayList<AccessorDef>();
  private final List<MethodDef> _methods = new ArrayList<MethodDef>();
  private final List<MethodDef> _constructors = new ArrayList<MethodDef>();
  private final List<String> _operations = new ArrayList<String>();
  private final List<StructureDef> _children = new ArrayList<StructureDef>();
  private final Map _properties = new LinkedHashMap();

  public StructureDef(String fullName) {
    this(fullName, null);
  }

  public StructureDef(String fullName, StructureDef parent) {
    _fullName = fullName;
    _parent = parent;
    if (parent != null) {
      parent._children.add(this);
    }
  }

  public String getFullName() {
    return _fullName;
  }

  public String getName() {
    return _fullName.substring(_fullName.lastIndexOf('.') + 1);
  }

  public StructureDef getParent() {
    return _parent;
  }

  public Map getProperties() {
    return _properties;
  }

  public void addAttribute(AttributeDef attribute) {
    _attributes.add(attribute);
  }

  public void addAccessor(AccessorDef accessor) {
    _accessors.add(accessor);
  }

  public void addMethod(MethodDef method) {
    _methods.add(method);
  }

  public void addConstructorMethod(MethodDef constructor) {
    _constructors.add(constructor);
  }

  /**
   * Adds a built-in operation, such as Commit.
   * @param name the operation
   */
  public void addOperation(String name) {
    _operations.add(name);
  }

  /**
   * @return the methods
   */
  public List getOperationDefinitions() {
    return new ArrayList<MethodDef>(_methods);
  }

  /**
   * @return true if the structure has no members
   */
  public boolean isEmpty() {
    return _attributes.isEmpty() && _accessors.isEmpty() && _methods.isEmpty() &&
           _constructors.isEmpty() && _operations.isEmpty();
  }

  /**
   * Gathers this structure, those its members refer to and those made under it, by name.
   * @param found the structures found so far
   */
  public void collect(Map<String, StructureDef> found) {
    if (found.containsKey(_fullName)) {
      return;
    }
    found.put(_fullName, this);
    for (AccessorDef a : _accessors) {
      a.collect(found);
    }
    for (MethodDef m : _methods) {
      m.collect(found);
    }
    for (MethodDef m : _constructors) {
      m.collect(found);
    }
    for (StructureDef s : _children) {
      s.collect(found);
    }
  }

  /**
   * @param doc the document to write into
   * @return the structure as a JavaBean element
   */
  public Element toXml(Document doc) {
    Element e = doc.createElementNS(NAMESPACE, "JavaBean");
    e.setAttribute("Name", getName());
    e.setAttribute("BeanClass", _fullName);
    for (AttributeDef a : _attributes) {
      e.appendChild(a.toXml(doc));
    }
    for (AccessorDef a : _accessors) {
      e.appendChild(a.toXml(doc));
    }
    for (MethodDef m : _methods) {
      e.appendChild(m.toXml(doc, "MethodAction"));
    }
    for (MethodDef m : _constructors) {
      e.appendChild(m.toXml(doc, "ConstructorMethod"));
    }
    AccessorDef.appendOperations(e, _operations);
    AccessorDef.appendProperties(e, _properties);
    return e;
  }
}
