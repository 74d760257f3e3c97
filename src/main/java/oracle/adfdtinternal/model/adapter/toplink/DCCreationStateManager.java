package oracle.adfdtinternal.model.adapter.toplink;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.adf.dt.datacontrols.JUDTAdapterDataControl;
import oracle.adf.dt.managers.ConfigurationManager;
import oracle.adf.dt.navigator.nodes.DataControlConfigurationNode;
import oracle.adf.dt.objects.JUDTDataControl;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adf.model.adapter.utils.NodeAttributeHelper;
import oracle.adfinternal.model.adapter.toplink.TopLinkADFConstants;
import oracle.adfinternal.model.adapter.toplink.TopLinkDefinition;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The DCCreationStateManager keeps track of the creationStates available in the current
 * project. The CreationState wraps the Persistence context (TopLinkProjectContext in the
 * case of a MapCreationState or TopLinkSessionsContext in the case of a SessionsCreationState).
 * When the DCCreationStateManager is instantiated it uses the jProject passed in the
 * constructor to rebuild the CreationStates of the existing TopLink data controls.
 * The DCCreationStateManager is responsible for creating the new CreationState and storing it in the
 * correct collection and it is also responsible for simple utility methods like getAllDataControlNames
 *
 * Do not confuse the DataControlConfigurationNode which manages all the data controls configured
 * for the current project and the DCCreationStateManager, which tracks the TopLink contexts (TopLink project
 * or session) exposed in the current project for use by the UI if a user wishes to configure
 * a data control of that type.
 */

public class DCCreationStateManager implements TopLinkADFConstants {
    
    /**
     * Used for configuration lookups and set as the def project on every data control read in
     * initializeCreationStates.
     */
    private Project jProject;
    
    /**
     * Holds only MapCreationState instances. removeCreationState relies on this split by type.
     */
    private List mapCreationStates;
    
    /**
     * Holds only SessionsCreationState instances. removeCreationState sends everything that is not
     * a map state here.
     */
    private List sessionCreationStates;
    
    
    /**
     * States for data controls already in the project are rebuilt at once. Controls created later
     * are tracked only through the create methods.
     */
    public DCCreationStateManager(Project project) {
        jProject = project;
        mapCreationStates = new ArrayList();
        sessionCreationStates = new ArrayList();
        initializeCreationStates();
    }
    
    
    // for every toplink data control in the project (whether session or map) add
    // an instance of the relevant creation state class to our collection of
    // creation states. A definition that is both a session and a map
    // definition is treated as a session definition
    private void initializeCreationStates() {
        JUDTAdapterDataControl dataControl;
        for (Iterator itr = getAllTopLinkDataControls().iterator(); itr.hasNext();) {
            dataControl = (JUDTAdapterDataControl) itr.next();
            dataControl.setDefProject(jProject);
            String dataControlName = dataControl.getId();
            // This cast holds because getAllTopLinkDataControls keeps only controls whose native
            // definition is a TopLinkDefinition.
            TopLinkDefinition definition = (TopLinkDefinition) dataControl.getNativeDataControlDefinition();
            StructureDef structure = (StructureDef) dataControl.getDataControlDefinition().getStructure();
            // The session check comes first, so a definition carrying both session and map
            // attributes becomes a session state. A definition with neither is skipped.
            if (isSessionDefinition(definition)) {
                SessionsCreationState state = buildSessionsCreationState(dataControlName, definition, structure);
                // A null state means no matching context was found in the project. That data
                // control then gets no creation state.
                if (state != null)
                    sessionCreationStates.add(state);
            } else if (isMapDefinition(definition)) {
                MapCreationState state = buildMapCreationState(dataControlName, definition, structure);
                if (state != null)
                    mapCreationStates.add(state);
            }
        }
    }
    
    // create a map creationState with the given data control name, add it to
    // the list of map creation states and return it
    public MapCreationState createMapState(String dataControlName, TopLinkProjectContext context) {
        // A null structure means no resynch preselection, so the selected classes start empty.
        MapCreationState state = new MapCreationState(dataControlName, context, null);
        mapCreationStates.add(state);
        return state;
    }
    
