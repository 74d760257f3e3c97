// Stand-in for JDeveloper's oracle.jdevimpl.refactoring.oprs.rename.RenameController: the IDE's Rename command.
// It renames a class, method, field or package in the project's Java sources, its declaration and the
// references javac resolves to it; a class also gets its file renamed and its qualified name replaced in the
// project's XML files, as Rename does when it searches non-Java files.
package oracle.jdevimpl.refactoring.oprs.rename;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.PackageElement;
import javax.lang.model.element.QualifiedNameable;
import javax.lang.model.element.TypeElement;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.ToolProvider;

import com.sun.source.tree.ClassTree;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.IdentifierTree;
import com.sun.source.tree.MemberSelectTree;
import com.sun.source.tree.MethodTree;
import com.sun.source.tree.Tree;
import com.sun.source.tree.VariableTree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.SourcePositions;
import com.sun.source.util.TreePathScanner;
import com.sun.source.util.Trees;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.refactoring.ElementAt;

public class RenameController implements Controller {
  /** The context property holding the new name the user gave in the Rename dialog. */
  public static final String NEW_NAME = "RenameController.newName";

  /**
   * Renames the element the context names.
   * @param action the Rename command
   * @param context the selection, with the new name under NEW_NAME
   * @return true if the element was renamed
   */
  public boolean handleEvent(IdeAction action, Context context) {
    // This stub renames at once: it shows no Rename dialog and no preview, and reads the new name
    // only from the context.
    ElementAt at = ElementAt.findElementAt(context);
    switch (at == null ? 0 : at.getElementType()) {
      case 1:
        return handleRenameClass(context, (SourceClass)at.getSourceElement());
      case 3:
        return handleRenameMethod(context, (SourceMethod)at.getSourceElement());
      case 4:
        return handleRenameField(context, (SourceMemberVariable)at.getSourceElement());
      case 6:
        return handleRenamePackage(context, at.getJavaPackage());
      default:
        return false;
    }
  }

  public boolean update(IdeAction action, Context context) {
    return false;
  }

  protected boolean handleRenameClass(Context context, SourceClass sourceClass) {
    String newName = newName(context);
    if (sourceClass == null || newName == null) {
      return false;
    }
    String oldName = sourceClass.getQualifiedName();
    String simpleName = sourceClass.getName();
    String newQualified = oldName.substring(0, oldName.length() - simpleName.length()) + newName;
    rename(context.getProject(), e -> e != null && (named(e, oldName) || e.getKind() == ElementKind.CONSTRUCTOR &&
                                                                    named(e.getEnclosingElement(), oldName)),
           simpleName, newName);
    File file = sourceClass.getOwningSourceFile().getFile();
    File renamed = new File(file.getParentFile(), newName + ".java");
    if (!file.renameTo(renamed)) {
      return false;
    }
    sourceClass.getOwningSourceFile().setFile(renamed);
    NodeFactory.uncache(URLFactory.newFileURL(file));
    replaceInXmlFiles(context.getProject(), oldName, newQualified);
    return true;
  }

  protected boolean handleRenameMethod(Context context, SourceMethod sourceMethod) {
    return renameMember(context, sourceMethod.getEnclosingClass(), sourceMethod.getName(), ElementKind.METHOD);
  }

  protected boolean handleRenameField(Context context, SourceMemberVariable field) {
    return renameMember(context, field.getEnclosingClass(), field.getName(), ElementKind.FIELD);
  }

  protected boolean handleRenamePackage(Context context, JavaPackage javaPackage) {
    String newName = newName(context);
    if (javaPackage == null || newName == null) {
      return false;
    }
    String oldName = javaPackage.getQualifiedName();
    rename(context.getProject(), e -> e instanceof PackageElement && named(e, oldName),
           oldName.substring(oldName.lastIndexOf('.') + 1), newName);
    File dir = new File(sourceDirectory(context.getProject()), oldName.replace('.', File.separatorChar));
    return dir.renameTo(new File(dir.getParentFile(), newName));
  }

  private boolean renameMember(Context context, SourceClass owner, String name, ElementKind kind) {
    String newName = newName(context);
    return owner != null && newName != null &&
           rename(context.getProject(), e -> e != null && e.getKind() == kind && e.getSimpleName().contentEquals(name) &&
                                             named(e.getEnclosingElement(), owner.getQualifiedName()), name, newName);
  }

  private static String newName(Context context) {
    Object name = context.getProperty(NEW_NAME);
    return name instanceof String && SourceVersion.isName((String)name) && ((String)name).indexOf('.') < 0 ?
           (String)name : null;
  }

  private static boolean named(Element e, String qualifiedName) {
    return (e instanceof TypeElement || e instanceof PackageElement) &&
           ((QualifiedNameable)e).getQualifiedName().contentEquals(qualifiedName);
  }

  private static File sourceDirectory(Project project) {
    return new File(URLFileSystem.getPlatformPathName(JavaProject.getInstance(project).getSourceDirectory()));
  }

