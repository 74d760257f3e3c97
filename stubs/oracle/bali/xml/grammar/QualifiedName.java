// Stand-in for Oracle's oracle.bali.xml.grammar.QualifiedName: a namespace and a local name.
package oracle.bali.xml.grammar;

import java.util.Objects;

public class QualifiedName {
  private final String _namespace;
  private final String _name;

  /**
   * @param namespace the namespace, null for none
   * @param name the local name
   */
  public QualifiedName(String namespace, String name) {
    _namespace = namespace;
    _name = name;
  }

  public String getNamespace() {
    return _namespace;
  }

  public String getName() {
    return _name;
  }

  public boolean equals(Object o) {
    return o instanceof QualifiedName && Objects.equals(_namespace, ((QualifiedName)o)._namespace) &&
           _name.equals(((QualifiedName)o)._name);
  }

  public int hashCode() {
    return _name.hashCode();
  }
}
