/*
 * Builds and drives a one-page IDE wizard that creates a TopLink data control. buildWizardDialog
 * first fills a Namespace with the IDE context, the creation state manager, the candidate sessions
 * and map contexts, the existing data control names and an initial creation state. It then hands
 * that namespace to a DataControlCreationPane, which reads and edits it. On finish the pane writes
 * its state back, and in wizard mode the resulting creation state becomes a TopLinkDefinition and
 * then a data control through DCFactoryAdapter. The initial state comes from a preset selection, a
 * guess from a TopLink context, or a freshly created map or sessions state.
 */
package oracle.adfdtinternal.model.adapter.toplink.wizard;

import java.awt.Dimension;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.adf.dt.factories.adapter.DCFactoryAdapter;
import oracle.adfdtinternal.model.adapter.toplink.CreationState;
import oracle.adfdtinternal.model.adapter.toplink.DCCreationStateManager;
import oracle.adfdtinternal.model.adapter.toplink.Resources;
import oracle.adfdtinternal.model.adapter.toplink.TopLinkDataControlProvider;
import oracle.adfinternal.model.adapter.toplink.TopLinkDefinition;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.wizard.AbstractTopLinkWizardDialog;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkMapContainer;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

public final class DataControlCreationDialog extends AbstractTopLinkWizardDialog {
    /**
     * One-shot preset state. initializeNamespace consumes it and clears it, so a later dialog
     * build falls back to working from the TopLink context.
     */
    private CreationState initialSelection;
    /**
     * TopLink context given to a constructor, or filled lazily from the project by
     * initializeTopLinkContext and then kept for later builds.
     */
    private TopLinkContext topLinkContext;
    /**
     * Manager of creation states, either passed to a constructor or created for the first project
     * seen by initializeCSManager.
     */
    private DCCreationStateManager creationStateManager;
    private Namespace namespace;
    private DataControlCreationPane pane;
    /**
     * True only for the no-argument constructor, and doFinish(Context) creates the data control
     * only in this mode.
     */
    private boolean isInWizardMode;

    /**
     * Keys for the entries initializeNamespace stores in the namespace that the pane receives
     * through onEntry. getCreationState reads CREATION_STATE back after the pane has written to
     * it.
     */
    static final String CONTEXT = "context";
    static final String CREATION_STATE = "creation-state";
    static final String DATA_CONTROL_NAMES = "data-control-names";
    static final String DC_CREATION_MANAGER = "creation-state-manager";
    static final String PROJECT = "project";
    static final String TOPLINK_MAPS = "toplink-maps";
    static final String TOPLINK_SESSIONS = "toplink-sessions";
    /**
     * Holds the TopLink context to preselect when no initial creation state could be found or
     * built.
     */
    static final String DEFAULT_CONTEXT_SELECTION = "default-context-selection";


    public DataControlCreationDialog(CreationState initialSelection,
                                     DCCreationStateManager creationStateManager) {
        this.initialSelection = initialSelection;
        this.creationStateManager = creationStateManager;
    }


    public DataControlCreationDialog(TopLinkContext context,
                                     DCCreationStateManager topLinkCreationStateManager) {
        this.topLinkContext = context;
        this.creationStateManager = topLinkCreationStateManager;
    }


    public DataControlCreationDialog() {
        super();
        isInWizardMode = true;
    }

    protected JEWTDialog buildWizardDialog(Context context) {
        initializeNamespace(context);
        this.pane = new DataControlCreationPane();
        HelpSystem.getHelpSystem().registerTopic(this.pane,
                                                 "dialog.dataControlCreation");
        JEWTDialog dialog =
            OnePageWizardDialogFactory.createJEWTDialog(this.pane,
                                                        this.pane.getDefaultFocusComponent(),
                                                        resourceRepository().getString("DATA_CONTROL_CREATION_WIZARD_TITLE"));
        this.pane.setOwningDialog(dialog);
        // The namespace must already be filled at this point because the pane reads its initial
        // values in onEntry, which is why initializeNamespace runs first.
        this.pane.onEntry(this.namespace);
        // Add dialog header.
        JDevDialogHeader header = new JDevDialogHeader();
        header.setHeaderDescription(resourceRepository().getString("DATA_CONTROL_CREATION_WIZARD_DESCRIPTION"));
        header.setHeaderTitle(resourceRepository().getString("DATA_CONTROL_CREATION_WIZARD_DESCRIPTION_TITLE"));
        dialog.setDialogHeader(header);
        // Make the dialog 20% wider than preferred and 20 pixels higher.
        dialog.pack();
        // pack lays out the header and pane first, so the preferred size accounts for both; for
        // example 500 by 400 becomes 600 by 420, and the int cast drops fractions, so a width of
        // 333 becomes 399.
        Dimension size = dialog.getPreferredSize();
        size.width = (int)(size.width * 1.2);
        size.height = size.height + 20;
        // Setting the minimum as well keeps the user from shrinking the dialog below the enlarged
        // size.
        dialog.setMinimumSize(size);
        dialog.setPreferredSize(size);
        return dialog;
    }


