/*
 * Builds ADF data control definitions from TopLink mapping projects inside the IDE.
 * canCreateDefinition accepts a sessions node, a mapping project node or a Java source file only
 * when it leads to at least one TopLink project that is not an EJB project.
 * createDefinition(Object, DTContext) chooses or creates a CreationState through a per-call
 * DCCreationStateManager, usually confirmed through a DataControlCreationDialog. It then hands
 * that state to buildStructure, which produces one root StructureDef. Two maps keyed by class
 * name, first descriptors and then child structures, are built before the attribute, method, query
 * and constructor steps, because each of those steps looks up structures by class name.
 */
package oracle.adfdtinternal.model.adapter.toplink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.dataformat.AccessorDef;
import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.adapter.dataformat.MethodDef;
import oracle.adf.model.adapter.dataformat.MethodReturnDef;
import oracle.adf.model.adapter.dataformat.ParamDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfdtinternal.model.adapter.generic.BeanDataControlProvider;
import oracle.adfdtinternal.model.adapter.toplink.wizard.DataControlCreationDialog;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;
import oracle.adfinternal.model.adapter.generic.DataControlStructureImpl;
import oracle.adfinternal.model.adapter.toplink.TopLinkADFConstants;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.engine.MethodInfo;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.MWProjectNode;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.tsceditor.model.session.TopLinkMapContainer;
import oracle.toplink.workbench.external.meta.ExternalType;
import oracle.toplink.workbench.internal.addin.application.TopLinkContextManager;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassAttribute;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.model.meta.MWModifier;
import oracle.toplink.workbench.model.meta.MWTypeDeclaration;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * Inherits the bean provider behaviour and has the TopLink ADF constants in scope through the
 * interface; it keeps no fields of its own, so each call works only from its arguments and the IDE
 * and TopLink registries.
 */
public class TopLinkDataControlProvider extends BeanDataControlProvider implements TopLinkADFConstants {
    public TopLinkDataControlProvider() {
        super();
    }

