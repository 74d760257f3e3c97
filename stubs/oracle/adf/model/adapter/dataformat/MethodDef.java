// Stand-in for ADF's oracle.adf.model.adapter.dataformat.MethodDef: a method or constructor of a structure.
package oracle.adf.model.adapter.dataformat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MethodDef {
  private final String _name;
  private String _returnType;
  private MethodReturnDef _return;
  private final List<ParamDef> _parameters = new ArrayList<ParamDef>();

  public MethodDef(String name, StructureDef parent) {
    this(name, parent, null);
  }

  /**
   * This stub ignores the parent, which ADF's MethodDef keeps as its definition parent.
   */
  public MethodDef(String name, StructureDef parent, String returnType) {
    _name = name;
    _returnType = returnType;
  }

  public String getName() {
    return _name;
  }

  /**
   * @return its return accessor, or null
   */
  public MethodReturnDef getOperationReturnType() {
    return _return;
  }

  public void setReturnType(MethodReturnDef returnDef) {
    _return = returnDef;
  }

  public void addParameter(ParamDef parameter) {
    _parameters.add(parameter);
  }

  public void addParameter(String name, String type) {
    addParameter(new ParamDef(name, type, this, false));
  }

  void collect(Map<String, StructureDef> found) {
    if (_return != null) {
      _return.collect(found);
    }
    for (ParamDef p : _parameters) {
      p.collect(found);
    }
  }

  Element toXml(Document doc, String tag) {
    Element e = doc.createElementNS(StructureDef.NAMESPACE, tag);
    e.setAttribute("Name", _name);
    if (_returnType != null) {
      e.setAttribute("ReturnType", _returnType);
    }
    for (ParamDef p : _parameters) {
      e.appendChild(p.toXml(doc));
    }
    if (_return != null) {
      e.appendChild(_return.toXml(doc));
    }
    return e;
  }
}