    /**
      * Override "standard" impl to support isInWizardMode and constructing
      * and dispatching of a {@link TopLinkDataControlProvider} directly
      */
    protected void doFinish(Context context) {
        // When the dialog was built from a preset state or a preset context, finishing it does
        // nothing here.
        if (isInWizardMode)
            doFinish();
    }

    /**
      * Lets this controller's pane persist its state.
      */
    public void finish() {
        // pane is only set by buildWizardDialog, so finish must follow a dialog build.
        pane.onExit();
    }

    protected void doFinish() {
        // The pane has to write its state into the namespace before getCreationState reads it. Any
        // failure while building the definition or the data control goes to the shared exception
        // handler instead of propagating to the caller.
        finish();
        try {
            TopLinkDataControlProvider provider =
                new TopLinkDataControlProvider();
            TopLinkDefinition definition =
                new TopLinkDefinition(provider.createDefinition(getCreationState()));
            new DCFactoryAdapter().createDataControl(definition);
        } catch (Exception ex) {
            ExceptionHandler.getHandler().handleException(ex);
        }
    }

    public CreationState getCreationState() {
        // Returns whatever the pane left under CREATION_STATE. This can be null, because
        // initializeNamespace stores null when no state was chosen or built.
        return (CreationState)namespace.get(CREATION_STATE);
    }


    /**
      * Returns the TopLink data control icon.
      */
    public Icon getIcon() {
        return IconLibrary.getIconLibrary().getIcon("toplink.dc");
    }

    /**
      * Returns the long label of this creation wizard.
      */
    public String getLongLabel() {
        return resourceRepository().getString("DATA_CONTROL_WIZARD_LONG_LABEL",
                                              Utility.NEW_LINE);
    }


    /**
      * Returns the short label of this creation wizard.
      */
    public String getShortLabel() {
        return resourceRepository().getString("DATA_CONTROL_WIZARD_NAME");
    }

    public String getToolTipText() {
        return getShortLabel();
    }

    /**
      * Returns the data control label for the title of this creation dialog.
      * <p>
      * @return The wizard's title
      */
    protected String getWizardTitle() {
        return resourceRepository().getTitle("DATA_CONTROL_WIZARD");
    }

    private DCCreationStateManager initializeCSManager(Project project) {
        // Reuses a manager passed to a constructor; otherwise one is made for the first project
        // passed in and kept for every later build.
        if (this.creationStateManager == null)
            this.creationStateManager = new DCCreationStateManager(project);
        return this.creationStateManager;
    }