    /**
     * Returns true only when the object resolves to at least one TopLink project context whose
     * project is not an EJB project. Any other object type falls through to the final false.
     */
    public boolean canCreateDefinition(Object object) {
        if ( object instanceof SessionsNode )
        {
            // For a sessions node, every map container of its sessions and every project context
            // inside each container is scanned; the first non-EJB project ends the scan with true.
            TopLinkSessionsContext sessionsCtx = MWJDeveloperMediator.instance().getTopLinkSessionsContext((SessionsNode) object);
            Iterator mapContainers = sessionsCtx.getTopLinkSessions().topLinkMapContainers();
            while (mapContainers.hasNext()) {
                TopLinkMapContainer mapContainer = (TopLinkMapContainer)mapContainers.next();
                for (Iterator mwProjectContexts = mapContainer.toplinkProjectContexts();
                     mwProjectContexts.hasNext(); )
                {
                    TopLinkProjectContext projCtx = (TopLinkProjectContext)mwProjectContexts.next();
                    if (!projCtx.getMwProject().isEjbProject()) {
                        return true;
                    }
                }
            }
            return false;
        }
        else if (object instanceof MWProjectNode)
        {
            MWProjectNode mwpn = (MWProjectNode)object;
            TopLinkProjectContext tlpc = MWJDeveloperMediator.instance().getTopLinkProjectContext(mwpn);
            // A project node that has no registered TopLink context yields false instead of
            // failing.
            if (tlpc != null)
                return !tlpc.getMwProject().isEjbProject();
            else
                return false;
        }
        else if (object instanceof JavaSourceNode)
        {
            JavaSourceNode jsn = (JavaSourceNode)object;
            
            // Java files are resolved against the active project, because its JavaManager supplies
            // the parsed source; with no active project there is nothing to resolve against.
            Project activeProject = Ide.getActiveProject();
            if (activeProject == null)
                return false;

            // Null means the JavaManager has no parsed file for the node's URL, so the class
            // cannot be matched to any descriptor.
            String clazzName = javaClassName(jsn, activeProject);
            if (clazzName == null)
                return false;
            else
            {
                // Find the TLMaps that hold a descriptor for className
                List clsDescInMaps = 
                    getTLMapsWithDescriptorForClassNamed(clazzName, activeProject);
                // See if any of the maps don't belong to an EJB project 
                for (Iterator iter = clsDescInMaps.iterator(); iter.hasNext();)
                {
                    // Each entry is a project context whose mapping project holds a descriptor for
                    // the class, so one non-EJB map among them is enough to allow creation.
                    TopLinkProjectContext tlpc = (TopLinkProjectContext)iter.next();
                    if (!tlpc.getMwProject().isEjbProject())
                        return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Looks up the parsed file for the node's URL and returns the raw name of its primary class,
     * or null only when no parsed file exists.
     */
    private String javaClassName(JavaSourceNode jsn, Project activeProject)
    {
        JavaManager jm = JavaManager.getJavaManager(activeProject);
        JavaFile jf = jm.getFile(jsn.getURL());
        if (jf == null)
            return null;
        JavaClass jcl = jf.getPrimaryClass();
        return jcl.getRawName();
    }

    // Return a list of TopLinkProjectContexts whose map contains a descriptor for the class named 'className'
    private List getTLMapsWithDescriptorForClassNamed(String className, 
                                                      Project prj)
    {
        // Every TopLink project context of the project is visited once, so a context appears at
        // most once, and the list follows the order of the mediator's collection; an empty list
        // means no map describes the class.
        List tlProjCxtsContainingClass = new ArrayList();
        Iterator allMaps = MWJDeveloperMediator.instance().getTopLinkProjectContexts(prj).iterator();
        while (allMaps.hasNext())
        {
            TopLinkProjectContext ctx = (TopLinkProjectContext)allMaps.next();
            // A null descriptor means this mapping project has no descriptor for a type of that
            // name, so the context is not added.
            MWDescriptor desc = (MWDescriptor)ctx.getMwProject().getDescriptorForTypeNamed(className);
            if (desc != null)
                tlProjCxtsContainingClass.add(ctx);
        }
        return tlProjCxtsContainingClass;
    }

    /**
     * The structure is built before the wrapper, and the wrapper takes the data control name and
     * runtime metadata from the same state, so name and contents stay consistent.
     */
    public DataControlStructure createDefinition(CreationState creationState) {
        StructureDefinition definition = buildStructure(creationState);
        String dataControlName = creationState.getDataControlName();
        DataControlStructure dcStructure = new DataControlStructureImpl(dataControlName, creationState.buildRuntimeMetaData(), definition);
        return dcStructure;
    }

    // Return a DC structure for the class of jsn, reusing state held in the DCCreationStateManager
    private DataControlStructure handleJavaNode(JavaSourceNode jsn, Context context, DCCreationStateManager dcsm)
    {
        // Returns null when the user cancels the dialog. creationDialogNeeded turns false only
        // when a state is found or created that leaves no choice to make; whenever a state is
        // picked from several candidates, the dialog still opens so the user can confirm or change
        // it.
        CreationState state = null;
        Project activeProject = context.getProject();
        String className = javaClassName(jsn, activeProject);
        boolean creationDialogNeeded = true;
        List tlMapsWithClass = 
            getTLMapsWithDescriptorForClassNamed(className, activeProject);
        // Exactly one map holds the class, so the code tries to settle the state without asking
        // the user; with zero or several maps, state stays null and the general search below runs.
        if (tlMapsWithClass.size() == 1)
        {
            // first case: only one possible TLProjContext
            TopLinkProjectContext tlpc = (TopLinkProjectContext)tlMapsWithClass.get(0);
            // Find the associated TLSessions
            List tlSessCtxs = getTopLinkSessionsContextsFor(tlpc);
            // Only a single sessions context using this map is resolved here; two or more leave
            // state null for the general search.
            if (tlSessCtxs.size() == 1)
            {
                // only one TLSession that references this map.  Check to see if any of its
                // TLMapContainers refer to the map with the current descriptor in it.
                TopLinkSessionsContext tlSessCtx = (TopLinkSessionsContext)tlSessCtxs.get(0);
                List tlmapCntnrs = getTopLinkMapContainersFor(tlpc, tlSessCtx);
                // An empty container list leaves state null, so the general search below decides.
                if (tlmapCntnrs.size() < 1)
                    ; // Don't know how we could get here, there isn't a TLMapContainer that relies on this tlpc
                else // Use (one of) the container(s) that holds the TLProjectContext
                {
                    // find the creationState for a creationState that "contains" one of the
                    // tlmapCntnrs
                    for (Iterator iter = tlmapCntnrs.iterator();
                         iter.hasNext() && state == null; )
                    {
                        TopLinkMapContainer tlmc = (TopLinkMapContainer)iter.next();
                        List sessCS_List = dcsm.findSessionCreationState(tlSessCtx, tlmc.getName());
                        if (sessCS_List.size() == 1)
                        {
                            state = (CreationState)sessCS_List.get(0);
                            creationDialogNeeded = false;
                        }
                        else if (sessCS_List.size() > 1)
                            state = (CreationState)sessCS_List.get(0);
                    }
                    // A new sessions state is unambiguous only when one container uses the map;
                    // with several containers state stays null and the general search runs.
                    if (state == null && tlmapCntnrs.size() == 1)
                    {
                        state = 
                            dcsm.createSessionsState(tlSessCtx, 
                                                     ((TopLinkMapContainer)tlmapCntnrs.iterator().next()).getName());
                        creationDialogNeeded = false;
                    }
                    
                }
            }
            else if (tlSessCtxs.size() == 0)
            {
                // No TLSession references this map.  Check to see if this map was created 
                // exclusively as a DC, if not, create that DC state
                List mapCS_List = dcsm.findMapCreationState(tlpc);
                // Same rule as for sessions: one existing map state is reused silently, several
                // take the first with the dialog, and none creates a new map state without a
                // dialog.
                if (mapCS_List.size() == 1)
                {
                    state = (CreationState)mapCS_List.get(0);
                    creationDialogNeeded = false;
                }
                else if (mapCS_List.size() > 1)
                    state = (CreationState)mapCS_List.get(0);
                else
                {
                    state = dcsm.createMapState(tlpc);
                    creationDialogNeeded = false;
                }
            }
        }
        // From here on creationDialogNeeded is still true, because it only became false together
        // with an assignment to state; so every state chosen below is confirmed through the
        // dialog.
        if (state == null) // more than one, or the one map's sessions left it open
        {
            // First pass: see if className is already contained within a DC that exists
            for (Iterator tmwpcIter = tlMapsWithClass.iterator();
                 tmwpcIter.hasNext() && state == null; )
            {
                // First pass: see if className is already contained within a DC that exists
                TopLinkProjectContext tlmwpc  = (TopLinkProjectContext)tmwpcIter.next();
                // Every sessions context returned here has at least one container using this map,
                // by construction of getTopLinkSessionsContextsFor.
                List tlSessCtxList = getTopLinkSessionsContextsFor(tlmwpc);
                for (Iterator sessCtxIter = tlSessCtxList.iterator(); 
                     sessCtxIter.hasNext() && state == null; )
                {
                    TopLinkSessionsContext tlscx = (TopLinkSessionsContext)sessCtxIter.next();
                    List tlmapCntnrs = getTopLinkMapContainersFor(tlmwpc, tlscx);
                    for (Iterator iter = tlmapCntnrs.iterator(); 
                         iter.hasNext() && state == null; )
                    {
                        TopLinkMapContainer tlmc = (TopLinkMapContainer)iter.next();
                        // find the creationState for any creationState that "contains" one of the
                        // tlmapCntnrs
                        List sessCS_List = dcsm.findSessionCreationState(tlscx, tlmc.getName());
                        // Unlike the single-map path, any number of matches counts, and the first
                        // one is taken.
                        if (sessCS_List.size() > 0)
                            state = (CreationState)sessCS_List.get(0);
                    }
                }
            }
            if (state == null)
            {
                // Second pass.  Better create a CS for the first pass.  Make it a sessions CS
                // if all else fails, use the maps CS for another map or make one
                for (Iterator tmwpcIter = tlMapsWithClass.iterator();
                     tmwpcIter.hasNext() && state == null; )
                {
                    TopLinkProjectContext tlpc  = (TopLinkProjectContext)tmwpcIter.next();
                    // The get(0) calls below need no size check: the sessions list is non-empty in
                    // this branch, and each listed sessions context has at least one container for
                    // this map.
                    List tlSessCtxList = getTopLinkSessionsContextsFor(tlpc);
                    if (tlSessCtxList.size() > 0)
                    {
                        TopLinkSessionsContext tlSessCtx = (TopLinkSessionsContext)tlSessCtxList.get(0);
                        state = 
                            dcsm.createSessionsState(tlSessCtx, 
                                                     ((TopLinkMapContainer)(getTopLinkMapContainersFor(tlpc, 
                                                                                                       tlSessCtx).get(0))).getName());
                    }
                }

                // No map with the class is used by any sessions, so a map-only state is reused
                // from the first map that has one, or else created for the first map in the list.
                if (state == null)
                {
                    // has to be a mappingsCS
                    for (Iterator tmwpcIter = tlMapsWithClass.iterator();
                         tmwpcIter.hasNext() && state == null; )
                    {
                        TopLinkProjectContext tlspc  = (TopLinkProjectContext)tmwpcIter.next();
                        List mapCSs = dcsm.findMapCreationState(tlspc);
                        if (mapCSs.size() > 0)
                            state = (CreationState)mapCSs.get(0);
                    }
                    if (state == null)
                        state = dcsm.createMapState((TopLinkProjectContext)tlMapsWithClass.iterator().next());
                    // User will have to select the map from the dialog
                }
            }
        }
        // The class is recorded on whichever state was chosen before any dialog opens, so the
        // state handed to the dialog already includes it.
        state.addToSelectedExternalClasses(className);
        if (creationDialogNeeded)
        {
            DataControlCreationDialog dialog = new DataControlCreationDialog(state, dcsm);
            // invoke returns false on cancel; otherwise the dialog's state replaces the local one,
            // since the user may have picked a different state.
            boolean canceled = !dialog.invoke(context);
            if (canceled)
                return null;
            else
                state = dialog.getCreationState();
        }
        
        // Both paths end in the same structure build, so Java-node and dialog-driven creation
        // produce the same kind of definition.
        return createDefinition(state);
    }

    /**
     * Reads the IDE context stored under "jdev_context". A new DCCreationStateManager is made for
     * each call, so states are looked up fresh from the active project each time. Java nodes go
     * through handleJavaNode; any other element always opens the dialog.
     */
    public DataControlStructure createDefinition(Object currentElement, DTContext dtContext) 
    {
        Context context = (Context) dtContext.get("jdev_context");

        DataControlCreationDialog dialog = null;
        Project activeProject = context.getProject();
        DCCreationStateManager dcsm = new DCCreationStateManager(activeProject);
        if (currentElement instanceof JavaSourceNode)
            return handleJavaNode((JavaSourceNode)currentElement, context, dcsm);
        else if (currentElement instanceof MWProjectNode)
            warnAboutTopLinkMap(context);
        // The element is cast to Node, so anything that is not a Java source must be an IDE node
        // that the TopLink context manager can resolve.
        TopLinkContext topLinkContext = ((TopLinkContextManager) TopLinkMappingsAddin.getAddin().getTopLinkContextManager()).getTopLinkContext((Node)currentElement);
        dialog = new DataControlCreationDialog(topLinkContext, dcsm);
        // finish runs only after the user confirms and before the state is read, so the returned
        // state reflects the dialog's final settings.
        if (!dialog.invoke(context))
            return null;
        else
            dialog.finish();

        CreationState creationState = dialog.getCreationState();
        return createDefinition(creationState);
    }

    // Return the list of TopLinkMapContainers of tlSessCtx that refer to and use tlProjCtx
    private List getTopLinkMapContainersFor(TopLinkProjectContext tlProjCtx, 
                                            TopLinkSessionsContext tlSessCtx)
    {
        // A container is matched by identity with the given context object, not by name, and the
        // break adds each container at most once even if it lists the same context twice.
        List mapList = new ArrayList();
        for (Iterator iter = tlSessCtx.getTopLinkSessions().topLinkMapContainers();
             iter.hasNext();)
        {
            TopLinkMapContainer container = (TopLinkMapContainer)iter.next();
            for (Iterator projCntxs = container.toplinkProjectContexts();
                 projCntxs.hasNext();)
            {
                if ((TopLinkProjectContext)projCntxs.next() == tlProjCtx)
                {
                    mapList.add(container);
                    break;
                }
            }
        }
        return mapList;
    }
    
    // Return list of TLSess that have TLMapContainers that contain map associated with tlProjCtx
    private List getTopLinkSessionsContextsFor(TopLinkProjectContext tlProjCtx)
    {
        // Only sessions contexts of the map's own IDE project are searched; one is kept when at
        // least one of its containers uses tlProjCtx, so every returned context gives a non-empty
        // container list.
        List tlSessions = new ArrayList();
        Collection tlSessContexts = 
            MWJDeveloperMediator.instance().getTopLinkSessionsContexts(tlProjCtx.getJDevProject());
        for (Iterator iter = tlSessContexts.iterator(); iter.hasNext();)
        {
            TopLinkSessionsContext sessCtx = (TopLinkSessionsContext)iter.next();
            List tlmCntnrs = getTopLinkMapContainersFor(tlProjCtx, sessCtx);
            if (tlmCntnrs.size() > 0)
                tlSessions.add(sessCtx);
        }
        return tlSessions;
    }    

    private StructureDefinition buildStructure(CreationState creationState)
    {
        // Query and constructor operations cover only the selected external classes, whereas
        // attributes and methods are generated for every active mapping descriptor of the state's
        // projects.
        List extClasses = asClassNames(creationState.getSelectedExternalClasses());
        StructureDef rootStruct = new StructureDef(creationState.getDataControlName());
        // Transactional operations go on the root first and are present even when no descriptor is
        // found.
        addTransactionalOperations(rootStruct);
        
        // Create a mapping class name -> mapping descriptor
        Map<String, MWMappingDescriptor> className_descriptorMap =
            buildClassNameToDescriptors(creationState);
        
        // With no descriptors, persist, query and constructor operations are skipped too, so the
        // root carries only the transactional operations.
        if (className_descriptorMap.size() == 0)
        {
            // No classes for the creationState
            return rootStruct;
        }
        
        // Create descriptor StructureDefs for each class
        Map<String, StructureDef> className_StructDefMap = 
            buildDescriptorDefs(rootStruct, className_descriptorMap);
        
        // Create AttributeDefs
        addAttributeDefs(className_descriptorMap, className_StructDefMap);
        
        // Create MethodDefs
        addMethodDefs(className_descriptorMap, className_StructDefMap, creationState.getTopLinkContext().getJDevProject());
        
        // Create Persist OPs
        addPersistMethodDef(rootStruct);
        
        // Create Query OPs
        addQueryMethodDefs(extClasses, rootStruct, className_descriptorMap, className_StructDefMap);
        
        // Create Constructor OPs
        final Project prj = creationState.getTopLinkContext().getJDevProject();
        // Constructors come last because parameter types are matched against the structures
        // created earlier; a parameter whose class has a structure gets that structure instead of
        // a bare one.
        addConstructorDefs(prj,
                           extClasses,
                           rootStruct,
                           className_StructDefMap);
        
        return rootStruct;
    }

    /**
     * For each selected class, reads its constructors through a ClassEngine and adds each one,
     * with its parameters, to that class's structure.
     */
    private void addConstructorDefs(final Project prj,
                                    List<String> extClasses, 
                                    StructureDef rootStruct,
                                    Map<String, StructureDef> className_StructDefMap)
    {
        for (String clazz : extClasses)
        {
            ClassEngine ccCls = new ClassEngine(prj, clazz);
            StructureDef strDef = className_StructDefMap.get(clazz);
            JavaManager javaManager = JavaManager.getJavaManager(prj);
            MethodInfo[] constructors = 
                ccCls.getConstructorMethods(new HashSet<String>(0), true);
            for (int i = 0; i < constructors.length; ++i)
            {
                MethodInfo constructor = constructors[i];
                MethodDef methDef = new MethodDef(constructor.name, strDef, null);
                // Each parameter entry is a list holding the type name first and the parameter
                // name second; a null list means the constructor gets no parameters.
                List<List<String>> params = constructor.parameters;
                if (params != null)
                {
                    for (List<String> p : params)
                    {
                        String type = p.get(0);
                        String name = p.get(1);
                        // Collection types and array types are both treated as multi-valued; for
                        // example a String[] parameter gives isArray true and ends up as a
                        // multi-valued simple parameter.
                        boolean isMulti = EngineUtils.isCollection(javaManager, type);
                        boolean isArray = EngineUtils.isArray(type);
                        if (EngineUtils.isComplex(type))
                        {
                           // Create a complex param
                           StructureDef pStrDef = className_StructDefMap.get(type);
                           // A complex type without a descriptor still gets a bare StructureDef
                           // named after the type, not attached to the root.
                           if (pStrDef == null)
                               pStrDef = new StructureDef(type);
                           isMulti |= isArray;
                           methDef.addParameter(new ParamDef(name, pStrDef, methDef, isMulti, false));
                        }
                        else
                        {
                          // Add a simple parameter
                          isMulti |= isArray;
                          methDef.addParameter(new ParamDef(name, type, methDef, isMulti));
                        }
                    }
                }
                strDef.addConstructorMethod(methDef);
            }
        }
    }
    
    /**
     * Copies the name of each ExternalType into a new list in the same order, so later steps work
     * with plain class names that match the descriptor map keys.
     */
    private List asClassNames(List externalClasses) {
        return CollectionTools.list(new TransformationIterator(externalClasses.iterator()) {
           
            protected Object transform(Object externalClass) {
                return ((ExternalType) externalClass).getName();
            }
        });
    }

    private void addPersistMethodDef(StructureDef rootstrdef)
    {
        // One persist operation on the root, taking an Object entity and returning Object, serves
        // every entity type.
        MethodDef persistMeth = new MethodDef("persist", rootstrdef, Object.class.getName());
        persistMeth.addParameter("entity", Object.class.getName());
        rootstrdef.addMethod(persistMeth);
    }
   
    /**
     * Each named query of a selected class's descriptor becomes a root operation that returns that
     * class's structure. Queries are gathered in a TreeSet and a HashMap keyed by name, so they
     * are added in natural name order, and when two classes share a query name the later class's
     * definition replaces the earlier one; for example "findAll" on A and then on B leaves only
     * B's version.
     */
    private void addQueryMethodDefs(List extClasses, 
                                   StructureDef rootstrdef, 
                                   Map<String, MWMappingDescriptor> className_descMap, 
                                   Map className_StructDefMap) 
    {
        //Add query methods
        Set queryNames = new TreeSet();
        Map name_QueryMethodDef = new HashMap();

        for (int i = 0, limit = extClasses.size(); i < limit; i++) 
        {
            String clsName = (String)extClasses.get(i);
            MWMappingDescriptor desc = className_descMap.get(clsName);
            // Only class descriptors are cast to MWClassDescriptor to reach a query manager; other
            // descriptor kinds contribute no queries.
            if (!desc.isClassDescriptor())
                continue;
            MWClassDescriptor classDesc = (MWClassDescriptor)desc;
            for (Iterator queryIter = classDesc.getQueryManager().queries(); queryIter.hasNext();) 
            {
                MWQuery query = (MWQuery)queryIter.next();
                String queryName = query.getName();
                MethodDef querymeth = new MethodDef(queryName, rootstrdef);
                StructureDef strdef = (StructureDef)className_StructDefMap.get(clsName);
                // Read-all queries return a collection, which gets updatable collection
                // operations; any other query returns one object with read-only single-value
                // operations.
                boolean isCollection = query.isReadAllType();
                MethodReturnDef mrdef =  new MethodReturnDef(clsName, strdef, querymeth, isCollection);
                if (isCollection)
                    addUpdateableCollectionOperations(mrdef);
                else
                    addSingleValueReadOnlyOperations(mrdef);
                querymeth.setReturnType(mrdef);
                for (Iterator paramIter = query.parameters(); paramIter.hasNext();) {
                    MWQueryParameter queryParam = (MWQueryParameter)paramIter.next();
                    // Parameters keep the name and type exactly as the query declares them.
                    querymeth.addParameter(queryParam.getName(), queryParam.getType());
                }
                queryNames.add(queryName);
                name_QueryMethodDef.put(queryName, querymeth);
            }
        }
        
          // TreeSet iteration gives the query names in ascending String order, so the order of
          // root operations does not depend on class or query order.
          for (Iterator queryNameIter = queryNames.iterator(); queryNameIter.hasNext();) 
          {
              String qn = (String)queryNameIter.next();
              rootstrdef.addMethod((MethodDef)name_QueryMethodDef.get(qn));
          }
    }

    /**
     * Adds each public method of each descriptor class to that class's structure, except
     * constructors, bean getters and setters, and methods returning value holders. The return type
     * decides single versus collection and which structure is returned; parameter names and types
     * come from the parsed Java class.
     */
    private void addMethodDefs(Map<String, MWMappingDescriptor> className_descriptorMap, 
                               Map className_StructDefMap,
                               Project prj)
    {
        Iterator iter = className_descriptorMap.keySet().iterator();
        while(iter.hasNext())
        {
            // Add method defs
            String className = (String)iter.next();
            MWDescriptor desc = (MWDescriptor)className_descriptorMap.get(className);
            MWClass mwClass = desc.getMWClass(); // get class info from descriptor.getMWClass()
    
            StructureDef structDef = (StructureDef)className_StructDefMap.get(className);
            JavaManager jm = JavaManager.getJavaManager(prj);
            // The parsed Java class is looked up by the descriptor's class name; it is only used
            // to read parameter names below.
            JavaClass jCls = jm.getClass(className);   
            Iterator methodIter = mwClass.methods();
            while(methodIter.hasNext())
            {
                MWMethod mwMethod = (MWMethod)methodIter.next();
                // Do not provide method access to constructors, getters and setter
                if(mwMethod.isConstructor() || mwMethod.isBeanFieldGetMethod() || mwMethod.isBeanFieldSetMethod())
                    continue;
                String mName = mwMethod.getName();
                MWModifier mwModifier = mwMethod.getModifier();
                MWTypeDeclaration mwTypeDecl = mwMethod.getReturnTypeDeclaration();
                MWClass mwMeth_rtnClass = mwTypeDecl.getType();
                
                if (mwModifier.isPublic() && !mwMeth_rtnClass.isValueHolder()) {
                        
                    MethodDef meth = new MethodDef(mwMethod.getName(), structDef);
    
                    String rtn_clazz_name = mwMeth_rtnClass.getName();
                    String rtn_complex_clazz_name = null;
                    boolean returnReturnDefIsCollection = false;
                    // Void gives no return definition at all; only one-dimensional arrays count as
                    // collections, so a two-dimensional array return falls through to the later
                    // branches.
                    if(mwMeth_rtnClass.isVoid())
                    {
                      rtn_complex_clazz_name = null;
                      returnReturnDefIsCollection = false;
                    }
                    else if (mwTypeDecl.isArray() && mwTypeDecl.getDimensionality() == 1)
                    {
                        rtn_complex_clazz_name = rtn_clazz_name;
                        returnReturnDefIsCollection = true;
                    }
                    else if (!mwMeth_rtnClass.isAssignableToCollection())
                    {
                        returnReturnDefIsCollection = false;
                        rtn_complex_clazz_name = rtn_clazz_name;
                    }
                    else // Determine by looking for the method in the descriptor
                    {
                        // Look for the collection mapping whose get method
                        // this method appears to be
                        Iterator mapIter = ((MWMappingDescriptor)desc).mappings();
                        outerloop:
                        while (mapIter.hasNext())
                        {
                            MWMapping map = (MWMapping)mapIter.next();
                            if (!map.isCollectionMapping())
                                continue;
                            MWCollectionMapping cmap = (MWCollectionMapping)map;
                            // Is this a get method in some collection mapping?
                            boolean gmMatch1 = cmap.getGetMethod() == mwMethod;
                            boolean gmMatch2 = 
                                cmap.getInstanceVariable().guessGetMethod() == mwMethod;
                            if (gmMatch1 || gmMatch2)
                            // popualte rtn_clazz_name and rtn_complex_clazz_name and
                            // update returnReturnDefIsCollection
                            {
                                MWDescriptor rdesc = cmap.getReferenceDescriptor();
                                if (rdesc != null)
                                {
                                    rtn_clazz_name = rdesc.getMWClass().getName();
                                    
                                    // What to do with cmap._getAttributeContainerPolicy?
                                    rtn_complex_clazz_name = rtn_clazz_name;
                                    returnReturnDefIsCollection = true;
                                }
                                else
                                {
                                    // A matching mapping with no reference descriptor is still
                                    // described, but as a single value of the declared return
                                    // class.
                                    returnReturnDefIsCollection = false;
                                    rtn_complex_clazz_name = rtn_clazz_name;
                                }
                                // The labeled break stops at the first matching mapping, so later
                                // mappings cannot override the result.
                                break outerloop;
                            }
                        }
                    }
    
                    // Null here means either a void return or a collection return that matched no
                    // mapping, so the method gets no return definition.
                    if (rtn_complex_clazz_name != null)
                    {
                        MethodReturnDef def;
                        StructureDef rtnStrDef = 
                            (StructureDef)className_StructDefMap.get(rtn_complex_clazz_name);
                        // A return class that has a descriptor structure is returned as that
                        // structure; any other class is returned by name only.
                        if (rtnStrDef != null)
                            def =
                              new MethodReturnDef("Return", rtnStrDef, meth, returnReturnDefIsCollection);
                        else
                            def = 
                              new MethodReturnDef("Return", rtn_complex_clazz_name, meth, returnReturnDefIsCollection);
                        // Method results get read-only collection operations, unlike query results
                        // and accessors, which get updatable ones.
                        if (returnReturnDefIsCollection)
                            addReadOnlyCollectionOperations(def);
                        else
                            addSingleValueReadOnlyOperations(def);
                        meth.setReturnType(def);
                    }
                    if (mwMethod.parameterTypeDeclarationsSize() > 0)
                    {
                        JavaType[] types = buildParamTypeArray(mwMethod, jm);
                        // The Java method is found by name and by the parameter types built from
                        // the descriptor's declarations; if none matches, the method is added
                        // without parameters.
                        JavaMethod jmeth = jCls.getMethod(mName, types);
                        if (jmeth != null)
                        {
                            for (Object p : jmeth.getParameters())
                            {
                                if (!(p instanceof JavaVariable))
                                    continue;
                                JavaVariable jv = (JavaVariable)p;
                                String pname = jv.getName();
                                JavaType jt = jv.getResolvedType();
                                String pClsName = jt.getQualifiedName();
                                // A parameter whose resolved class has a descriptor structure
                                // becomes a single-valued structure parameter; others are added by
                                // qualified type name.
                                StructureDef pStrDef = (StructureDef)className_StructDefMap.get(pClsName);
                                if (pStrDef != null)
                                    meth.addParameter(new ParamDef(pname, pStrDef, meth, false));
                                else
                                     meth.addParameter(pname, pClsName);
                            }
                        }
                    }
                    structDef.addMethod(meth);
                }
            }    
        }
    }

    private JavaType[] buildParamTypeArray(MWMethod mwMethod, JavaManager jm)
    {
        // The array is sized from the declaration count and filled in declaration order, so it
        // lines up with the parameter list used for lookup; an array type wraps the element class
        // with its dimensionality, so String[][] becomes getArrayType(String, 2).
        JavaType[] types = new JavaType[mwMethod.parameterTypeDeclarationsSize()];
        int ndx = 0;
        for (Iterator iter = mwMethod.parameterTypeDeclarations(); 
             iter.hasNext(); )
        {
          MWTypeDeclaration declar = (MWTypeDeclaration)iter.next();
          JavaType jt = jm.getClass(declar.getType().getName());
          if (declar.isArray())
              jt = jm.getArrayType(jt, declar.getDimensionality());
          types[ndx++] = jt;
        }
        return types;
    }

    private Map<String, MWMappingDescriptor> buildClassNameToDescriptors(CreationState cs)
    {
        // Only active mapping descriptors are kept, keyed by class name; if two projects of the
        // state describe the same class, the one seen later replaces the earlier entry.
        Map<String, MWMappingDescriptor> cls2Desc = new HashMap<String, MWMappingDescriptor>();

        
        for (Iterator iter = cs.toplinkProjectContexts(); iter.hasNext(); ) 
        {
            TopLinkProjectContext projectContext = (TopLinkProjectContext)iter.next();
            
            for (Iterator iter2 = projectContext.getMwProject().descriptors(); iter2.hasNext(); ) 
            {
                MWDescriptor desc = (MWDescriptor)iter2.next();
                if (desc.isActive() && desc.isMappingDescriptor())
                    cls2Desc.put(desc.getMWClass().getName(), (MWMappingDescriptor)desc);
            }
        }
        return cls2Desc;
    }
    
    private Map buildDescriptorDefs(StructureDef rootstrdef, Map<String, MWMappingDescriptor> className_descriptorMap)
    {        
        // Each child structure is named after the descriptor but keyed by class name and attached
        // to the root, so later steps can find it from class names alone.
        Map<String, StructureDef> className_StructDefMap = new HashMap<String, StructureDef>(className_descriptorMap.size());
            
        Iterator iter = className_descriptorMap.keySet().iterator();
        while(iter.hasNext())
        {
          String clsName = (String)iter.next();
          MWDescriptor desc = (MWDescriptor)className_descriptorMap.get(clsName);
          StructureDef strdef = new StructureDef(desc.getName(), rootstrdef);
          className_StructDefMap.put(clsName, strdef);
        }
        return className_StructDefMap;
    }
    
    
    private void addAttributeDefs(Map<String, MWMappingDescriptor> className_descriptorMap, Map className_StructDefMap)  
    {
        // Every class attribute becomes either a plain attribute or an accessor on the class's
        // structure, except reference mappings without a reference descriptor, which add nothing.
        Iterator iter = className_descriptorMap.keySet().iterator();
        while(iter.hasNext())
        {
            String className = (String)iter.next();
            MWMappingDescriptor desc = className_descriptorMap.get(className);

            StructureDef strdef = (StructureDef)className_StructDefMap.get(className);
          
            MWClass descClass = desc.getMWClass();
            Iterator classAttributes = descClass.allAttributes();
            while(classAttributes.hasNext())
            {
                MWClassAttribute attr = (MWClassAttribute)classAttributes.next();
                String name = attr.getName();
                MWMapping map = desc.getMappingNamed(attr.getName());
                // An attribute with no mapping, or an unmapped one, is still exposed as a
                // transient attribute typed by the attribute's own declared type.
                if (map == null || map.isUnmapped())
                {
                    // create transient AttributeDef
                    strdef.addAttribute(new AttributeDef(name, strdef, attr.getType().getName()));
                    continue;
                }
                if (map.isReferenceMapping())
                {
                    MWReferenceMapping refMap = (MWReferenceMapping)map;
                    MWDescriptor refDesc = refMap.getReferenceDescriptor();
                    if (refDesc != null)
                    {
                        MWClass refCls = refDesc.getMWClass();
                        StructureDef pStrDef = (StructureDef)className_StructDefMap.get(refCls.getName());
                        // The accessor is multi-valued whenever the attribute type is assignable
                        // to a collection, even if the mapping itself is not a collection mapping.
                        AccessorDef accDef = new AccessorDef(name, strdef, attr.isAssignableToCollection());
                        
                        // Wire up the add/remove and updatable/readonly operations
                        if (attr.isAssignableToCollection())
                        {
                            MWMethod addMeth = attr.guessAddMethod(refCls);
                            MWMethod removeMeth = attr.guessRemoveMethod(refCls);
                            MWMethod insertMethod = attr.guessAddInsertMethod(refCls);
                            // The add property prefers a guessed insert method, then a guessed add
                            // method, then an empty string; for example no insert method and an
                            // add method named addItem gives "addItem".
                            String addInsertMeth = "";
                            if (insertMethod == null)
                                addInsertMeth = addMeth == null ? "" : addMeth.getName();
                            else
                                addInsertMeth = insertMethod.getName();
                            String removeMethNm = removeMeth == null ? "": removeMeth.getName();
                            accDef.addProperty("AddMethod", addInsertMeth);
                            accDef.addProperty("RemoveMethod", removeMethNm);
                            addUpdateableCollectionOperations(accDef);
                        }
                        else
                            addSingleValueUpdateableOperations(accDef);
                        // The structure is looked up by the referenced class name and is null when
                        // that class has no active mapping descriptor in this state.
                        accDef.setStructure(pStrDef);
                        strdef.addAccessor(accDef);
                    }
                    else
                    {
                        continue;
                    }
                }
                else
                {
                    // Mapped attributes take their type from the mapping's instance variable
                    // rather than from the class attribute.
                    String clazzAttrType = map.getInstanceVariable().getType().getName();
                    // Read-only when the mapping is read-only or no setter can be guessed; the key
                    // flag comes from whether the mapping is a primary key mapping.
                    boolean isReadOnly = map.isReadOnly() || map.getInstanceVariable().guessSetMethod() == null;
                    strdef.addAttribute(new AttributeDef(name, strdef, clazzAttrType, isReadOnly, map.isPrimaryKeyMapping()));
                }
            }
        }
    }

    /**
     * Called from createDefinition only for mapping project nodes, before the creation dialog
     * opens, with the IDE context of that call.
     */
    private void warnAboutTopLinkMap(Context context)
    {

    }
}