  /**
   * Replaces oldName by newName at the declarations and references of the
   * target in every Java source of the project.
   * @return true if a source changed
   */
  private static boolean rename(Project project, Predicate<Element> target, String oldName, String newName) {
    // This stub compiles every Java source under the source folder with the system javac and the
    // running JVM's class path, not the IDE's parser or the project's libraries, so references
    // javac cannot resolve are left as they are.
    List<File> files = list(sourceDirectory(project).toPath(), ".java");
    JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
    StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8);
    JavacTask task = (JavacTask)javac.getTask(null, fm, d -> { },
                                              Arrays.asList("-proc:none", "-classpath", System.getProperty("java.class.path")),
                                              null, fm.getJavaFileObjectsFromFiles(files));
    boolean changed = false;
    try {
      Iterable<? extends CompilationUnitTree> units = task.parse();
      task.analyze();
      Trees trees = Trees.instance(task);
      for (CompilationUnitTree unit : units) {
        String text = unit.getSourceFile().getCharContent(true).toString();
        TreeSet<Integer> starts = new TreeSet<Integer>();
        new NameScanner(trees, unit, text, target, oldName, starts).scan(unit, null);
        StringBuilder b = new StringBuilder(text);
        for (Integer start : starts.descendingSet()) {
          b.replace(start, start + oldName.length(), newName);
        }
        if (!starts.isEmpty()) {
          // This stub rewrites each changed source straight to disk in UTF-8, with no undo.
          Files.write(Path.of(unit.getSourceFile().toUri()), b.toString().getBytes(StandardCharsets.UTF_8));
          changed = true;
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("Rename failed: " + e.getMessage(), e);
    }
    return changed;
  }

  private static void replaceInXmlFiles(Project project, String oldName, String newName) {
    // This stub replaces only exact qualified names, matched as plain text, in the project's .xml
    // and .dcx files.
    Pattern name = Pattern.compile("(?<![\\w.$])" + Pattern.quote(oldName) + "(?![\\w$])");
    File folder = new File(URLFileSystem.getPlatformPathName(project.getURL()));
    List<File> files = list(folder.toPath(), ".xml");
    files.addAll(list(folder.toPath(), ".dcx"));
    for (File f : files) {
      try {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        String replaced = name.matcher(text).replaceAll(Matcher.quoteReplacement(newName));
        if (!replaced.equals(text)) {
          Files.write(f.toPath(), replaced.getBytes(StandardCharsets.UTF_8));
          NodeFactory.uncache(URLFactory.newFileURL(f));
        }
      } catch (IOException e) {
        throw new IllegalStateException("Cannot rewrite " + f, e);
      }
    }
  }

  private static List<File> list(Path dir, String extension) {
    if (!Files.isDirectory(dir)) {
      return new ArrayList<File>();
    }
    try (Stream<Path> paths = Files.walk(dir)) {
      return paths.filter(p -> p.toString().endsWith(extension)).map(Path::toFile)
                  .collect(Collectors.toCollection(ArrayList::new));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Finds where the target's name stands in one source. */
  private static class NameScanner extends TreePathScanner<Void, Void> {
    private final Trees _trees;
    private final SourcePositions _positions;
    private final CompilationUnitTree _unit;
    private final String _text;
    private final Predicate<Element> _target;
    private final String _name;
    private final TreeSet<Integer> _starts;

    NameScanner(Trees trees, CompilationUnitTree unit, String text, Predicate<Element> target, String name,
                TreeSet<Integer> starts) {
      _trees = trees;
      _positions = trees.getSourcePositions();
      _unit = unit;
      _text = text;
      _target = target;
      _name = name;
      _starts = starts;
    }

    private boolean isTarget() {
      return _target.test(_trees.getElement(getCurrentPath()));
    }

    /** Adds the first place of the name after a part of the declaration, or after its start. */
    private void declaration(Tree tree, Tree before) {
      long from = before == null ? -1 : _positions.getEndPosition(_unit, before);
      Matcher m = Pattern.compile("\\b" + Pattern.quote(_name) + "\\b").matcher(_text);
      if (m.find((int)(from < 0 ? _positions.getStartPosition(_unit, tree) : from))) {
        _starts.add(m.start());
      }
    }

    public Void visitIdentifier(IdentifierTree tree, Void v) {
      if (tree.getName().contentEquals(_name) && isTarget()) {
        // Only names whose element javac resolves to the target are counted, so a same-named but
        // unrelated identifier stays unchanged.
        _starts.add((int)_positions.getStartPosition(_unit, tree));
      }
      return super.visitIdentifier(tree, v);
    }

    public Void visitMemberSelect(MemberSelectTree tree, Void v) {
      if (tree.getIdentifier().contentEquals(_name) && isTarget()) {
        _starts.add((int)_positions.getEndPosition(_unit, tree) - _name.length());
      }
      return super.visitMemberSelect(tree, v);
    }

    public Void visitClass(ClassTree tree, Void v) {
      if (tree.getSimpleName().contentEquals(_name) && isTarget()) {
        declaration(tree, tree.getModifiers());
      }
      return super.visitClass(tree, v);
    }

    public Void visitMethod(MethodTree tree, Void v) {
      if (isTarget()) {
        declaration(tree, tree.getReturnType() != null ? tree.getReturnType() : tree.getModifiers());
      }
      return super.visitMethod(tree, v);
    }

    public Void visitVariable(VariableTree tree, Void v) {
      if (tree.getName().contentEquals(_name) && isTarget()) {
        declaration(tree, tree.getType());
      }
      return super.visitVariable(tree, v);
    }
  }
}
