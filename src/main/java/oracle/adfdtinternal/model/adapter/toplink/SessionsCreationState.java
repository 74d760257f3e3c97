package oracle.adfdtinternal.model.adapter.toplink;

import java.util.Iterator;

import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.tsceditor.model.session.TopLinkMapContainer;
import oracle.toplink.workbench.tools.iterators.NullIterator;

import org.w3c.dom.Element;

/**
 The SessionsCreationState stores all of the settings defined by the user in the UI
 this allows us to present the tree in the wizard in two modes... showing the
 new structure or the OperationDefintion (if present) of the data control.
 The DCCreationStateManager is used to track the existing CreationStates in the current
 JDeveloper project. SessionsCreationStates wrap a TopLinkSessionsContext and may
 give access to a number of different TopLinkProjectContexts.
 If the session name is not null then it is possible to further refine which
 TopLinkProjectContexts are being wrapped. In addition to the context, the name of the
 session is also stored.
 */
 
public class SessionsCreationState extends CreationState {
    
    // use in concert with the TopLinkSessionsContext to retrieve the
    // session being used by the current data control
    private String sessionName;
    
    // Constructor used during resynch operations
    public SessionsCreationState(String dataControlName, TopLinkSessionsContext context, String name, StructureDef existingStructure) {
        super(dataControlName, context, existingStructure);
        // When this constructor is used, sessionName must be set before toplinkProjectContexts or
        // createDataControlName are called.
        sessionName = name;
    }
    
    // Constructor used when configuring a new SessionsCreationState
    public SessionsCreationState(TopLinkSessionsContext context, String name, StructureDef existingStructure) {
        super(context, existingStructure);
        sessionName = name;
        // The superclass constructor already called createDataControlName while sessionName was
        // still null, which gave a name starting with "null". The name is rebuilt here with the
        // real session name.
        setDataControlName(createDataControlName());
    }
    
    public String getSessionName() {
        return sessionName;
    }
    
    // convenience method for typing
    public TopLinkSessionsContext getTopLinkSessionsContext() {
        return (TopLinkSessionsContext) getTopLinkContext();
    }
    
    public void setSessionName(String name) {
        sessionName = name;
    }
    
    // if no session name or no map container for it then return a NullIterator
    public Iterator toplinkProjectContexts() {
        // An empty iterator makes getExternalType return null and leaves the available classes
        // empty.
        if (sessionName == null)
            return NullIterator.instance();
        TopLinkMapContainer container = getTopLinkSessionsContext().getTopLinkSessions().getMapContainer(sessionName);
        if (container == null)
            return NullIterator.instance();
        return container.toplinkProjectContexts();
    }
    
    // sessionName + "TLsessionsDataControl"
    public String createDataControlName() {
        // For example, session "default" gives "defaultTLsessionsDataControl". A null session name
        // is appended as the text "null".
        StringBuffer temp = new StringBuffer();
        // append the string
        temp.append(sessionName);
        // now add the data control string
        temp.append("TLsessionsDataControl");
        return temp.toString();
    }
    
    // add the values that are storing the sessions XML path and the session name -
    // which we need at runtime to access the session
    public Element buildRuntimeMetaData() {
        Element topLevel = super.buildRuntimeMetaData();
        // Both attributes must be non-empty for the manager to rebuild this state as a session
        // state on resynch.
        topLevel.setAttribute("SessionsXMLPath", DCCreationStateManager.getSessionsXMLPath(getTopLinkSessionsContext()));
        topLevel.setAttribute("SessionName", getSessionName());
        return topLevel;
    }
}