    // create a map creationState with a generated data control name, add it to
    // the list of map creation states and return it
    public MapCreationState createMapState(TopLinkProjectContext context) {
        // The name is generated from the project name inside the MapCreationState constructor.
        MapCreationState state = new MapCreationState(context, null);
        mapCreationStates.add(state);
        return state;
    }
    
    // create a sessionsCreationState with the given data control name, add it to
    // the list of session creation states and return it
    public SessionsCreationState createSessionsState(String dataControlName, TopLinkSessionsContext context, String sessionName) {
        SessionsCreationState state = new SessionsCreationState(dataControlName, context, sessionName, null);
        sessionCreationStates.add(state);
        return state;
    }
    
    // create a sessionsCreationState for a named session, add it to the list of
    // session creation states and return it
    public SessionsCreationState createSessionsState(TopLinkSessionsContext context, String sessionName) {
        // The name is generated from sessionName by the SessionsCreationState constructor.
        SessionsCreationState state = new SessionsCreationState(context, sessionName, null);
        sessionCreationStates.add(state);
        return state;
    }
    
    // get the List of all the dataControlName in the project - use the DataControl
    // ConfigurationManager to provide us with the list
    public List getAllDataControlNames() {
        // Returns a new empty list when the project has no data control configuration node.
        DataControlConfigurationNode dataControlsNode = ConfigurationManager.findConfigurationNodeInProject(jProject);
        if (dataControlsNode != null)
            return dataControlsNode.getConfiguration().getDataControlNames();
        return new ArrayList();
    }
    
    // find the SessionsCreationStates matching the session name passed in from the
    // given TopLinkSessionsContext
    public List findSessionCreationState(TopLinkSessionsContext context, String sessionName) {
        // Contexts are matched by identity. sessionName must not be null, because it is the
        // receiver of equals. States with a null session name never match.
        List matchingStates = new ArrayList();
        for (Iterator itr = sessionCreationStates.iterator(); itr.hasNext();) {
            SessionsCreationState state = (SessionsCreationState) itr.next();
            // does the state context match our context and does the
            // session name match
            if (state.getTopLinkContext() == context) {
                if (sessionName.equals(state.getSessionName()))
                    matchingStates.add(state);
            }
        }
        return matchingStates;
    }
    
    // find the MapCreationStates matching that context
    public List findMapCreationState(TopLinkProjectContext context){
        // Contexts are matched by identity, so every map state created for this exact context
        // object is returned.
        List matchingStates = new ArrayList();
        for (Iterator itr = mapCreationStates.iterator(); itr.hasNext();) {
            MapCreationState state = (MapCreationState) itr.next();
            if (state.getTopLinkContext() == context)
                matchingStates.add(state);
        }
        return matchingStates;
    }
    
    // return a List of existing session and map states
    public List getExistingCreationStates(){
        // A copy of the states, with session states before map states. Changing the returned list
        // leaves the manager untouched.
        return CollectionTools.list(allCreationStates());
    }
    
    // return an iterator of all the creation states in the project - this
    // just wraps the session and map creation states
    private Iterator allCreationStates(){
        // Session states are iterated before map states. guessCreationState depends on this order.
        return new CompositeIterator(sessionCreationStates.iterator(),mapCreationStates.iterator());
    }
    
    // determine the creation state based on the given context
    public CreationState guessCreationState(TopLinkContext context){
        // figure out if this management context wraps an object contained by any of our creation states
        for (Iterator all = allCreationStates(); all.hasNext();) {
            // Returns the first identity match, so a session state wins over a map state. Returns
            // null when nothing matches.
            CreationState state = (CreationState) all.next();
            if(state.getTopLinkContext() == context)
                return state;
        }
        return null;
    }
    
    // create a new SessionsCreationState using the current data control.
    private SessionsCreationState buildSessionsCreationState(String dataControlName, TopLinkDefinition definition, StructureDef structure) {
        // Both the session name and the sessions XML path must be non-empty. Otherwise no state is
        // built.
        String sessionName = getSessionsName(definition);
        String sessionXMLPath = getSessionsXMLPath(definition);
        if (sessionName != null && sessionXMLPath != null) {
            TopLinkSessionsContext context = getSessionsContext(jProject, sessionXMLPath);
            if (context != null)
                return new SessionsCreationState(dataControlName, context, sessionName, structure);
        }
        return null;
    }
    
