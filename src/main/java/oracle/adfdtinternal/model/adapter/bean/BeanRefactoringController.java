package oracle.adfdtinternal.model.adapter.bean;

import java.beans.PropertyVetoException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.List;

import oracle.adfdt.model.datacontrols.JUDTAdapterDataControl;
import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.objects.Configuration;
import oracle.adfdt.model.objects.CreatableType;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.managers.ConfigurationManager;
import oracle.adfdtinternal.model.ide.managers.NodeManager;
import oracle.adfdtinternal.model.ide.navigator.nodes.BeanModelXmlNode;
import oracle.adfdtinternal.model.ide.navigator.nodes.DataControlConfigurationNode;
import oracle.adfdtinternal.model.ide.objects.builders.BeanStructureDefinitionBuilder;
import oracle.adfdtinternal.model.ide.settings.ADFMSettings;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.RefactorAddin;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.oprs.move.MoveClassesOperation;
import oracle.jdevimpl.refactoring.oprs.rename.RenameController;

/**
 * BeanRefactoringController Class is a Refactoring controller for java beans.
 * This controller intercepts the rename command in IDE for projects that have
 * data controls.
 * If the rename operation on the bean is performed successfully, based on the
 * element type renamed, the related metadata and data controls are updated.
 * 
 * The controller does the following :
 *   Calls the base class rename handling for refactoring
 *   Updates the datacontrols based on the refactoring done
 *   Updates the bean metadata files and nodes of the project.
 */
public class BeanRefactoringController extends RenameController {
  /**
   * This single shared instance keeps the controller from being added to the rename command more
   * than once.
   */
  private static BeanRefactoringController _beanRefactoringController;

  /**
   * Registers this controller for the rename command, once.
   */
  public static void registerBeanRefactoringController() {
    if (_beanRefactoringController == null) {
      _beanRefactoringController = new BeanRefactoringController();
      RefactorAddin.getInstance().addController(RefactoringManager.RENAME_CMD_ID,
                                                _beanRefactoringController);
    }

  }

  /**
   * Always reports that this controller does not handle the update.
   * @param action
   * @param context
   * @return false
   */
  public boolean update(IdeAction action, Context context) {

    return false;
  }


  /**
   * Invoke the  rename field or method or rename class based on the current selected element
   * @param action context IdeAction
   * @param context context Context
   * @return status
   */
  public boolean handleEvent(IdeAction action, Context context) {
    // Renames in projects without data controls are refused here, and false is returned.
    if (!canHandleBean(context)) {
      return false;
    }
    ElementAt elementAt = ElementAt.findElementAt(context);
    if (elementAt == null) {
      return false;
    }
    int type = elementAt.getElementType();
    // Element type codes are 1 for class, 3 for method, 4 for field and 6 for package; any other
    // type returns false. True is returned even when a handler exits early.
    switch (type) {
    case 1: // class
        SourceClass sourceClass = (SourceClass)elementAt.getSourceElement();
        handleRenameBeanClass(context, sourceClass);
        break;
    case 4: // field
        SourceMemberVariable sourceMemberVariable =
        (SourceMemberVariable)elementAt.getSourceElement();
        handleRenameBeanField(context, sourceMemberVariable);
        break;
    case 3: // method
        SourceMethod sourceMethod = (SourceMethod)elementAt.getSourceElement();
        handleRenameBeanMethod(context, sourceMethod);
        break;
    case 6: // package
        JavaPackage javaPackage = elementAt.getJavaPackage();
        // A package rename goes only to the base handler; no bean metadata or data control is
        // updated.
        handleRenamePackage(context, javaPackage);
        break;
      default:
        return false;
    }

    return true;
  }

  /**
   * Checks if the project has any datacontrols defined
   * @param context 
   * @return status 
   */
  private boolean canHandleBean(Context context) {

    if (hasDataControls(context.getProject()))
      return true;
    else
      return false;
  }

    /**
   * Calls the super type handleRenameMethod, updates the DC
   * @param context 
   * @param sourceMethod 
   */
  private void handleRenameBeanMethod(Context context, SourceMethod sourceMethod) {
    if (sourceMethod == null)
      return;
    // The enclosing class is taken before the rename. A method rename does not change its
    // qualified name, so the data control lookup still matches.
    SourceClass sourceClass = sourceMethod.getEnclosingClass();
    // Metadata and the data control are updated only after the base rename succeeds.
    if (!handleRenameMethod(context, sourceMethod))
      return;
    String beanClassName = sourceClass.getQualifiedName();
    updateBeanClass(context.getProject(), beanClassName);

  }

