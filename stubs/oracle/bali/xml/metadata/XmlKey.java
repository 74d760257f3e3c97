// Stand-in for Oracle's oracle.bali.xml.metadata.XmlKey: what an XML editor action is about, here an attribute.
package oracle.bali.xml.metadata;

import oracle.bali.xml.grammar.QualifiedName;

public class XmlKey {
  private final QualifiedName _attribute;

  /**
   * @param attribute the attribute's name, or null where the key is an element
   */
  public XmlKey(QualifiedName attribute) {
    _attribute = attribute;
  }

  public QualifiedName getAttributeQName() {
    return _attribute;
  }
}
