package oracle.adfdtinternal.model.adapter.generic;

import java.beans.Introspector;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.ParamDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfinternal.model.adapter.generic.DataControlStructureProvider;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.java.JavaManager;

/**
 * Base of the providers that make data controls from Java classes (bean, EJB,
 * TopLink). It introspects a class into a structure of attributes, accessors
 * and methods, and gives each accessor the built-in operations it supports.
 */
public abstract class BeanDataControlProvider
  implements DataControlStructureProvider {
  /**
   * Matched by name. A class implementing it gets Commit and Rollback on its structure.
   */
  private static final String TransactionalDataControl =
    "TransactionalDataControl";
  /**
   * Held per instance and extended through setIgnoredClass, so each provider's additions stay its
   * own.
   */
  private final Set _ignoredClasses =
    new HashSet(Arrays.asList(new String[] { "javax.ejb.EJBObject",
                                             "javax.ejb.EJBLocalObject" }));

  public BeanDataControlProvider() {
  }

  /**
   * Builds the structure of a class. Each bean property, or public field, of
   * a scalar type is an attribute, read-only without a setter (or when the
   * field is final) and a key when its field is annotated Id or EmbeddedId;
   * each property that holds a class of the
   * project, or a collection or array of one, is an accessor; each other
   * public method is a method with its parameters and return type. The
   * classes of the project that accessors and methods refer to get
   * structures of their own. Methods of the ignored classes (at first the
   * EJB component interfaces), and those ignoredMethod refuses, are left out.
   * @param project the project of the class
   * @param classEngine the class
   * @return the structure of the class
   */
  public StructureDefinition buildStructure(Project project,
                                            ClassEngine classEngine) {
    // A fresh map for each top-level build, so classes reached more than once share one structure
    // within that build.
    return buildStructure(project, classEngine,
                          new HashMap<String, StructureDef>());
  }

  private StructureDef buildStructure(Project project, ClassEngine classEngine,
                                      Map<String, StructureDef> built) {
    StructureDef structure = new StructureDef(classEngine.getClassName());
    // Registered before its properties are built, so a cycle ends here. For example, Dept.emps
    // leads to Emp.dept, which resolves back to this same, still-filling Dept structure.
    built.put(classEngine.getClassName(), structure);
    JavaManager javaManager = JavaManager.getJavaManager(project);

    // TreeMap sorts attributes and accessors by property name. Setters are only looked up, so a
    // HashMap is enough for them.
    Map<String, MethodInfo> getters = new TreeMap<String, MethodInfo>();
    Map<String, MethodInfo> setters = new HashMap<String, MethodInfo>();
    List<MethodInfo> methods = new ArrayList<MethodInfo>();
    for (MethodInfo mi : classEngine.getMethods(getIgnoredClasses(), true)) {
      if (ignoredMethod(mi)) {
        continue;
      }
      String property = getPropertyName(mi);
      if (property == null) {
        methods.add(mi);
      } else if (mi.parameters.isEmpty()) {
        getters.put(property, mi);
      } else {
        setters.put(property, mi);
      }
    }

    // each property: its type, and whether it can be set
    Map<String, Object[]> properties = new TreeMap<String, Object[]>();
    for (Map.Entry<String, MethodInfo> getter : getters.entrySet()) {
      String type = getter.getValue().type;
      MethodInfo setter = setters.get(getter.getKey());
      // A setter counts only when its parameter type string equals the getter's type exactly.
      // Otherwise it stays in setters and becomes a method further down.
      boolean settable =
        setter != null && setter.parameters.get(0).get(0).equals(type);
      if (settable) {
        setters.remove(getter.getKey());
      }
      properties.put(getter.getKey(), new Object[] { type, settable });
    }
    // Public instance fields add only the names no getter has already claimed. A final field is
    // read-only.
    for (Object f : classEngine.getJavaClass().getDeclaredFields()) {
      JavaField field = (JavaField)f;
      int modifiers = field.getModifiers();
      if (Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) &&
          !properties.containsKey(field.getName())) {
        properties.put(field.getName(),
                       new Object[] { field.getResolvedType().getQualifiedName(),
                                      !Modifier.isFinal(modifiers) });
      }
    }

    // Only fields declared in this class are checked, and a key applies only when its field name
    // equals the property name.
    Set<String> keys = getKeyAttributes(classEngine.getJavaClass());
    for (Map.Entry<String, Object[]> property : properties.entrySet()) {
      String name = property.getKey();
      String type = (String)property.getValue()[0];
      boolean settable = (Boolean)property.getValue()[1];
      if (EngineUtils.isComplex(type)) {
        boolean isArray = EngineUtils.isArray(type);
        boolean isCollection = isArray ||
          EngineUtils.isCollection(javaManager, type);
        AccessorDef accessor = new AccessorDef(name, structure, isCollection);
        accessor.setStructure(getStructure(project, getElementType(type),
                                           built));
        // Any Collection, or a settable array, gets create and delete operations. Only a
        // getter-only array is read-only. Dept.emps, a List with no setter, is updateable.
        if (isCollection && (settable || !isArray)) {
          addUpdateableCollectionOperations(accessor);
        } else if (isCollection) {
          addReadOnlyCollectionOperations(accessor);
        } else if (settable) {
          addSingleValueUpdateableOperations(accessor);
        } else {
          addSingleValueReadOnlyOperations(accessor);
        }
        structure.addAccessor(accessor);
      } else {
        structure.addAttribute(new AttributeDef(name, structure, type,
                                                !settable,
                                                keys.contains(name)));
      }
    }

    // Setters left without a matching getter become methods, placed after the attributes.
    methods.addAll(setters.values());
    for (MethodInfo mi : methods) {
      structure.addMethod(buildMethod(project, structure, mi, built));
    }
    if (EngineUtils.isInterfaceImplemented(classEngine.getJavaClass(),
                                           TransactionalDataControl)) {
      addTransactionalOperations(structure);
    }
    return structure;
  }

  private MethodDef buildMethod(Project project, StructureDef structure,
                                MethodInfo mi,
                                Map<String, StructureDef> built) {
    JavaManager javaManager = JavaManager.getJavaManager(project);
    MethodDef method = new MethodDef(mi.name, structure, mi.type);
    // A complex return becomes a "Return" definition that always gets read-only operations.
    if (EngineUtils.isComplex(mi.type)) {
      boolean isCollection = EngineUtils.isArray(mi.type) ||
        EngineUtils.isCollection(javaManager, mi.type);
      MethodReturnDef returnDef =
        new MethodReturnDef("Return",
                            getStructure(project, getElementType(mi.type), built),
                            method, isCollection);
      if (isCollection) {
        addReadOnlyCollectionOperations(returnDef);
      } else {
        addSingleValueReadOnlyOperations(returnDef);
      }
      method.setReturnType(returnDef);
    }
    // Each parameter entry holds its type at index 0 and its name at index 1.
    for (List<String> param : mi.parameters) {
      String type = param.get(0);
      // Worked out for scalar types too, so an int[] parameter is multi-valued.
      boolean isMulti = EngineUtils.isArray(type) ||
        EngineUtils.isCollection(javaManager, type);
      if (EngineUtils.isComplex(type)) {
        method.addParameter(new ParamDef(param.get(1),
                                         getStructure(project,
                                                      getElementType(type),
                                                      built),
                                         method, isMulti));
      } else {
        method.addParameter(new ParamDef(param.get(1), type, method, isMulti));
      }
    }
    return method;
  }

  /**
   * The structure of a class: built when the class is one of the project's,
   * else an empty structure that only names it.
   */
  private StructureDef getStructure(Project project, String className,
                                    Map<String, StructureDef> built) {
    StructureDef structure = built.get(className);
    if (structure == null) {
      JavaClass javaClass =
        JavaManager.getJavaManager(project).getClass(className);
      // Only source classes of the project are built. Any other class gets a structure that only
      // names it, and that structure is not stored in built, so each reference makes a new one.
      structure = javaClass instanceof SourceClass ?
        buildStructure(project, new ClassEngine(project, className), built) :
        new StructureDef(className);
    }
    return structure;
  }

  /**
   * @return the bean property a getter (getX, or isX of a boolean) or a
   * setter (setX of one parameter, returning void) stands for, else null
   */
  private static String getPropertyName(MethodInfo mi) {
    String name = mi.getName();
    int params = mi.parameters.size();
    String property = null;
    // "is" applies only to primitive boolean. A bare "get", "is" or "set" leaves an empty name and
    // gives null. decapitalize turns "Name" into "name" but keeps "URL" as it is.
    if (params == 0 && name.startsWith("get") && !mi.type.equals("void")) {
      property = name.substring(3);
    } else if (params == 0 && name.startsWith("is") &&
               mi.type.equals("boolean")) {
      property = name.substring(2);
    } else if (params == 1 && name.startsWith("set") &&
               mi.type.equals("void")) {
      property = name.substring(3);
    }
    return property == null || property.length() == 0 ? null :
      Introspector.decapitalize(property);
  }

  /**
   * @return the type of the elements of an array or collection type, else
   * the type itself
   */
  private static String getElementType(String type) {
    // Every "[]" is dropped first, so "model.Emp[]" gives "model.Emp" and "List<model.Emp[]>" also
    // gives "model.Emp".
    String element = type.replace("[]", "");
    int lt = element.indexOf('<');
    if (lt >= 0) {
      element = element.substring(lt + 1, element.lastIndexOf('>'));
      int depth = 0;
      int comma = -1;
      for (int i = 0; i < element.length(); i++) {
        char c = element.charAt(i);
        depth += c == '<' ? 1 : c == '>' ? -1 : 0;
        // Records the last comma at depth 0, so the last type argument is taken. With no such
        // comma it stays -1 and the whole text is kept.
        comma = c == ',' && depth == 0 ? i : comma;
      }
      element = element.substring(comma + 1).trim();
      // For example, "Map<String, List<model.Emp>>" gives "List<model.Emp>", which is cut to
      // "List". "? extends model.Emp" gives "model.Emp".
      element = element.replaceFirst("^\\? extends ", "").replaceFirst("<.*", "");
    }
    return element;
  }

  private static Set<String> getKeyAttributes(JavaClass javaClass) {
    Set<String> keys = new HashSet<String>();
    for (Object field : javaClass.getDeclaredFields()) {
      for (Object annotation : ((JavaField)field).getAnnotations()) {
        String name = ((JavaType)annotation).getQualifiedName();
        // Matches by suffix, so an annotation type named Id or EmbeddedId in any package marks a
        // key.
        if (name.endsWith(".Id") || name.endsWith(".EmbeddedId")) {
          keys.add(((JavaField)field).getName());
        }
      }
    }
    return keys;
  }

  /**
   * Sets up the client project for a data control made by this provider.
   * Nothing is common to all of them: the providers add their own
   * libraries.
   * @param sourceObj the data control's definition or source
   * @param ctx DT context
   */
  public void configureClientProject(Object sourceObj, DTContext ctx) {
  }

  /**
   * Adds the navigation operations of a read-only collection.
   * @param accessorDef the collection
   */
  protected void addReadOnlyCollectionOperations(AccessorDef accessorDef) {
    addOperations(accessorDef, new String[] { "Execute", "First", "Previous",
                                              "Next", "Last",
                                              "setCurrentRowWithKey",
                                              "setCurrentRowWithKeyValue" });
  }

  /**
   * Adds the navigation operations of a collection and those that create and
   * remove its elements.
   * @param accessorDef the collection
   */
  protected void addUpdateableCollectionOperations(AccessorDef accessorDef) {
    // The navigation operations come first, then the ones that create and remove elements.
    addReadOnlyCollectionOperations(accessorDef);
    addOperations(accessorDef, new String[] { "Create", "CreateInsert",
                                              "Delete", "RemoveRowWithKey" });
  }

  /**
   * Adds the operation that reads a single value.
   * @param accessorDef the single-valued accessor
   */
  protected void addSingleValueReadOnlyOperations(AccessorDef accessorDef) {
    addOperations(accessorDef, new String[] { "Execute" });
  }

  /**
   * Adds the operations that read, create and remove a single value.
   * @param accessorDef the single-valued accessor
   */
  protected void addSingleValueUpdateableOperations(AccessorDef accessorDef) {
    addOperations(accessorDef, new String[] { "Execute", "Create", "Delete" });
  }

  /**
   * Adds the operations of a data control that supports transactions.
   * @param structureDef the data control's structure
   */
  protected void addTransactionalOperations(StructureDef structureDef) {
    structureDef.addOperation("Commit");
    structureDef.addOperation("Rollback");
  }

  private static void addOperations(AccessorDef accessorDef,
                                    String[] operations) {
    for (String operation : operations) {
      accessorDef.addOperation(operation);
    }
  }

  /**
   * @return the qualified names of the classes and interfaces whose methods
   * are left out of structures
   */
  protected Set getIgnoredClasses() {
    return _ignoredClasses;
  }

  /**
   * Leaves the methods of a class or interface out of structures.
   * @param className its qualified name
   */
  protected void setIgnoredClass(String className) {
    // Affects only this provider, and only the structures it builds afterwards.
    _ignoredClasses.add(className);
  }

  /**
   * @param mi a method of the class being built
   * @return true to leave the method out; none is left out here
   */
  protected boolean ignoredMethod(MethodInfo mi) {
    // Subclasses override this to drop methods. Ignored methods count neither as properties nor as
    // methods.
    return false;
  }
}