  /**
   *  Calls the super type handleRenameField, updates the DC
   * @param context 
   * @param sourceMemberVariable 
   */
  private void handleRenameBeanField(Context context, SourceMemberVariable sourceMemberVariable) {
    if (sourceMemberVariable == null)
      return;
    SourceClass sourceClass = sourceMemberVariable.getEnclosingClass();
    if (!handleRenameField(context, sourceMemberVariable))
      return;
    String beanClassName = sourceClass.getQualifiedName();
    updateBeanClass(context.getProject(), beanClassName);

  }

    /**
   * Calls the super type handleRenameClass, updates metadata and DC
   * @param context 
   * @param sourceClass 
   */
  private void handleRenameBeanClass(Context context, SourceClass sourceClass) {
      Configuration config = getConfiguration(context.getProject());
      if (sourceClass != null && config != null) {
        // The old simple name, qualified name and metadata URLs are captured before
        // handleRenameClass, because afterwards sourceClass reports the new name.
        String oldInstanceName = sourceClass.getName();
        
        String beanClassName = sourceClass.getQualifiedName();
        DataControl dataControl = getDataControl(config, beanClassName);
        // Example: for "com.x.Dept" the URL is the ADFM metadata directory plus "com/x/Dept.xml".
        URL oldAdfmMetadata = getUrlMetadata(getMetadataDir(context.getProject()),
                                          beanClassName);
        URL oldSrcMetadata =
          getUrlMetadata(JavaProject.getInstance(context.getProject()).getOutputDirectory(), sourceClass.getQualifiedName());
        //check if we have a struct xml node in extended definition
        BeanModelXmlNode node = NodeManager.getInstance().findStructureDefNode(context.getProject(), beanClassName);
        
        // Without a structure definition node there is no bean metadata to move, so nothing is
        // rebuilt.
        if (!handleRenameClass(context, sourceClass) || node == null) {
          return;
        }
        
        URL newAdfmMetadata = getUrlMetadata(getMetadataDir(context.getProject()),sourceClass.getQualifiedName());
        URL newSrcMetadata = getUrlMetadata(JavaProject.getInstance(context.getProject()).getOutputDirectory(),sourceClass.getQualifiedName());
        // Cached nodes for the old URLs are dropped before the files are renamed.
        NodeFactory.uncache(oldAdfmMetadata);
        NodeFactory.uncache(oldSrcMetadata);
        // The ADFM metadata file must be renamed. The copy in the output directory may be missing,
        // but if it exists it must be renamed too.
        if (renameTo(oldAdfmMetadata, newAdfmMetadata) &&
            (renameTo(oldSrcMetadata, newSrcMetadata) || !URLFileSystem.exists(oldSrcMetadata))) {

          JdevUtils.removeNodeFromProject(context.getProject(), node);

          if (dataControl != null) {          
            String newBeanClassName = sourceClass.getQualifiedName();
            // The instance is renamed only if it still carries the old simple name and the
            // qualified name changed. Example: Dept becomes Department, so the instance becomes
            // "Department".
            if (dataControl.getInstanceName().equals(oldInstanceName) &&
                !newBeanClassName.equals(beanClassName)) {
               String newInstanceName = EngineUtils.getShortName(newBeanClassName);
                updateDataControlInstanceName(context.getProject(),dataControl.getInstanceName(),newInstanceName);
            }
            // The structure is rebuilt under the new name only on this path. Otherwise it is
            // rebuilt under the old qualified name.
            beanClassName = newBeanClassName;
          }
        }
        BeanStructureDefinitionBuilder.build(context.getProject(), beanClassName);
        refreshDataControl();
      } else {
        // Without a class or a data control configuration, only the base class rename runs.
        handleRenameClass(context, sourceClass);
      }
  }


  
  /**
   * Updates the metadata and DC with the bean class details    
   * @param project 
   * @param beanClassName 
   */
  protected void updateBeanClass(Project project, String beanClassName) {
    Configuration config = getConfiguration(project);
     if (config != null) {
        DataControl dataControl = getDataControl(config, beanClassName);
        if (dataControl != null) {
              BeanStructure beanStructure = dataControl.getBeanDefinition(beanClassName);
              if (beanStructure != null) {
                updateMetadata(project, beanStructure);
                refreshDataControl();
              }
     }
  }
  }

  /**
   * Updates the metadata based on the bean class details            
   * @param project 
   * @param beanStructure 
   */
  private void updateMetadata(Project project, BeanStructure beanStructure) {
     JdevUtils.getBeanStructureNodeObject(beanStructure).updateWithClassChanges(project);
   }

  /**
   * Renames the data control with the old instance name, if any
   * @param project
   * @param oldInstanceName
   * @param newInstanceName
   */
  private void updateDataControlInstanceName(Project project, String oldInstanceName, String newInstanceName) {
    Configuration config = getConfiguration(project);
    if (config != null) {
      try {
        DataControl control = config.findDataControl(oldInstanceName);
        if (control != null) {
          // A vetoed id change leaves the old id in place, and the veto is not reported.
          control.setId(newInstanceName);
        }
      } catch (PropertyVetoException e) {
      }
    }
  }