    private void initializeNamespace(Context jDevContext) {
        Project project = jDevContext.getProject();
        // A sessions context is listed only if one of its map containers holds a project context,
        // and a map context only if it is not an EJB 2.0 project.
        Collection sessionsContexts =
            CollectionTools.collection(sessionsContextsWithResolvableMaps(project));
        Collection projectContexts =
            CollectionTools.collection(nonEjbMaps(project));
        DCCreationStateManager csManager = initializeCSManager(project);
        CreationState initial = null;
        this.namespace = new Namespace();

        if (initialSelection != null) {
            // A preset selection takes priority and is cleared right away, so it is used for one
            // build only.
            initial = initialSelection;
            initialSelection = null;
        } else {
            // With no preset, the kind of TopLink context decides the state: for a project context
            // the manager's guess is tried first, then a new map state is created.
            TopLinkContext topLinkContext =
                initializeTopLinkContext(project);
            if (topLinkContext instanceof TopLinkProjectContext) {
                TopLinkProjectContext ptlContext =
                    (TopLinkProjectContext)topLinkContext;
                initial = csManager.guessCreationState(ptlContext);
                if (initial == null)
                    initial = csManager.createMapState(ptlContext);
            } else if (this.topLinkContext instanceof TopLinkSessionsContext) {
                TopLinkSessionsContext stlContext =
                    (TopLinkSessionsContext)topLinkContext;
                TopLinkConfiguration tsc = stlContext.getTopLinkSessions();
                initial = csManager.guessCreationState(stlContext);
                // These are the map containers that hold at least one project context. The first
                // one's name becomes the default map for a new sessions state, or the empty string
                // when there is none.
                Collection nonEmptyMaps =
                    CollectionTools.collection(new FilteringIterator(tsc.topLinkMapContainers()) {
                            protected boolean accept(Object element) {
                                TopLinkMapContainer container =
                                    (TopLinkMapContainer)element;
                                return container.toplinkProjectContexts().hasNext();
                            }
                        });
                if (initial == null) {
                    Iterator names = nonEmptyMaps.iterator();
                    String name = "";
                    if (names.hasNext())
                        name =
                                ((AbstractModelObject)names.next()).getName();
                    initial =
                            csManager.createSessionsState(stlContext, name);
                }
            }
            // If the state is still null, for example for a context of neither kind, the context
            // is recorded as the default selection for the pane.
            if (initial == null)
                this.namespace.put(DEFAULT_CONTEXT_SELECTION, topLinkContext);
        }
        // These entries are stored on every path, including the preset-selection path.
        this.namespace.put(DC_CREATION_MANAGER, csManager);
        this.namespace.put(CONTEXT, jDevContext);
        this.namespace.put(TOPLINK_SESSIONS, sessionsContexts);
        this.namespace.put(TOPLINK_MAPS, projectContexts);
        this.namespace.put(CREATION_STATE, initial);
        this.namespace.put(DATA_CONTROL_NAMES,
                           csManager.getAllDataControlNames());
    }

    private TopLinkContext initializeTopLinkContext(Project project) {
        if (this.topLinkContext == null) {
            MWJDeveloperMediator mediator =
                MWJDeveloperMediator.instance();

            // Sessions contexts are preferred, and plain project contexts are used only when the
            // project has none. In either case the first element is taken and cached in the field.
            Collection stlContexts =
                mediator.getTopLinkSessionsContexts(project);
            if (stlContexts.size() < 1)
                stlContexts = mediator.getTopLinkProjectContexts(project);
            this.topLinkContext =
                    (TopLinkContext)stlContexts.iterator().next();
        }
        return this.topLinkContext;
    }


    /**
      * Returns <code>true</code> if the given context is within a project
      * with at least one non-EJB TopLink map; otherwise, <code>false</code>.
      * <p>
      * @see    #getShortLabel
      * @see    #getIcon
      */
    public boolean isAvailable(Context context) {
        Project project = context.getProject();
        return (project != null && nonEjbMaps(project).hasNext());
    }


    /**
      * Returns the project's TopLink project contexts that are not
      * EJB 2.0 projects.
      */
    private Iterator nonEjbMaps(Project project) {
        Iterator projectContexts =
            TopLinkMappingsAddin.getAddin().getTopLinkContextManager().topLinkProjectContexts(project);

        return new FilteringIterator(projectContexts) {
            protected boolean accept(Object element) {
                TopLinkProjectContext context =
                    (TopLinkProjectContext)element;
                return !context.getMwProject().isEjb20Project();
            }
        };
    }


    private ResourceBundle resourceRepository() {
        return Resources.getResourceBundle();
    }


    private Iterator sessionsContextsWithResolvableMaps(Project project) {
        Iterator sessionsContexts =
            TopLinkMappingsAddin.getAddin().getTopLinkContextManager().topLinkSessionsContexts(project);
        return new FilteringIterator(sessionsContexts) {
            protected boolean accept(Object element) {
                TopLinkSessionsContext context =
                    (TopLinkSessionsContext)element;
                Iterator maps =
                    context.getTopLinkSessions().topLinkMapContainers();
                // Scanning stops at the first map container with a project context, so a sessions
                // context qualifies as soon as one of its maps resolves.
                while (maps.hasNext()) {
                    TopLinkMapContainer container =
                        (TopLinkMapContainer)maps.next();
                    if (container.toplinkProjectContexts().hasNext())
                        return true;
                }
                return false;
            }
        };
    }
}
