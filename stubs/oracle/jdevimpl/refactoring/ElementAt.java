// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.ElementAt: the Java element a command acts on: the
// class of the selected Java file, or the member the IDE put in the context under ELEMENT_NAME, or the
// package of the selected source folder.
package oracle.jdevimpl.refactoring;

import java.io.File;

import com.sun.source.tree.ClassTree;
import com.sun.source.tree.MethodTree;
import com.sun.source.tree.Tree;
import com.sun.source.tree.VariableTree;

import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;

public class ElementAt {
  /** The context property naming the selected method or field of a Java file. */
  public static final String ELEMENT_NAME = "ElementAt.name";

  private final int _type;
  private final Object _element;

  public ElementAt(int type, Object element) {
    _type = type;
    _element = element;
  }

  /**
   * @param context the selection
   * @return the selected element, or null if the selection is no Java element
   */
  public static ElementAt findElementAt(Context context) {
    String name = (String)context.getProperty(ELEMENT_NAME);
    if (context.getNode() instanceof JavaSourceNode) {
      JavaSourceNode node = (JavaSourceNode)context.getNode();
      ClassTree tree = node.getSourceFile().getPrimaryClass();
      String pkg = node.getPackage();
      String className = (pkg.isEmpty() ? "" : pkg + ".") + tree.getSimpleName();
      SourceClass sourceClass = (SourceClass)JavaManager.getJavaManager(context.getProject()).getClass(className);
      if (name == null) {
        return new ElementAt(1, sourceClass);
      }
      for (Tree member : tree.getMembers()) {
        if (member instanceof MethodTree && ((MethodTree)member).getName().contentEquals(name)) {
          return new ElementAt(3, new SourceMethod(sourceClass, name));
        }
        if (member instanceof VariableTree && ((VariableTree)member).getName().contentEquals(name)) {
          return new ElementAt(4, new SourceMemberVariable(sourceClass, name));
        }
      }
      return null;
    }
    File dir = new File(URLFileSystem.getPlatformPathName(context.getNode().getURL()));
    String src = URLFileSystem.getPlatformPathName(JavaProject.getInstance(context.getProject()).getSourceDirectory());
    String path = dir.getAbsolutePath();
    if (dir.isDirectory() && path.startsWith(src + File.separator)) {
      return new ElementAt(6, new JavaPackage(path.substring(src.length() + 1).replace(File.separatorChar, '.')));
    }
    return null;
  }

  /**
   * @return 1 class, 3 method, 4 field, 6 package
   */
  public int getElementType() {
    return _type;
  }

  public Object getSourceElement() {
    return _element;
  }

  public JavaPackage getJavaPackage() {
    return _element instanceof JavaPackage ? (JavaPackage)_element : null;
  }
}
