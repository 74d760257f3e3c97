// Stand-in for JDeveloper's oracle.javatools.parser.java.v2.model.SourceFile: a Java source file, parsed by
// the JDK's javac each time it changes.
package oracle.javatools.parser.java.v2.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import com.sun.source.tree.AnnotationTree;
import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.ImportTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;

public class SourceFile {
  private File _file;
  private CompilationUnitTree _unit;
  private long _parsed;

  /**
   * @param file the file
   */
  public SourceFile(File file) {
    _file = file;
  }

  public File getFile() {
    return _file;
  }

  /**
   * Follows the file to its new place after a rename.
   * @param file the file's new path
   */
  public void setFile(File file) {
    _file = file;
    _unit = null;
  }

  /**
   * @return the file, parsed as it is now
   */
  public CompilationUnitTree getUnit() {
    if (_unit == null || _parsed != _file.lastModified()) {
      JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
      StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8);
      JavacTask task = (JavacTask)javac.getTask(null, fm, d -> { }, Collections.singletonList("-proc:none"),
                                                null, fm.getJavaFileObjects(_file));
      try {
        _parsed = _file.lastModified();
        _unit = task.parse().iterator().next();
      } catch (IOException e) {
        throw new IllegalArgumentException("Cannot read " + _file, e);
      }
    }
    return _unit;
  }

  /**
   * @return the package the file declares, "" for the default package
   */
  public String getPackage() {
    return getUnit().getPackageName() == null ? "" : getUnit().getPackageName().toString();
  }

  /**
   * @return the top-level class named like the file, or the first one
   */
  public ClassTree getPrimaryClass() {
    String name = _file.getName().replaceFirst("\\.java$", "");
    ClassTree first = null;
    for (Tree t : getUnit().getTypeDecls()) {
      if (t instanceof ClassTree) {
        ClassTree c = (ClassTree)t;
        if (c.getSimpleName().contentEquals(name)) {
          return c;
        }
        first = first == null ? c : first;
      }
    }
    return first;
  }

  /**
   * @return the qualified names of the interfaces the primary class names in
   * its implements clause: by an import, else in the file's own package
   */
  public List<String> getInterfaceNames() {
    List<String> names = new ArrayList<String>();
    ClassTree c = getPrimaryClass();
    for (Tree t : c == null ? Collections.<Tree>emptyList() : c.getImplementsClause()) {
      String name = t.toString().replaceFirst("<.*", "");
      String resolved = name.contains(".") ? name : getPackage().isEmpty() ? name : getPackage() + "." + name;
      for (ImportTree i : getUnit().getImports()) {
        if (!i.isStatic() && i.getQualifiedIdentifier().toString().endsWith("." + name)) {
          resolved = i.getQualifiedIdentifier().toString();
        }
      }
      names.add(resolved);
    }
    return names;
  }

  /**
   * @param annotation an annotation's qualified name
   * @return true if the primary class carries it, named in full or through an import
   */
  public boolean isAnnotated(String annotation) {
    ClassTree c = getPrimaryClass();
    int dot = annotation.lastIndexOf('.');
    String pkg = annotation.substring(0, dot);
    for (AnnotationTree a : c == null ? Collections.<AnnotationTree>emptyList() : c.getModifiers().getAnnotations()) {
      String name = a.getAnnotationType().toString();
      if (name.equals(annotation)) {
        return true;
      }
      if (name.equals(annotation.substring(dot + 1))) {
        if (pkg.equals(getPackage())) {
          return true;
        }
        for (ImportTree i : getUnit().getImports()) {
          String imported = i.getQualifiedIdentifier().toString();
          if (!i.isStatic() && (imported.equals(annotation) || imported.equals(pkg + ".*"))) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
