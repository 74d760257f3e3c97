package oracle.adfdtinternal.model.adapter.toplink;

import java.util.Collections;
import java.util.Iterator;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.toplink.addin.application.TopLinkProjectContext;

import org.w3c.dom.Element;

/**
 * The MapCreationState stores all of the settings defined by the user in the UI
 * this allows us to present the tree in the wizard in two modes... showing the
 * new structure or the OperationDefintion (if present) of the data control.
 * The DCCreationStateManager is used to track the existing CreationStates in the current
 * JDeveloper project. MapCreationStates wrap a TopLinkProjectContext.
 */

public final class MapCreationState extends CreationState {
    
    // Constructor used during resynch operations
    public MapCreationState(String dataControlName, TopLinkProjectContext context, StructureDef existingStructure) {
        super(dataControlName, context, existingStructure);
    }
    
    // Constructor used when the wizard starts
    public MapCreationState(TopLinkProjectContext context, StructureDef existingStructure) {
        // The data control name is generated from the project name by the superclass constructor.
        super(context, existingStructure);
    }
    
    // convenience method for typing
    public TopLinkProjectContext getTopLinkProjectContext() {
        // The cast holds only while the context is a TopLinkProjectContext. Anything else passed
        // to setTopLinkContext makes this throw ClassCastException.
        return (TopLinkProjectContext) getTopLinkContext();
    }
    
    // only the single wrapped project context
    public Iterator toplinkProjectContexts() {
        // Always exactly one element, the wrapped context.
        return Collections.singleton(getTopLinkContext()).iterator();
    }
    
    // projectName + "TLmapDataControl" with any spaces in the project name
    // replaced by underscores
    public String createDataControlName() {
        // Only spaces are replaced. For example, "My Project" becomes
        // "My_ProjectTLmapDataControl".
        String text = getTopLinkProjectContext().getProjectName();
        StringBuffer temp = new StringBuffer();
        text = text.replace(' ','_');
        // append the string
        temp.append(text);
        // now add the data control string
        temp.append("TLmapDataControl");
        return temp.toString();
    }
    
    // add the values that are storing the deploymentDescriptorPath - which we need
    // at runtime to access the project
    public Element buildRuntimeMetaData() {
        Element topLevel = super.buildRuntimeMetaData();
        // DCCreationStateManager reads this attribute back on resynch to find the matching project
        // context.
        topLevel.setAttribute("DeploymentDescriptorPath", DCCreationStateManager.getDeploymentDescriptorPath(getTopLinkProjectContext()));
        return topLevel;
    }
}
