package oracle.adfdtinternal.model.adapter.toplink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfinternal.model.adapter.toplink.TopLinkADFConstants;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;

/**
 The CreationState stores all of the settings defined by the user in the UI
 this allows us to present the tree in the wizard in two modes... showing the
 new structure or the OperationDefintion (if present) of the data control.
 The DCCreationStateManager is used to track the existing CreationStates in the current
 JDeveloper project. CreationStates are either MapCreationState or SessionsCreationState
 depending on the TopLinkContext that they wrap. Instances of this class are
 created during the resynch process for each TopLinkDefinition in the project.
 These are used - as above - to ascertain if a data control exists that
 matches what the user is currently trying to create
 */
 
public abstract class CreationState implements TopLinkADFConstants {
    
    // namespace of the TopLink runtime meta data element
    public static final String TOPLINK_NS = "http://xmlns.oracle.com/adfm/adapter/toplink";
    
    /**
     * Compared by identity (==) in DCCreationStateManager's lookups, so an equal but distinct
     * context no longer matches this state.
     */
    private TopLinkContext tlContext;
    
    // data control name
    private String dataControlName;
    
    // a collection (List) of ExternalClasses
    private List selectedExternalClasses;
    
    // used for resynch functionality if one exists
    private StructureDef existingStructure;
    
    // resynch path
    CreationState(String dataControlName, TopLinkContext tlContext, StructureDef existingStructure) {
        this.dataControlName = dataControlName;
        this.tlContext = tlContext;
        this.existingStructure = existingStructure;
    }
    
    // a new path
    CreationState(TopLinkContext tlContext, StructureDef existingStructure) {
        this.tlContext = tlContext;
        this.existingStructure = existingStructure;
        // createDataControlName is abstract and runs here, inside the superclass constructor,
        // before any subclass constructor has assigned its own fields.
        this.dataControlName = createDataControlName();
    }
    
    // if we're resynching use the existing structure and look at the opeartions
    // to see what classes need to be preselected
    private void initializeSelectedExternalClasses() {
        // Always ends by storing a list, so this runs once per null selection. With no existing
        // structure the selection starts empty.
        List classesInUse = new ArrayList();
        if (existingStructure != null) {
            // look at the operation definitions and keep only those
            // which are methods
            Set returnTypes = new HashSet();
            // Only MethodDef operations add return types. Any other operation definition is
            // skipped.
            for (Iterator itr = existingStructure.getOperationDefinitions().iterator(); itr.hasNext();) {
                Object o = itr.next();
                if(!(o instanceof MethodDef))
                    continue;
                MethodDef method = (MethodDef) o;
                // Collected in a set, so several methods that return the same type yield one
                // entry. The resulting list order follows the set's iteration order.
                returnTypes.add(method.getOperationReturnType().getJavaTypeString());
            }
            
            // create the externalClass from the existing data model
            for(Iterator keys = returnTypes.iterator(); keys.hasNext();) {
                String className = (String) keys.next();
                ExternalType type = getExternalType(className);
                // Return types with no mapped descriptor in any wrapped project are silently left
                // out.
                if (type != null)
                    classesInUse.add(type);
            }
        }
        setSelectedExternalClasses(classesInUse);
    }
    
    // given a type string (e.g. java.util.Collection, etc) return the ExternalType
    private ExternalType getExternalType(String className) {
        // Contexts are searched in the order toplinkProjectContexts gives them, and the first
        // project with a descriptor for the name wins. Returns null when none matches.
        for (Iterator itr = toplinkProjectContexts(); itr.hasNext();) {
            TopLinkProjectContext context = (TopLinkProjectContext) itr.next();
            MWDescriptor desc = context.getMwProject().getDescriptorForClassNamed(className);
            if (desc != null)
                return desc.getRepository().externalTypeNamed(desc.getMWClass().getName());
        }
        return null;
    }
    
    // an iterator of all the TopLinkProjectContexts wrapped by this CreationState
    abstract public Iterator toplinkProjectContexts();
    