    // create a new MapCreationState
    private MapCreationState buildMapCreationState(String dataControlName, TopLinkDefinition definition, StructureDef structure) {
        String deploymentDescriptorPath = getDeploymentDescriptorPath(definition);
        if (deploymentDescriptorPath != null) {
            TopLinkProjectContext context = getTopLinkProjectContext(deploymentDescriptorPath);
            if (context != null)
                return new MapCreationState(dataControlName, context, structure);
        }
        return null;
    }
    
    // get a TopLinkProjectContext whose deploymentDescriptorPath matches
    // the passed string value we got from the toplink definition
    private TopLinkProjectContext getTopLinkProjectContext(String deploymentDescriptorPath) {
        // The first project context whose deployment path equals the stored value wins. The
        // comparison ignores case.
        for (Iterator itr = MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator(); itr.hasNext();) {
            TopLinkProjectContext context = (TopLinkProjectContext) itr.next();
            if (getDeploymentDescriptorPath(context).equalsIgnoreCase(deploymentDescriptorPath))
                return context;
        }
        return null;
    }
    
    // retrieve the TopLinkSessionsContext whose sessions XML path matches the given path
    private static TopLinkSessionsContext getSessionsContext(Project project, String sessionXMLPath) {
        for (Iterator itr = MWJDeveloperMediator.instance().getTopLinkSessionsContexts(project).iterator(); itr.hasNext();) {
            TopLinkSessionsContext context = (TopLinkSessionsContext) itr.next();
            // Compares against the path relative to the project source path, ignoring case.
            if (getSessionsXMLPath(context).equalsIgnoreCase(sessionXMLPath))
                return context;
        }
        return null;
    }
    
    // return the value for the deploymentDescriptorPath from the runtimeMetaData
    private static String getDeploymentDescriptorPath(TopLinkDefinition definition) {
        // Only child nodes named TopLinkDefinition, in any letter case, are inspected. The first
        // non-empty value is returned, and an empty attribute counts as absent.
        NodeList nodeList = definition.getMetadata().getChildNodes();
        int nodeListLength = nodeList.getLength();
        NodeAttributeHelper nodeAttributeHelper = null;
        Node currentNode = null;
        for(int i=0;i<nodeListLength;i++){
            currentNode = nodeList.item(i);
            if ("TopLinkDefinition".equalsIgnoreCase(currentNode.getNodeName())) {
                nodeAttributeHelper = new NodeAttributeHelper(currentNode.getAttributes());
                String descPath = nodeAttributeHelper.getValue("DeploymentDescriptorPath");
                if (descPath != null && !descPath.equals(""))
                    return descPath;
            }
        }
        return null;
    }
    
    // return the value for the session name from the runtimeMetaData
    private static String getSessionsName(TopLinkDefinition definition) {
        // Same scan as getDeploymentDescriptorPath, for the SessionName attribute.
        NodeList nodeList = definition.getMetadata().getChildNodes();
        int nodeListLength = nodeList.getLength();
        NodeAttributeHelper nodeAttributeHelper = null;
        Node currentNode = null;
        for(int i=0;i<nodeListLength;i++){
            currentNode = nodeList.item(i);
            if ("TopLinkDefinition".equalsIgnoreCase(currentNode.getNodeName())) {
                nodeAttributeHelper = new NodeAttributeHelper(currentNode.getAttributes());
                String name = nodeAttributeHelper.getValue("SessionName");
                if (name != null && !name.equals(""))
                    return name;
            }
        }
        return null;
    }
    
    // return the value for the sessions XML path from the runtimeMetaData
    private static String getSessionsXMLPath(TopLinkDefinition definition) {
        // Same scan as getDeploymentDescriptorPath, for the SessionsXMLPath attribute.
        NodeList nodeList = definition.getMetadata().getChildNodes();
        int nodeListLength = nodeList.getLength();
        NodeAttributeHelper nodeAttributeHelper = null;
        Node currentNode = null;
        for(int i=0;i<nodeListLength;i++){
            currentNode = nodeList.item(i);
            if ("TopLinkDefinition".equalsIgnoreCase(currentNode.getNodeName())) {
                nodeAttributeHelper = new NodeAttributeHelper(currentNode.getAttributes());
                String path = nodeAttributeHelper.getValue("SessionsXMLPath");
                if (path != null && !path.equals(""))
                    return path;
            }
        }
        return null;
    }
    
