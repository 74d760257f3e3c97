// Stand-in for Oracle's oracle.bali.xml.model.XmlContextSetupHook: called for each XML context the IDE opens.
package oracle.bali.xml.model;

public interface XmlContextSetupHook {
  void setup(XmlContext context);
}