    public TopLinkContext getTopLinkContext() {
        return tlContext;
    }
    
    /**
     * Replacing the context changes which manager lookups find this state, since they compare
     * contexts by identity.
     */
    public void setTopLinkContext(TopLinkContext tlContext) {
        this.tlContext = tlContext;
    }
    
    public String getDataControlName() {
        return dataControlName;
    }
    
    public void setDataControlName(String s) {
        dataControlName = s;
    }
    
    // build a List of ExternalTypes available for display
    private List getAvailableExternalClasses() {
        // One entry per class descriptor per wrapped project. Nothing is removed when the same
        // class appears in more than one project.
        List availableExternalClasses = new ArrayList(10);
        for (Iterator itr = toplinkProjectContexts(); itr.hasNext();) {
            TopLinkProjectContext context = (TopLinkProjectContext) itr.next();
            availableExternalClasses.addAll(CollectionTools.list(externalClassesFromDescriptors(context.getMwProject())));
        }
        return availableExternalClasses;
    }
    
    // create an iterator over ExternalTypes from the MWDescriptor classes in the project
    private Iterator externalClassesFromDescriptors(MWProject project) {
        // The transformation is lazy. Each descriptor is turned into its ExternalType only as the
        // iterator advances.
        return new TransformationIterator(project.getAllClassDescriptors().iterator()) {
            protected Object transform(Object next) {
                MWDescriptor desc = (MWDescriptor) next;
                return desc.getRepository().externalTypeNamed(desc.getMWClass().getName());
            }
        };
        
    }
    
    // create a MetaClassRepository from the Descriptors in the Project
    public MetaClassRepository buildAvailableClassesRepository() {
        // The list is rebuilt from the projects on every metaClasses call, so refreshMetaClasses
        // has nothing to do.
        return new MetaClassRepository() {
            public void refreshMetaClasses() {}
            
            public Iterator metaClasses() {
                return getAvailableExternalClasses().iterator();
            }
        };
    }
    
    // Store the ExternalType objects that were selected by the user - this is the
    // primary way that the data model is communicated between the UI and the
    // creation process
    public void setSelectedExternalClasses(List selectedExternalClasses) {
        // The list is stored as given, not copied. addToSelectedExternalClasses adds to it, so it
        // must be mutable, and a null here makes the next read reinitialize from the existing
        // structure.
        this.selectedExternalClasses = selectedExternalClasses;
    }
    
    // get the List of ExternalTypes that were selected - if no settings
    // have been chosen initialize with the resynch values
    public List getSelectedExternalClasses() {
        // Lazy initialization from the resynch structure happens only while nothing has been set.
        if(selectedExternalClasses == null)
            initializeSelectedExternalClasses();
        return selectedExternalClasses;
    }
    
    // add a new Class to the selected Classes List
    public void addToSelectedExternalClasses(String className) {
        // Names with no mapped descriptor are ignored, and contains keeps a type from being added
        // twice.
        ExternalType type = getExternalType(className);
        if (type != null) {
            Collection selected = getSelectedExternalClasses();
            if (!selected.contains(type))
                selected.add(type);
        }
    }
    
    // build the runtime meta data which at the base level consists of 2 attributes
    // SequenceOnCreate with a default value of false and ShouldPerformDeletesFirst
    // with a default value of false
    public Element buildRuntimeMetaData() {
        // Subclasses call this and then add their own attributes to the returned element.
        Element topLevel = new XMLDocument().createElement("TopLinkDefinition");
        // Declares TOPLINK_NS as the default namespace by placing the xmlns attribute in the
        // reserved XMLNS namespace.
        topLevel.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", TOPLINK_NS);
        topLevel.setAttribute("SequenceOnCreate", "false");
        topLevel.setAttribute("ShouldPerformDeletesFirst", "false");
        return topLevel;
    }
    
    public abstract String createDataControlName();
}
