// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.SourceMemberVariable: a field of a class of the project.
package oracle.javatools.parser.java.v2.model;

public class SourceMemberVariable {
  private final SourceClass _class;
  private final String _name;

  public SourceMemberVariable(SourceClass enclosing, String name) {
    _class = enclosing;
    _name = name;
  }

  public SourceClass getEnclosingClass() {
    return _class;
  }

  public String getName() {
    return _name;
  }
}
