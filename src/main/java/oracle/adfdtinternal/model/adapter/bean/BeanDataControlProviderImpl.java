package oracle.adfdtinternal.model.adapter.bean;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.bean.BeanDefinition;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.adapter.generic.DataControlStructure;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfdtinternal.model.adapter.generic.BeanDataControlProvider;
import oracle.adfinternal.model.adapter.generic.DataControlStructureImpl;
import oracle.adfinternal.model.adapter.generic.DataControlStructureProvider;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.webservices.WebServiceManager;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Node;

/**
 * BeanDataControlProviderImpl creates a Bean based DataControl definition
 */
public class BeanDataControlProviderImpl extends BeanDataControlProvider
  implements DataControlStructureProvider {
  private boolean _setIgnoredClasses = false;
  private static final String TransactionalDataControl =
    "TransactionalDataControl";
  private boolean _isJPA = false;
  private ADFLogger mLogger;

  public BeanDataControlProviderImpl() {
    mLogger = DTContext.getInstance().getLogger(); 
  }  

  /**
   * Create a BeanDataControl definition from the bean source selected
   * @param sourceObj JavaSourceNode on the bean
   * @param ctx DT context
   * @return a data control structure representing the bean or null if no
   * JDeveloper context is available
   */
  public DataControlStructure createDefinition(Object sourceObj,
                                               DTContext ctx) {
    mLogger.fine("Creating BeanDataControl definition");
    
    // Without a JDeveloper context under "jdev_context" there is no project to read from, so no
    // definition is produced.
    Context context = (Context)ctx.get("jdev_context");
    if (context == null) {
        return null;
    }
    
    Project project = context.getProject();

    Element node = context.getElement();
    // The context element is cast to JavaSourceNode, so any other element type fails with a
    // ClassCastException.
    String packageName = ((JavaSourceNode)node).getPackage();
    String className = URLFileSystem.getName(((JavaSourceNode)node).getURL());
    // A null or empty package leaves the bare file name, so a default-package class is looked up
    // unqualified.
    if (packageName != null && packageName.length() > 0)
      className = packageName + "." + className;
    ClassEngine classEngine = new ClassEngine(project, className);
    
    // This must be set before getRuntimeSettings and buildStructure, because getRuntimeSettings
    // and ignoredMethod read it.
    _isJPA = containsJPA(classEngine.getJavaClass());

    Node rtSettings = getRuntimeSettings(classEngine);

    StructureDefinition structureDef = buildStructure(project, classEngine);
    boolean supportTxn =
      EngineUtils.isInterfaceImplemented(classEngine.getSourceClass(),
                                         TransactionalDataControl);
    // The "_SupportsTransaction" property is only added when true, so non-transactional beans
    // carry no such key.
    if (supportTxn) {
      structureDef.getProperties().put("_SupportsTransaction", supportTxn);
    }

    // The client project is configured after the structure is built, and this also adds the JDBC
    // library.
    configureClientProject(sourceObj, ctx);
    return new DataControlStructureImpl(EngineUtils.getShortName(classEngine.getClassName()),
                                        rtSettings, structureDef);
  }

  /**
   * Can create a Bean based DataControl definition from the indicated source
   * object.
   * @param source source to test
   * @return true if this provider can create a definition from this source
   * object
   */
  public boolean canCreateDefinition(Object source) {
    return isBeanSource(source);
  }

  /**
  * Tests the specified object to determine if it is a bean source that can
  * be supported by bean dc.  This includes
  * java source without an EJB or webservice context
  * @param source source to test
  * @return true if this type of bean source is supported by bean dc.
  */
  public boolean isBeanSource(Object source) {
    // A source qualifies only when it is a JavaSourceNode that is neither an EJB 3.0 bean nor a
    // web service.
    if (source instanceof JavaSourceNode && !isEJBSource(source) &&
        !isWebServiceSource(source)) {
      return true;
    }
    return false;
  }
  
  /**
   * Ensures that the client project is configured to build a data control on the given object.
   * @param sourceObj the source the data control is built on
   * @param ctx DT context
   */ 
  public void configureClientProject(final Object sourceObj, DTContext ctx) {
    mLogger.fine("Configuring BeanDataControl client project");
    super.configureClientProject(sourceObj, ctx);
    Context context = (Context)ctx.get("jdev_context");
    if (context != null) {
      // "Oracle JDBC" is a library id passed to JProjectLibraries.addLibrary.
      addLibrariesToProject(context.getProject(),
                            new String[] { "Oracle JDBC" });
    }
  }

  /**
   * Adds the given libraries to the project.
   * @param project project to add the libraries to
   * @param libraries string array of library ids
   */
  public void addLibrariesToProject(Project project, String[] libraries) {
    if (libraries == null || libraries.length == 0) {
      // Nothing to do
      return;
    }

    final Project project1 = project;
    final String[] libraries1 = libraries;
    // All library additions run in one batch of project changes.
    project.applyBatchChanges(new Runnable() {
        public void run() {
          JProjectLibraries libs = JProjectLibraries.getInstance(project1);
          String projName = project1.getShortLabel();
          StringBuffer strBuf = new StringBuffer();
          
          for (int i = 0; i < libraries1.length; i++) {
            // A message is logged only when addLibrary returns true, so libraries the project
            // already had stay silent.
            if (libs.addLibrary(libraries1[i])) {
              // The buffer is reset so each message holds only one library.
              strBuf.setLength(0);
              strBuf.append("Added '");
              strBuf.append(libraries1[i]);
              strBuf.append("' library to project '");
              strBuf.append(projName);
              strBuf.append('\'');
              mLogger.fine(strBuf.toString());
            }
          }
        }
      });
  }

  /**
  * This method is called to get the runtime settings to add to the
  * DataControlStructure definition
  */
  private Node getRuntimeSettings(ClassEngine engine) {
    XMLDocument xmlDoc = new XMLDocument();

    org.w3c.dom.Element metaData =
      xmlDoc.createElementNS("http://xmlns.oracle.com/adfm/adapter/bean",
                             "bean-definition");

    assignAttr(metaData, "BeanClass", engine.getClassName());
    if (_isJPA) {
      assignAttr(metaData, "DataControlHandler", BeanDefinition.JPQLDataControlHandlerName);
    }
    // The default namespace is declared explicitly on the element so it is written out when the
    // element is serialized.
    metaData.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns",
                                  "http://xmlns.oracle.com/adfm/adapter/bean");
    return metaData;
  }

  /**
   * Set the attribute if the information is available
   * @param metaData attribute's parent element
   * @param key attribute key
   * @param val attribute value
   */
  private void assignAttr(org.w3c.dom.Element metaData, String key, String val) {
    // Null or empty values leave the attribute out rather than writing an empty attribute.
    if (ModelUtil.hasLength(val)) {
      metaData.setAttributeNS(null, key, val);
    }
  }

  /**
   * Returns true if the JavaSourceNode for the given source represents an EJB
   * @param source JavaSoureNode to test
   * @return true if this java source is an EJB
   */
  private boolean isEJBSource(Object source) {
    if (source instanceof JavaSourceNode) {
      // The lookup uses the active IDE project, not necessarily the project owning the source;
      // with no EJB module engine the source counts as non-EJB.
      EjbModuleEngine eme = EjbAppManager.getEjbModuleEngine(Ide.getActiveProject());
      if (eme != null) {
        EjbEngine ejbEngine = eme.getEjb30Engine((JavaSourceNode)source);
        return ejbEngine != null;
      }
    }
    return false;
  }

  private boolean isWebServiceSource(Object source) {
    if (source instanceof JavaSourceNode) {
      Context ctx =
        (Context)DTContext.getInstance().get("jdev_context");
      // When no DT context is stored, a new IDE context is built from the source node itself.
      if (ctx == null) {
        ctx = Context.newIdeContext((JavaSourceNode)source);
      }
      if (ctx != null) {
        return (WebServiceManager.getServiceFromContext(ctx) != null);
      }
    }
    return false;
  }

  private boolean containsJPA(JavaClass javaClass) {
    if (null != javaClass) {
      // Only declared fields are checked, so persistence-typed fields inherited from a superclass
      // do not mark the bean as JPA.
      Collection fs = javaClass.getDeclaredFields();
      if (null != fs) {
        Iterator itr = fs.iterator();
        while (itr.hasNext()) {
          JavaField f = (JavaField)itr.next();
          if (f.getResolvedType().getQualifiedName().startsWith("javax.persistence")) {
            return true;
          }
        }
      }
    }
    return false;
  }

  protected void addUpdateableCollectionOperations(AccessorDef accessorDef) {
    super.addUpdateableCollectionOperations(accessorDef);
  }

  protected void addTransactionalOperations(StructureDef structureDef) {
    super.addTransactionalOperations(structureDef);
  }

  @Override
  protected Set getIgnoredClasses() {
    // The OperationBinding class is added to the ignored set once per provider instance.
    if (!_setIgnoredClasses) {
      setIgnoredClass("oracle.binding.OperationBinding");
      _setIgnoredClasses = true;
    }
    return super.getIgnoredClasses();
  }
    
  protected boolean ignoredMethod(MethodInfo mi) {
    // Pattern.matches requires the whole name to match, so only a method named exactly
    // "queryByRange" with a non-void return is skipped, and only for JPA beans.
    return _isJPA && !mi.type.equals("void") && Pattern.matches("queryByRange", mi.getName());
  }
}