    /**
     * Renames the file, if the urls differ and the old file exists
     * @param oldUrl
     * @param newUrl
     * @return true if the file was renamed
     */
    private boolean renameTo(URL oldUrl,URL newUrl)
      {
       boolean bReturn = false;
       // False is returned when both URLs are the same or the old file does not exist.
       if (!URLFileSystem.equals(oldUrl, newUrl)) {
          if (URLFileSystem.exists(oldUrl)) {
                  bReturn = URLFileSystem.renameTo(oldUrl, newUrl);
          }
       }
       return bReturn;
  }  

    /**
     * Does nothing.
     */
    private void refreshDataControl () {
  }
   
    protected boolean hasDataControls(Project project) {
       ADFMSettings settings = ADFMSettings.getInstance(project);
       // This parses as (configuration exists && settings exist) ? hasDataControls() : false.
       return getConfiguration(project) !=null && settings != null ? 
         settings.hasDataControls() : 
         false;
  }
   
   
   /**
    * Get Configuration
    * @param project 
    * @return the configuration or null
    */
   private Configuration getConfiguration(Project project) {
       DataControlConfigurationNode node = ConfigurationManager.findConfigurationNodeInProject(project);
       return (node != null) ? node.getConfiguration() : null;
   }


    private DataControl getDataControl (Configuration config,String beanClassName) {
        // The data control is looked up first by the simple class name, for example "Dept" for
        // "com.x.Dept", and only then by creatable types.
        String instanceName = EngineUtils.getShortName(beanClassName);
        DataControl dataControl =config.findDataControl(instanceName);
        if (dataControl == null)
        dataControl = findRefDataControl(config,beanClassName);
        
        return dataControl;
    }
  

    private DataControl findRefDataControl(Configuration config, String beanClassName) {
        DataControl control = null;
      List list = config.getDataControls();
      // The list is scanned from the end. The last JUDTAdapterDataControl is the fallback, and a
      // creatable-type match replaces it. The break leaves only the inner loop, so the matching
      // control nearest the start of the list wins. Null is returned when there are no adapter
      // controls.
      for (int i = list.size() - 1; i >= 0; i--) {
        DataControl currentControl = (DataControl)list.get(i);
          //we found a Simple Bean DC candidate
          if (currentControl instanceof JUDTAdapterDataControl) {
              if (control == null) {
            control = currentControl;
          }
          List creatableTypesList = currentControl.getCreatableTypes();
          for (int j = 0; j < creatableTypesList.size(); j++) {
            CreatableType creatableType = (CreatableType)creatableTypesList.get(j);
            String creatableName = creatableType.getFullName();
            if (creatableName != null && 
                creatableName.equals(beanClassName)
                ) {
          control = currentControl;
                break;
              }
        }
      }
      }
      return control;
   }


  /**
   * Unused
   * @param context
   * @param sourceClass
   * @param oldBeanClassName
   * @param newBeanClassName
   */
  private void renameClass(final Context context,
                           final SourceClass sourceClass,
                           final String oldBeanClassName,
                           final String newBeanClassName) {
        boolean searchInComments = true;
        boolean searchInNonJavaFiles =  true;

        String oldPackageName = EngineUtils.getPackage(oldBeanClassName);
        String newPackageName = EngineUtils.getPackage(newBeanClassName);
        String oldFqName = oldBeanClassName;
        String newFqName = newBeanClassName;
        String shortTitle =
          MessageFormat.format(RefactoringArb.getString(55),
                               oldFqName);
        String longTitle =
          MessageFormat.format(RefactoringArb.getString(56),
                               oldFqName, newFqName);
        MoveClassesCriteria criteria =
          new MoveClassesCriteria(searchInComments, searchInNonJavaFiles,
                                  longTitle, shortTitle);
        Project project = context.getProject();
        JavaManager javaManager = JavaManager.getJavaManager(project);

        SourceFile owningSourceFile = sourceClass.getOwningSourceFile();
        criteria.hintMisplacedFile(owningSourceFile);

        criteria.addClassMove(javaManager, oldPackageName, EngineUtils.getShortName(oldBeanClassName), newPackageName,
                              EngineUtils.getShortName(newBeanClassName));

        SearchOperationImpl searchOperation =
          new MoveClassesOperation(context, criteria);

        Util.setOperationHints(searchOperation, sourceClass, false);
        searchOperation.runRefactoring(false);
  }
    
    
  private URL getUrlMetadata(URL url, String beanClassName) {
      // Example: "com.x.Dept" becomes "com/x/Dept.xml", resolved against the given directory URL.
      String relPathFileName =
        beanClassName.replace('.', '/') + ".xml";
      return URLFactory.newURL(url, relPathFileName);
  }

  private URL getMetadataDir(Project project) {
      return ADFMSettings.getMetadataDirectory(project);
  }
}
