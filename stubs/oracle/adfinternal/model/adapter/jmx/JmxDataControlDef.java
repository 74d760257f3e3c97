// Stand-in for ADF's oracle.adfinternal.model.adapter.jmx.JmxDataControlDef: a data control over the
// MBeans of the JVM's platform MBean server.
package oracle.adfinternal.model.adapter.jmx;

import java.lang.management.ManagementFactory;
import java.util.Map;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.binding.meta.StructureDefinition;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JmxDataControlDef extends AbstractDefinition {
  private static final String NAMESPACE = "http://xmlns.oracle.com/adfm/adapter/jmx";
  private String _name = "JmxDataControl";
  private String _domain = ManagementFactory.getPlatformMBeanServer().getDefaultDomain();

  public String getName() {
    return _name;
  }

  /**
   * @return a Source element around a jmx-definition naming the MBean server's default domain
   */
  public Node getMetadata() {
    XMLDocument doc = new XMLDocument();
    Element source = doc.createElementNS("http://xmlns.oracle.com/adfm/datacontrol", "Source");
    Element e = doc.createElementNS(NAMESPACE, "jmx-definition");
    e.setAttribute("DefaultDomain", _domain);
    source.appendChild(e);
    return source;
  }

  /**
   * @return the MBeans, each with its name and class, read and written by attribute and operation
   */
  public StructureDefinition getStructure() {
    StructureDef root = new StructureDef(_name);
    StructureDef mbean = new StructureDef(_name + ".MBean", root);
    mbean.addAttribute(new AttributeDef("ObjectName", mbean, "java.lang.String", true, true));
    mbean.addAttribute(new AttributeDef("ClassName", mbean, "java.lang.String", true, false));
    MethodDef get = new MethodDef("getAttribute", mbean, "java.lang.Object");
    get.addParameter("attribute", "java.lang.String");
    mbean.addMethod(get);
    MethodDef set = new MethodDef("setAttribute", mbean, "void");
    set.addParameter("attribute", "java.lang.String");
    set.addParameter("value", "java.lang.Object");
    mbean.addMethod(set);
    MethodDef invoke = new MethodDef("invoke", mbean, "java.lang.Object");
    invoke.addParameter("operation", "java.lang.String");
    invoke.addParameter("params", "java.lang.Object[]");
    mbean.addMethod(invoke);
    AccessorDef all = new AccessorDef("MBeans", root, true);
    all.setStructure(mbean);
    root.addAccessor(all);
    MethodDef query = new MethodDef("queryNames", root, "java.util.Set");
    query.addParameter("pattern", "java.lang.String");
    query.setReturnType(new MethodReturnDef("Return", mbean, query, true));
    root.addMethod(query);
    return root;
  }

  public void loadFromMetadata(Node source, Map params) {
    _name = ((Element)source.getParentNode()).getAttribute("id");
    _domain = ((Element)source.getFirstChild()).getAttribute("DefaultDomain");
  }
}