    /**
     * True exactly when getDeploymentDescriptorPath(definition) would return a non-null value.
     */
    private static boolean isMapDefinition(TopLinkDefinition definition) {
        NodeList nodeList = definition.getMetadata().getChildNodes();
        int nodeListLength = nodeList.getLength();
        NodeAttributeHelper nodeAttributeHelper = null;
        Node currentNode = null;
        for(int i=0;i<nodeListLength;i++){
            currentNode = nodeList.item(i);
            if ("TopLinkDefinition".equalsIgnoreCase(currentNode.getNodeName())) {
                nodeAttributeHelper = new NodeAttributeHelper(currentNode.getAttributes());
                String value = nodeAttributeHelper.getValue("DeploymentDescriptorPath");
                if ((value != null) && !value.equals(""))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * Both attributes must be non-empty on the same TopLinkDefinition element. The two getters, by
     * contrast, may each take their value from a different element.
     */
    private static boolean isSessionDefinition(TopLinkDefinition definition) {
        NodeList nodeList = definition.getMetadata().getChildNodes();
        int nodeListLength = nodeList.getLength();
        NodeAttributeHelper nodeAttributeHelper = null;
        Node currentNode = null;
        for(int i=0;i<nodeListLength;i++){
            currentNode = nodeList.item(i);
            if ("TopLinkDefinition".equalsIgnoreCase(currentNode.getNodeName())) {
                nodeAttributeHelper = new NodeAttributeHelper(currentNode.getAttributes());
                String value = nodeAttributeHelper.getValue("SessionsXMLPath");
                String value2 = nodeAttributeHelper.getValue("SessionName");
                if ((value != null) && (value2 != null) && !value.equals("") && !value2.equals(""))
                    return true;
            }
        }
        return false;
    }
    
    /**
     * List removal uses equals, and nothing happens if the state is absent.
     */
    public void removeCreationState(CreationState state) {
        if (state instanceof MapCreationState)
            mapCreationStates.remove(state);
        else
            sessionCreationStates.remove(state);
    }
    
    // return the TopLink data controls configured in the current project
    private Collection getAllTopLinkDataControls() {
        // Returns an empty list when the project has no data control configuration node.
        List allDataControls = new ArrayList();
        DataControlConfigurationNode configNode = ConfigurationManager.findConfigurationNodeInProject(jProject);
        if (configNode != null) {
            for (Iterator itr = configNode.getConfiguration().getDataControls().iterator(); itr.hasNext();) {
                JUDTDataControl dataControl = (JUDTDataControl) itr.next();
                if (isTLDataControl(dataControl))
                    allDataControls.add(dataControl);
            }
            return allDataControls;
        }
        return allDataControls;
    }
    
    /**
     * Only adapter data controls whose native definition is a TopLinkDefinition count.
     */
    public static boolean isTLDataControl(JUDTDataControl control) {
        if (control instanceof JUDTAdapterDataControl)
            return (((JUDTAdapterDataControl) control).getNativeDataControlDefinition() instanceof TopLinkDefinition);
        else return false;
    }
    
    public static String getSessionsXMLPath(TopLinkSessionsContext context) {
        // This form is written into SessionsXMLPath by SessionsCreationState, and it is compared
        // back in getSessionsContext.
        URL url = context.getNode().getURL();
        return PathsConfiguration.getInstance(context.getJDevProject()).getSourcePath().toRelativePath(url);
    }
    
    public static String getDeploymentDescriptorPath(TopLinkProjectContext context) {
        // No separator is inserted, so the directory must carry its own trailing separator. For
        // example, directory "meta/" and file "map.xml" give "meta/map.xml".
        StringBuffer buffer = new StringBuffer();
        String deploymentXmlDirectory = context.getMwProject().getProjectDeploymentXmlDirectory();
        String deploymentXmlFileName = context.getMwProject().getProjectDeploymentXmlFileName();
        buffer.append(deploymentXmlDirectory);
        buffer.append(deploymentXmlFileName);
        return buffer.toString();
    }
}
