/*
 * A wizard page that lets the user pick or name an ADF data control, choose whether it is built
 * from TopLink sessions or from a single TopLink map, and pick the external classes it exposes.
 * All state the wizard shares sits in a Namespace under string keys: "creation-state" holds the
 * data control being edited, and "creation-state-manager" creates, finds and removes those states.
 * onEntry must be called first, since every listener and populate method reads that namespace.
 * Listeners on the radio buttons and choosers rewrite the creation state and then refill the
 * dependent choosers. While the populating flag is set, the action listeners ignore the events
 * that filling the choosers raises. After each change the dialog's OK button is enabled only when
 * a data control, a source and at least one class are chosen.
 */
package oracle.adfdtinternal.model.adapter.toplink.wizard;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import oracle.adf.dt.resource.AdfDtRes;
import oracle.adfdtinternal.model.adapter.toplink.CreationState;
import oracle.adfdtinternal.model.adapter.toplink.DCCreationStateManager;
import oracle.adfdtinternal.model.adapter.toplink.MapCreationState;
import oracle.adfdtinternal.model.adapter.toplink.Resources;
import oracle.adfdtinternal.model.adapter.toplink.SessionsCreationState;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.Namespace;
import oracle.toplink.addin.application.TopLinkContext;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.utils.ProgressMonitorDialog;
import oracle.toplink.addin.wizard.sessioncreation.SessionCreationWizard;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkMapContainer;
import oracle.toplink.uitools.ComponentAligner;
import oracle.toplink.uitools.ComponentEnabler;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.Spacer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.NewNameDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.StringTools;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;
import oracle.toplink.workbench.ui.meta.ExternalTypeMetaClassAdapter;
import oracle.toplink.workbench.ui.meta.MetaClassRepository;
import oracle.toplink.workbench.ui.meta.MultipleClassChooserPane;

/**
 * Built once by its constructor and driven by the owning wizard through onEntry, onExit,
 * setOwningDialog and getDefaultFocusComponent.
 */
final class DataControlCreationPane extends DefaultTraversablePanel {

   /**
    * This chooser lets the user choose the classes of the data control.
    */
   private MultipleClassChooserPane classChooser;

   /**
    * Lists the existing creation states by data control name; it shares a grid cell with
    * dataControlField, and populateDataControl shows only one of the two.
    */
   private ListChooser dataControlChooser;
   /**
    * Name entry used when no data control names exist yet; every keystroke is copied into the
    * current creation state.
    */
   private OTextField dataControlField;

   /**
    * Aligns the labels in the left column of the sub-panes.
    */
   private ComponentAligner leftAligner;

   /**
    * The namespace holding the information shared by the wizard.
    */
   private Namespace namespace;

   /**
    * Creates a new <code>DataControl</code>.
    */
   private JButton newDataControlButton;

   /**
    * Takes the place of the new data control button when it is hidden.
    */
   private Spacer newDataControlButtonSpacer;
   /**
    * Opens the sessions creation wizard; the new sessions context is added to
    * topLinkSessionsChooser when that wizard finishes.
    */
   private JButton newTopLinkSessionsButton;

   /**
    * JEWtDialog is a convenience because it allows us to enable the okay button
    * to be enabled/disabled.
    */
   private JEWTDialog owningDialog;

   /**
    * This flag is used to indicate when the population of the various panes
    * is taking place so that the various ListChooser can ignore the action
    * that occurs from the first ListChooser to the others.
    */
   private boolean populating;

   /**
    * Aligns the buttons and spacers in the right column of the sub-panes.
    */
   private ComponentAligner rightAligner;

   /**
    * This chooser displays the map containers of the selected TopLink sessions.
    */
   private ListChooser sessionChooser;

   /**
    * This chooser displays all the TopLink Workbench projects available.
    */
   private ListChooser topLinkMapChooser;
   /**
    * Selecting this routes the creation to a map state, and its item listener enables the map
    * sub-pane.
    */
   private JRadioButton topLinkMapRadioButton;
   /**
    * Boolean model read by a ComponentEnabler that enables or disables every component of the map
    * sub-pane together.
    */
   private PropertyValueModel topLinkMapSubPaneComponentEnabler;

   /**
    * This chooser displays all the TopLink sessions.
    */
   private ListChooser topLinkSessionsChooser;
   /**
    * In the same ButtonGroup as topLinkMapRadioButton, so selecting one deselects the other and
    * fires both item listeners.
    */
   private JRadioButton topLinkSessionsRadioButton;
   /**
    * Boolean model that enables or disables every component of the sessions sub-pane together.
    */
   private PropertyValueModel topLinkSessionsSubPaneComponentEnabler;

   /**
    * Creates a new <code>DataControlCreationPane</code>.
    */
   DataControlCreationPane()
   {
      super();
      // Only builds the widgets; choosers stay empty until onEntry supplies the namespace.
      initializeLayout();
   }

   /**
    * Builds the two radio buttons, each paired with its own sub-pane inside one GroupBox, and
    * wires each sub-pane to a Boolean enabler model.
    */
   private JComponent createCreationTypeWidgets()
   {
      // TopLink sessions radio button
      ButtonGroup buttonGroup = new ButtonGroup();
      topLinkSessionsRadioButton = new JRadioButton();
      resourceRepository().updateTextAndMnemonic(topLinkSessionsRadioButton,
         "DATA_CONTROL_CREATION_PANE_TOPLINK_SESSIONS_RADIOBUTTON");
      // The listener must be in place before the button joins the group so that selections made
      // later in initialPopulate or populateCreationType reach it.
      topLinkSessionsRadioButton.addItemListener(createTopLinkSessionsItemListener());
      buttonGroup.add(topLinkSessionsRadioButton);

      JComponent topLinkSessionsPane = createTopLinkSessionsPane();
      // Starts FALSE so the sub-pane is disabled until its radio button is selected.
      topLinkSessionsSubPaneComponentEnabler = new SimplePropertyValueModel(Boolean.FALSE);
      // Takes the sub-pane's direct children, so the label, chooser and button of that sub-pane
      // toggle as one unit.
      new ComponentEnabler(topLinkSessionsSubPaneComponentEnabler, topLinkSessionsPane.getComponents());

      // TopLink map radio button
      topLinkMapRadioButton = new JRadioButton();
      resourceRepository().updateTextAndMnemonic(topLinkMapRadioButton,
         "DATA_CONTROL_CREATION_PANE_TOPLINK_MAP_RADIOBUTTON");
      topLinkMapRadioButton.addItemListener(createTopLinkMapItemListener());
      buttonGroup.add(topLinkMapRadioButton);

      JComponent topLinkProjectPane = createTopLinkMapPane();
      topLinkMapSubPaneComponentEnabler = new SimplePropertyValueModel(Boolean.FALSE);
      new ComponentEnabler(topLinkMapSubPaneComponentEnabler, topLinkProjectPane.getComponents());

      return new GroupBox(topLinkSessionsRadioButton, topLinkSessionsPane,
                          topLinkMapRadioButton, topLinkProjectPane);
   }

   /**
    * Handles a user pick in the data control chooser by making it the current creation state and
    * resyncing the rest of the page.
    */
   private ActionListener createDataControlActionListener()
   {
      return new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            if (populating)
               return;

            // The selected item is a CreationState, possibly null, and it is stored as is under
            // "creation-state".
            Object oldState = dataControlChooser.getSelectedItem();
            namespace.put("creation-state", oldState);
            // Allows a "none" entry only while nothing is picked, so once a data control is chosen
            // the user cannot select none again.
            dataControlChooser.setNoneSelectionAllowed(oldState == null);
            // Refills the radio buttons, both source choosers and the class chooser from the newly
            // stored state.
            populate();
         }
      };
   }

   /**
    * Shows each creation state by its data control name, with the same resource icon that the new
    * data control dialog uses.
    */
   private CellRendererAdapter createDataControlCellRendererAdapter()
   {
      return new CellRendererAdapter()
      {
         public void format(Object subject)
         {
            CreationState oldState = (CreationState) subject;
            format.text = oldState.getDataControlName();
            format.icon = AdfDtRes.getIcon(92);
         }
      };
   }

   /**
    * Writes the field's text straight into the current creation state on every document change, so
    * there must already be a creation state whenever the field is edited.
    */
   private DocumentListener createDataControlDocumentListener()
   {
      return new DocumentAdapter()
      {
         public void documentChanged(DocumentEvent e)
         {
            getCreationState().setDataControlName(dataControlField.getText());
         }
      };
   }

   /**
    * Lays out one row: label in column 0, the name field and the chooser stacked in column 1, and
    * the new button and its spacer stacked in column 2. populateDataControl decides which member
    * of each stacked pair is visible.
    */
   private JComponent createDataControlWidgets()
   {
      JPanel dataControlPane = new JPanel(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();

      // Label
      JLabel dataControlLabel = new JLabel();
      resourceRepository().updateTextAndMnemonic(dataControlLabel, "DATA_CONTROL_CREATION_PANE_DATA_CONTROL_LABEL");
      constraints.gridx      = 0;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.LINE_START;
      constraints.fill       = GridBagConstraints.NONE;
      constraints.insets     = new Insets(0, 0, 0, 0);
      dataControlPane.add(dataControlLabel, constraints);
      // Joining leftAligner gives this label the same width as the labels of the sessions and map
      // sub-panes, so the columns line up.
      leftAligner.add(dataControlLabel);

      // Text field
      dataControlField = new OTextField();
      dataControlField.addDocumentListener(createDataControlDocumentListener());
      constraints.gridx      = 1;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(0, 5, 0, 0);
      dataControlPane.add(dataControlField, constraints);
      // The label is pointed at the field here and at the chooser further down; the second call
      // replaces the first.
      dataControlLabel.setLabelFor(dataControlField);

      // DataControl chooser
      dataControlChooser = new ListChooser();
      dataControlChooser.addActionListener(createDataControlActionListener());
      dataControlChooser.setCellRendererAdapter(createDataControlCellRendererAdapter());
      // Same cell as dataControlField; the two are never visible at once.
      constraints.gridx      = 1;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(0, 5, 0, 0);
      dataControlPane.add(dataControlChooser, constraints);
      dataControlLabel.setLabelFor(dataControlChooser);

      // New DataControl button
      newDataControlButton = new JButton();
      resourceRepository().updateTextAndMnemonic(newDataControlButton, "DATA_CONTROL_CREATION_PANE_NEW_BUTTON");
      newDataControlButton.addActionListener(createNewDataControlActionListener());
      constraints.gridx      = 2;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.NONE;
      constraints.insets     = new Insets(0, 5, 0, 0);
      dataControlPane.add(newDataControlButton, constraints);
      // The button and the spacer register with rightAligner so column 2 keeps the same width
      // whichever of them is shown.
      rightAligner.add(newDataControlButton);

      // Create a button spacer (invisible)
      newDataControlButtonSpacer = new Spacer();
      constraints.gridx      = 2;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.NONE;
      constraints.insets     = new Insets(0, 5, 0, 0);
      dataControlPane.add(newDataControlButtonSpacer, constraints);
      rightAligner.add(newDataControlButtonSpacer);

      return dataControlPane;
   }

   /**
    * Asks for a new data control name and creates its creation state from whichever source the
    * radio buttons currently point at.
    */
   private ActionListener createNewDataControlActionListener()
   {
      return new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            // Shared collection of names already taken; the accepted name is added to it below, so
            // later dialogs and uniqueness checks see it.
            Collection<String> dataControlNames = (Collection) namespace.get("data-control-names");
            NewNameDialogPane dialogPane = new NewNameDialogPane()
            {
               protected boolean validate(String name)
               {
                  // A name is accepted only when it is a valid Java identifier.
                  return IdeUtil.isJavaIdentifier(name);
               }
            };
            dialogPane.setTitle(resourceRepository().getString("DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_TITLE"));
            dialogPane.setExistingNames(dataControlNames);
            dialogPane.setDescription(resourceRepository().getString("DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_DESCRIPTION"));
            dialogPane.setDescriptionTitle(resourceRepository().getString("DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_DESCRIPTION_TITLE"));
            dialogPane.setDescriptionIcon(AdfDtRes.getIcon(92));
            dialogPane.setTopicID("dialog.dataControlCreation.newDataCrontrol");

            // Figure out what creation-state to add
            CreationState newState;
            // In sessions mode the new state starts on the first map container of the selected
            // sessions; otherwise it becomes a map state for the selected project.
            if (topLinkSessionsRadioButton.isSelected())
            {
               // TopLinkSessions is selected, use its first map container
               TopLinkSessionsContext context = (TopLinkSessionsContext) topLinkSessionsChooser.getSelectedItem();
               TopLinkConfiguration sessions = context.getTopLinkSessions();
               TopLinkMapContainer mapContainer = (TopLinkMapContainer) sessions.topLinkMapContainers().next();
               // The name passed is null and is set below from the dialog.
               newState = getCreationStateManager().createSessionsState(null, context, mapContainer.getName());
            }
            else
            {
               // TopLink map is selected
               TopLinkProjectContext context = (TopLinkProjectContext) topLinkMapChooser.getSelectedItem();
               newState = getCreationStateManager().createMapState(null, context);
            }

            // Make sure the default name is unique
            String defaultName = newState.createDataControlName();
            // Derives a default name from the state and, if it collides with an entry in
            // dataControlNames, StringTools picks a variant not yet in that collection.
            defaultName = StringTools.uniqueNameFor(defaultName, dataControlNames);
            dialogPane.setOriginalName(defaultName);

            // Wait for the user to answer
            dialogPane.showDialog();

            // The state was already registered with the manager when it was created, so a cancel
            // has to remove it again or it would remain as a stray creation state.
            if (dialogPane.isCanceled())
            {
               // Forget this new creation state
               getCreationStateManager().removeCreationState(newState);
               return;
            }

            // Store the new DataControl and hook it to the combobox
            String dataControlName = dialogPane.getNewName();
            newState.setDataControlName(dataControlName);
            dataControlNames.add(dataControlName);

            // The radio buttons start disabled when there is no data control (see
            // initialPopulate), so creating the first data control is what enables them.
            topLinkSessionsRadioButton.setEnabled(true);
            topLinkMapRadioButton.setEnabled(true);
            // Adding and selecting the new state makes it the chooser's current data control, so
            // the data control listener can store it and repopulate the page.
            dataControlChooser.addItem(newState);
            dataControlChooser.setSelectedItem(newState);
         }
      };
   }

   /**
    * Runs the sessions creation wizard against the IDE context stored in the namespace;
    * setOpenEditor(false) stops it from opening an editor afterwards.
    */
   private ActionListener createNewTopLinkSessionsActionListener()
   {
      return new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            SessionCreationWizard wizard = new SessionCreationDialog();
            wizard.setOpenEditor(false);
            wizard.invoke((Context) namespace.get("context"));
         }
      };
   }

   /**
    * Adapts a class repository and a list of preselected classes to what the class chooser
    * expects; the display string and icon key are both empty.
    */
   private MultipleClassChooserPane.RootValue createRootValue(final MetaClassRepository classRepository,
                                                              final Collection selectedMetaClasses)
   {
      return new MultipleClassChooserPane.RootValue()
      {
         public MetaClassRepository classRepository()
         {
            return classRepository;
         }
         public String displayString()
         {
            return "";
         }
         public Collection getSelectedMetaClasses()
         {
            return selectedMetaClasses;
         }
         public String iconKey()
         {
            return "";
         }
      };
   }

   /**
    * Recomputes OK enablement whenever classes are added to or removed from the selected tree;
    * nodes that only change keep the same count, so they are ignored.
    */
   private TreeModelListener createSelectedTreeModelListener()
   {
      return new TreeModelListener()
      {
         public void treeNodesChanged(TreeModelEvent e)
         {
         }
         public void treeNodesInserted(TreeModelEvent e)
         {
            updateEnablement();
         }
         public void treeNodesRemoved(TreeModelEvent e)
         {
            updateEnablement();
         }
         public void treeStructureChanged(TreeModelEvent e)
         {
            updateEnablement();
         }
      };
   }

   /**
    * Stores the name of the chosen map container as the session name of the current sessions
    * state, then reloads the classes, which depend on that session.
    */
   private ActionListener createSessionActionListener()
   {
      return new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            if (populating)
               return;

            AbstractModelObject selection = (AbstractModelObject) sessionChooser.getSelectedItem();
            // Cast with no type check: this chooser sits in the sessions sub-pane, which is
            // enabled only while the sessions radio button is selected.
            SessionsCreationState state = (SessionsCreationState) getCreationState();

            if (selection != null)
               state.setSessionName(selection.getName());
            else
            {
               // With no selection the session name is cleared, but only if a creation state
               // exists.
               if (state != null)
                  state.setSessionName(null);
            }

            populateMultipleClassChooser();
            updateEnablement();
         }
      };
   }

   private CellRendererAdapter createSessionCellRendererAdapter()
   {
      return new CellRendererAdapter()
      {
         public void format(Object subject)
         {
            AbstractModelObject mapContainer = (AbstractModelObject) subject;
            format.text = mapContainer.getDisplayString();
            format.icon = IconLibrary.getIconLibrary().getIcon(mapContainer.getIconKey());
         }
      };
   }

   /**
    * Switches the creation state to the project chosen in the map chooser, reusing a matching
    * state when the manager already has one.
    */
   private ActionListener createTopLinkMapActionListener()
   {
      return new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            if (populating)
               return;

            TopLinkProjectContext context = (TopLinkProjectContext) topLinkMapChooser.getSelectedItem();

            if (context != null)
            {
               // See if there is already a creation state with this TopLink map
               // selected
               CreationState state = getCreationStateManager().guessCreationState(context);
               CreationState originalState = (CreationState) dataControlChooser.getSelectedItem();
               // A brand-new map state keeps the name of the data control currently picked, so
               // switching projects does not lose the name the user entered.
               String dataControlName = (originalState != null) ? originalState.getDataControlName() : null;

               if (state == null)
                  state = getCreationStateManager().createMapState(dataControlName, context);

               setCreationState(state);
            }
            else
               namespace.remove("creation-state");

            populateMultipleClassChooser();
            updateEnablement();
         }
      };
   }

   /**
    * Renders each TopLink project context by its workbench project's display string and icon.
    */
   private CellRendererAdapter createTopLinkMapCellRendererAdapter()
   {
      return new CellRendererAdapter()
      {
         public void format(Object subject)
         {
            TopLinkProjectContext context = (TopLinkProjectContext) subject;
            MWProject project = context.getMwProject();
            format.text = project.displayString();
            format.icon = IconLibrary.getIconLibrary().getIcon(project.iconKey());
         }
      };
   }

   /**
    * Reacts when the map radio button is selected or deselected: the sub-pane enablement always
    * follows the button, and only a real selection rebuilds the creation state.
    */
   private ItemListener createTopLinkMapItemListener()
   {
      return new ItemListener()
      {
         public void itemStateChanged(ItemEvent event)
         {
            JRadioButton radioButton = (JRadioButton) event.getSource();
            // This runs before the populating check, so the sub-pane's enablement still follows
            // the button during programmatic selection.
            topLinkMapSubPaneComponentEnabler.setValue(radioButton.isSelected());

            if (populating || !radioButton.isSelected())
               return;

            TopLinkProjectContext context = (TopLinkProjectContext) topLinkMapChooser.getSelectedItem();

            // When no project is selected, the first project in the chooser is used; with an empty
            // chooser nothing changes.
            if (context == null)
            {
               if (topLinkMapChooser.getItemCount() > 0)
                  context = (TopLinkProjectContext) topLinkMapChooser.getModel().get(0);
               else
                  return;
            }

            CreationState oldState = getCreationStateManager().guessCreationState(context);

            if (oldState == null)
               oldState = getCreationStateManager().createMapState(null, context);

            // Name precedence for the state being switched to: its own name, then the current
            // state's name, then a name the state generates itself.
            if (oldState.getDataControlName() == null)
            {
               CreationState originalState = getCreationState();

               if ((originalState == null) || (originalState.getDataControlName() == null))
                  oldState.setDataControlName(oldState.createDataControlName());
               else
                  oldState.setDataControlName(originalState.getDataControlName());
            }

            setCreationState(oldState);

            // populating stops the data control and map chooser listeners from reacting to these
            // two selections, which would otherwise rebuild the state a second time.
            populating = true;
            dataControlChooser.setSelectedItem(oldState);
            topLinkMapChooser.setSelectedItem(context);
            populateMultipleClassChooser();
            populating = false;
         }
      };
   }

   /**
    * One row: label, project chooser, and an invisible spacer in column 2 that keeps the chooser
    * as wide as the one in the sessions sub-pane.
    */
   private JComponent createTopLinkMapPane()
   {
      JPanel projectPane = new JPanel(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();

      // Project label
      JLabel projectLabel = new JLabel();
      resourceRepository().updateTextAndMnemonic(projectLabel, "DATA_CONTROL_CREATION_PANE_TOPLINK_MAP_LABEL");
      constraints.gridx      = 0;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.LINE_START;
      constraints.fill       = GridBagConstraints.NONE;
      constraints.insets     = new Insets(0, 0, 0, 0);
      projectPane.add(projectLabel, constraints);
      leftAligner.add(projectLabel);

      // Projects chooser
      topLinkMapChooser = new ListChooser();
      // A project must always be selected in this chooser; no "none" entry is offered.
      topLinkMapChooser.setNoneSelectionAllowed(false);
      topLinkMapChooser.setCellRendererAdapter(createTopLinkMapCellRendererAdapter());
      topLinkMapChooser.addActionListener(createTopLinkMapActionListener());
      constraints.gridx      = 1;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(0, 5, 0, 0);
      projectPane.add(topLinkMapChooser, constraints);
      projectLabel.setLabelFor(topLinkMapChooser);

      // Create a button spacer (invisible)
      Spacer spacer = new Spacer();
      constraints.gridx      = 2;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(0, 5, 0, 0);
      projectPane.add(spacer, constraints);
      rightAligner.add(spacer);

      return projectPane;
   }

   /**
    * Switches the creation state to the chosen sessions context, then refills the session chooser
    * and the class chooser from it.
    */
   private ActionListener createTopLinkSessionsActionListener()
   {
      return new ActionListener()
      {
         public void actionPerformed(ActionEvent event)
         {
            if (populating)
               return;

            TopLinkSessionsContext context = (TopLinkSessionsContext) topLinkSessionsChooser.getSelectedItem();

            if (context != null)
            {
               // See if there is already a creation state with this TopLink
               // Sessions selected
               SessionsCreationState state = (SessionsCreationState) getCreationStateManager().guessCreationState(context);
               CreationState originalState = (CreationState) dataControlChooser.getSelectedItem();
               String dataControlName = (originalState != null) ? originalState.getDataControlName() : null;

               if (state == null)
               {
                  // A new state takes over the current data control name and starts on the first
                  // map container (see initializeSessionSelection).
                  state = getCreationStateManager().createSessionsState(dataControlName, context, null);
                  initializeSessionSelection(state);
               }

               setCreationState(state);
               populateSession(state);
               populateMultipleClassChooser();
               updateEnablement();
            }
            else
            {
               namespace.remove("creation-state");
               populateMultipleClassChooser();
               sessionChooser.clear();
            }
         }
      };
   }

   private CellRendererAdapter createTopLinkSessionsCellRendererAdapter()
   {
      return new CellRendererAdapter()
      {
         public void format(Object subject)
         {
            TopLinkSessionsContext context = (TopLinkSessionsContext) subject;
            TopLinkConfiguration session = context.getTopLinkSessions();
            format.text = session.getDisplayString();
            format.icon = IconLibrary.getIconLibrary().getIcon(session.getIconKey());
         }
      };
   }

   /**
    * Reacts when the sessions radio button is selected or deselected, much like the map item
    * listener, but it also picks the map container for a new state.
    */
   private ItemListener createTopLinkSessionsItemListener()
   {
      return new ItemListener()
      {
         public void itemStateChanged(ItemEvent event)
         {
            JRadioButton radioButton = (JRadioButton) event.getSource();
            topLinkSessionsSubPaneComponentEnabler.setValue(radioButton.isSelected());

            if (populating || !radioButton.isSelected())
               return;

            TopLinkSessionsContext context = (TopLinkSessionsContext) topLinkSessionsChooser.getSelectedItem();

            // With no sessions selected, the first entry in the chooser is used; with an empty
            // chooser nothing changes.
            if (context == null)
            {
               if (topLinkSessionsChooser.getItemCount() > 0)
                  context = (TopLinkSessionsContext) topLinkSessionsChooser.getModel().get(0);
               else
                  return;
            }

            CreationState oldState = getCreationStateManager().guessCreationState(context);
            // The map container already chosen is preferred; otherwise the first container of the
            // sessions context is taken to name the new state's session.
            AbstractModelObject mapContainer = (AbstractModelObject) sessionChooser.getSelectedItem();

            if (mapContainer == null)
            {
               TopLinkConfiguration sessions = context.getTopLinkSessions();
               mapContainer = (AbstractModelObject) sessions.topLinkMapContainers().next();
            }

            if (oldState == null)
               oldState = getCreationStateManager().createSessionsState(null, context, mapContainer.getName());

            // Unlike the map listener, this one never generates a name: the state keeps a null
            // name when the current state has none.
            if (oldState.getDataControlName() == null)
            {
               CreationState originalState = getCreationState();

               if ((originalState != null) && (originalState.getDataControlName() != null))
                  oldState.setDataControlName(originalState.getDataControlName());
            }

            setCreationState(oldState);

            // Guards the data control, sessions and session chooser listeners while the choosers
            // are set to match the new state.
            populating = true;
            populateSession((SessionsCreationState) oldState);
            dataControlChooser.setSelectedItem(oldState);
            topLinkSessionsChooser.setSelectedItem(context);
            populateMultipleClassChooser();
            populating = false;
         }
      };
   }

   /**
    * Two rows: the sessions chooser with its New button, then the session (map container) chooser
    * with a spacer that keeps column 2 aligned.
    */
   private JComponent createTopLinkSessionsPane()
   {
      JPanel sessionsPane = new JPanel(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();
      int gridy = 0;

      // TopLink Sessions label
      JLabel sessionsLabel = new JLabel();
      resourceRepository().updateTextAndMnemonic(sessionsLabel, "DATA_CONTROL_CREATION_PANE_SESSIONS_LABEL");
      constraints.gridx      = 0;
      constraints.gridy      = gridy;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.LINE_START;
      constraints.fill       = GridBagConstraints.NONE;
      constraints.insets     = new Insets(0, 0, 0, 0);
      sessionsPane.add(sessionsLabel, constraints);
      leftAligner.add(sessionsLabel);

      // TopLink Sessions chooser
      topLinkSessionsChooser = new ListChooser();
      topLinkSessionsChooser.addActionListener(createTopLinkSessionsActionListener());
      topLinkSessionsChooser.setCellRendererAdapter(createTopLinkSessionsCellRendererAdapter());
      constraints.gridx      = 1;
      constraints.gridy      = gridy;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(0, 5, 0, 0);
      sessionsPane.add(topLinkSessionsChooser, constraints);
      sessionsLabel.setLabelFor(topLinkSessionsChooser);

      // newTopLinkSessionsButton button
      newTopLinkSessionsButton = new JButton();
      newTopLinkSessionsButton.addActionListener(createNewTopLinkSessionsActionListener());
      resourceRepository().updateTextAndMnemonic(newTopLinkSessionsButton, "DATA_CONTROL_CREATION_PANE_NEW_SESSIONS_BUTTON");
      constraints.gridx      = 2;
      // Post-increment: the button stays on row 0 and every later component moves to row 1.
      constraints.gridy      = gridy++;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(0, 5, 0, 0);
      sessionsPane.add(newTopLinkSessionsButton, constraints);
      rightAligner.add(newTopLinkSessionsButton);

      // Session label
      JLabel mapLabel = new JLabel();
      resourceRepository().updateTextAndMnemonic(mapLabel, "DATA_CONTROL_CREATION_PANE_SESSION_LABEL");
      constraints.gridx      = 0;
      constraints.gridy      = gridy;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.LINE_START;
      constraints.fill       = GridBagConstraints.NONE;
      // The top inset of 5 separates the second row from the first.
      constraints.insets     = new Insets(5, 0, 0, 0);
      sessionsPane.add(mapLabel, constraints);
      leftAligner.add(mapLabel);

      // Session chooser
      sessionChooser = new ListChooser();
      sessionChooser.addActionListener(createSessionActionListener());
      sessionChooser.setCellRendererAdapter(createSessionCellRendererAdapter());
      constraints.gridx      = 1;
      constraints.gridy      = gridy;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(5, 5, 0, 0);
      sessionsPane.add(sessionChooser, constraints);
      mapLabel.setLabelFor(sessionChooser);

      // Create a button spacer (invisible)
      Spacer spacer = new Spacer();
      constraints.gridx      = 2;
      constraints.gridy      = gridy;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 0.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(5, 5, 0, 0);
      sessionsPane.add(spacer, constraints);
      rightAligner.add(spacer);

      return sessionsPane;
   }

   /**
    * Returns null until a data control is picked or created, or after a listener removes the key.
    */
   private CreationState getCreationState()
   {
      return (CreationState) namespace.get("creation-state");
   }

   /**
    * Stored in the namespace by the wizard; every method that creates, finds or removes states
    * calls it.
    */
   private DCCreationStateManager getCreationStateManager()
   {
      return (DCCreationStateManager) namespace.get("creation-state-manager");
   }

   /**
    * The context selected in the IDE when the wizard opened; initialPopulate uses it to choose the
    * starting radio button.
    */
   private TopLinkContext getDefaultContextSelection()
   {
      return (TopLinkContext) namespace.get("default-context-selection");
   }

   /**
    * The wizard focuses the data control chooser first, even when populateDataControl has hidden
    * it.
    */
   Component getDefaultFocusComponent()
   {
      return dataControlChooser;
   }

   /**
    * Stacks three rows: the data control row, the creation type group box and the class chooser,
    * which takes all extra vertical space.
    */
   private void initializeLayout()
   {
      setLayout(new GridBagLayout());
      // Both aligners must exist before the create methods run, because those methods register
      // labels, buttons and spacers with them.
      rightAligner = new ComponentAligner();
      leftAligner  = new ComponentAligner();

      GridBagConstraints constraints = new GridBagConstraints();

      // Use the insets of a titled border for the horizontal margins
      TitledBorder border = BorderFactory.createTitledBorder("m");
      Insets borderInsets = border.getBorderInsets(this);
      borderInsets.left  += 5;
      borderInsets.right += 5;

      // Data Control widgets
      JComponent dataControlPane = createDataControlWidgets();
      constraints.gridx      = 0;
      constraints.gridy      = 0;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(5, borderInsets.left, 0, borderInsets.right);
      add(dataControlPane, constraints);

      // Creation Type widgets
      JComponent creationTypePane = createCreationTypeWidgets();
      constraints.gridx      = 0;
      constraints.gridy      = 1;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 0.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.HORIZONTAL;
      constraints.insets     = new Insets(5, 0, 0, 0);
      add(creationTypePane, constraints);

      // Meta-class chooser
      classChooser = new MultipleClassChooserPane(new Vector(), new ExternalTypeMetaClassAdapter());
      classChooser.setAvailableText(resourceRepository(), "DATA_CONTROL_CREATION_PANE_AVAILABLE_CLASSES_LABEL");
      classChooser.setSelectedText(resourceRepository(), "DATA_CONTROL_CREATION_PANE_SELECTED_CLASSES_LABEL");
      // Listens to the selected side only, since the OK button depends on whether any class has
      // been chosen.
      classChooser.addSelectedTreeModelListener(createSelectedTreeModelListener());
      constraints.gridx      = 0;
      constraints.gridy      = 2;
      constraints.gridwidth  = 1;
      constraints.gridheight = 1;
      constraints.weightx    = 1.0;
      constraints.weighty    = 1.0;
      constraints.anchor     = GridBagConstraints.CENTER;
      constraints.fill       = GridBagConstraints.BOTH;
      constraints.insets     = new Insets(5, borderInsets.left, 0, borderInsets.right);
      add(classChooser, constraints);
   }

   /**
    * Sets the state's session to the first map container of its sessions; with no containers the
    * session name is left as it was.
    */
   private void initializeSessionSelection(SessionsCreationState state)
   {
      TopLinkConfiguration sessions = state.getTopLinkSessionsContext().getTopLinkSessions();
      Iterator mapContainers = sessions.topLinkMapContainers();

      if (mapContainers.hasNext())
      {
         TopLinkMapContainer mapContainer = (TopLinkMapContainer) mapContainers.next();
         state.setSessionName(mapContainer.getName());
      }
   }

   /**
    * First fill of the page. When no creation state exists, the page starts in a neutral state:
    * the default context chooses which radio button is selected and which chooser is preselected,
    * but both radio buttons and both sub-panes stay disabled until a data control exists.
    */
   private void initialPopulate()
   {
      CreationState creationState = getCreationState();

      if (creationState == null)
      {
         populating = true;
         TopLinkContext context = getDefaultContextSelection();
         boolean enable = (context instanceof TopLinkSessionsContext);

         // creationState is null here, so this clears the data control chooser's selection.
         dataControlChooser.setSelectedItem(creationState);
         topLinkSessionsRadioButton.setSelected(enable);
         topLinkMapRadioButton.setSelected(!enable);
         // The setSelected calls above fire the item listeners, which enable the selected
         // sub-pane; these two lines disable both again afterwards.
         topLinkMapSubPaneComponentEnabler.setValue(Boolean.FALSE);
         topLinkSessionsSubPaneComponentEnabler.setValue(Boolean.FALSE);
         topLinkSessionsRadioButton.setEnabled(false);
         topLinkMapRadioButton.setEnabled(false);
         topLinkSessionsChooser.setData((Collection) namespace.get("toplink-sessions"));
         topLinkMapChooser.setData((Collection) namespace.get("toplink-maps"));

         if (enable)
         {
            TopLinkSessionsContext sessionsContext = (TopLinkSessionsContext) context;
            TopLinkConfiguration sessions = sessionsContext.getTopLinkSessions();
            topLinkSessionsChooser.setSelectedItem(sessionsContext);
            AbstractModelObject mapContainer = null;
            Iterator mapContainers = sessions.topLinkMapContainers();

            if (mapContainers.hasNext())
               mapContainer = (AbstractModelObject) mapContainers.next();

            // Lists every map container of the default sessions and selects the first one, or
            // nothing when there are none.
            sessionChooser.setData(sessions.topLinkMapContainers(), mapContainer);
         }
         else
            topLinkMapChooser.setSelectedItem(context);

         populateMultipleClassChooser();
         populating = false;
         // No data control is selected at this point, so this always leaves the OK button
         // disabled.
         updateEnablement();
      }
      else
         populate();
   }

   /**
    * Lets this perspective know that it's being initialized.
    *
    * @param namespace The namespace used by all of the perspectives.
    */
   void onEntry(Namespace namespace)
   {
      // The namespace must be set before anything else, since every populate call reads it.
      this.namespace = namespace;
      // populating hides the data control chooser's selection events from its listener while the
      // chooser is filled.
      populating     = true;
      populateDataControl();
      populating     = false;
      initialPopulate();
   }

   /**
    * Lets the perspective know that it's about to stop being displayed.
    */
   void onExit()
   {
      // Takes the first value of the chooser's selected-classes map as an iterator of the chosen
      // classes and stores them as a list in the creation state, so a creation state must exist
      // when the page is left.
      Iterator iter = classChooser.selectedMetaClasses().values().iterator();
      getCreationState().setSelectedExternalClasses(CollectionTools.list((Iterator) iter.next()));
   }

   /**
    * Synchronizes this pane's UI with its model.
    */
   private void populate()
   {
      // Refills the page from the current creation state with all chooser listeners silenced, then
      // recomputes the OK button once at the end.
      populating = true;
      populateCreationType();
      populateTopLinkSessions();
      populateTopLinkMap();
      populateMultipleClassChooser();
      populating = false;
      updateEnablement();
   }

    /**
    * Selects the creation type radio button matching the creation state.
    */
   private void populateCreationType()
   {
      CreationState creationState = getCreationState();
      boolean sessions = (creationState instanceof SessionsCreationState);

      // Sessions mode is also the fallback when there is no state and no project is selected; for
      // example, a null state with an empty map chooser selects the sessions button.
      if ((creationState == null) && (topLinkMapChooser.getSelectedItem() == null))
         sessions = true;

      // Only the chosen sub-pane is enabled here; the other one is switched off by its own item
      // listener when the ButtonGroup deselects it.
      if (sessions)
      {
         topLinkSessionsRadioButton.setSelected(true);
         topLinkSessionsSubPaneComponentEnabler.setValue(Boolean.TRUE);
      }
      else
      {
         topLinkMapRadioButton.setSelected(true);
         topLinkMapSubPaneComponentEnabler.setValue(Boolean.TRUE);
      }
   }

   /**
    * Populates the data control chooser and the data control name field.
    */
   private void populateDataControl()
   {
      Collection dataControls = getCreationStateManager().getExistingCreationStates();
      CreationState creationState = getCreationState();

      // Select the creation state only if it exists as a data control
      if (dataControls.contains(creationState))
         dataControlChooser.setData(dataControls, creationState);
      else
         dataControlChooser.setData(dataControls, null);

      dataControlField.setText((creationState != null) ? creationState.getDataControlName() : null);

      // Show the chooser and the new button if a data control already exists,
      // otherwise show the name field
      int dataControlNamesSize = getCreationStateManager().getAllDataControlNames().size();
      dataControlChooser.setVisible(dataControlNamesSize >= 1);
      newDataControlButton.setVisible(dataControlNamesSize >= 1);

      dataControlField.setVisible(dataControlNamesSize == 0);
      newDataControlButtonSpacer.setVisible(dataControlNamesSize == 0);
   }

   /**
    * Populates the <code>MultipleClassChooserPane</code> with the external meta classes
    * selected by the user.
    */
   private void populateMultipleClassChooser()
   {
      // With no state the chooser is emptied; otherwise the state builds a fresh repository of
      // available classes and supplies its previously selected classes.
      CreationState creationState = getCreationState();

      if (creationState == null)
         classChooser.repopulate(new ArrayList());
      else
      {
         MetaClassRepository classRepository = creationState.buildAvailableClassesRepository();
         List selectedMetaClasses = creationState.getSelectedExternalClasses();
         classChooser.repopulate(createRootValue(classRepository, selectedMetaClasses));
      }
   }

   /**
    * Fills the session chooser with only those map containers of the state's sessions that have at
    * least one project context, then selects the state's own container when possible.
    */
   private void populateSession(SessionsCreationState state)
   {
      TopLinkConfiguration sessions = state.getTopLinkSessionsContext().getTopLinkSessions();
      AbstractModelObject mapContainer = (AbstractModelObject) sessions.getMapContainer(state.getSessionName());

      // Populate the value for the session chooser
      Collection mapContainers = CollectionTools.collection(new FilteringIterator(sessions.topLinkMapContainers())
      {
         protected boolean accept(Object value)
         {
            TopLinkMapContainer container = (TopLinkMapContainer) value;
            return container.toplinkProjectContexts().hasNext();
         }
      });

      // Selection rule: the container named by the state if found; if not, null for an empty list,
      // else the first filtered container. Example: unknown session name and two containers with
      // projects selects the first.
      sessionChooser.setData(mapContainers, ((mapContainer != null) || mapContainers.isEmpty()) ? mapContainer : mapContainers.iterator().next());
   }

   /**
    * Populates the <code>ListChooser</code> with the <code>TopLinkMap</code>.
    */
   private void populateTopLinkMap()
   {
      // Nothing to populate without a creation state
      if (getCreationState() == null)
         return;

      // A map chooser fill always lists every map; a project is selected only when the state is a
      // map-based one, so a sessions state clears the selection.
      TopLinkContext context = getCreationState().getTopLinkContext();
      if (context instanceof TopLinkSessionsContext) context = null;
      topLinkMapChooser.setData((Collection) namespace.get("toplink-maps"), context);
   }

   /**
    * Populates the <code>ListChooser</code> with the <code>SessionsContext</code>
    * of this <code>SessionCreationState</code>.
    */
   private void populateTopLinkSessions()
   {
      CreationState state = getCreationState();

      // Non-sessions states are treated as null, so the sessions list is still filled but nothing
      // in it is selected.
      if (state instanceof MapCreationState)
         state = null;

      topLinkSessionsChooser.setData((Collection) namespace.get("toplink-sessions"));

      if (state != null)
      {
         SessionsCreationState sessionsState = (SessionsCreationState) state;
         TopLinkSessionsContext context = sessionsState.getTopLinkSessionsContext();
         TopLinkConfiguration	sessions = context.getTopLinkSessions();
         topLinkSessionsChooser.setSelectedItem(context);
         // This path lists every map container of the sessions, without the project filter that
         // populateSession applies.
         sessionChooser.setData(sessions.topLinkMapContainers(), sessions.getMapContainer(sessionsState.getSessionName()));
      }
   }

   private ResourceBundle resourceRepository()
   {
      return Resources.getResourceBundle();
   }

   /**
    * Writes only the namespace; callers refill the choosers themselves afterwards.
    */
   private void setCreationState(CreationState state)
   {
      namespace.put("creation-state", state);
   }

   /**
    * Sets the <tt>JEWTDialog</tt> parent of this pane.
    */
   void setOwningDialog(JEWTDialog owningDialog)
   {
      this.owningDialog = owningDialog;
   }

   /**
    * The OK button needs a data control, then either a sessions context and a session or a
    * project, depending on the radio button, and finally at least one selected class. Example:
    * data control and project chosen but no classes leaves it disabled.
    */
   private void updateEnablement()
   {
      boolean enabled = (dataControlChooser.getSelectedItem() != null);

      if (enabled)
      {
         if (topLinkSessionsRadioButton.isSelected())
            enabled = ((topLinkSessionsChooser.getSelectedItem() != null) && (sessionChooser.getSelectedItem() != null));
         else
            enabled = (topLinkMapChooser.getSelectedItem() != null);
      }

      if (enabled)
      {
         // The first value of the selected-classes map is read as an iterator over the chosen
         // classes; one element is enough to enable OK.
         Iterator iter = classChooser.selectedMetaClasses().values().iterator();
         enabled = ((Iterator) iter.next()).hasNext();
      }

      // Needs setOwningDialog to have been called before any event reaches this method.
      owningDialog.setOKButtonEnabled(enabled);
   }


   /**
    * A sessions creation wizard that, on finish, also creates a sessions-based creation state on
    * this page and shows a non-cancellable progress dialog while it runs.
    */
   private class SessionCreationDialog extends SessionCreationWizard
   {
      private ProgressMonitorDialog dialog;

      protected void doFinish(Context context)
      {
         fireTaskUpdated(Resources.getResourceBundle().getString("DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS_START"));
            // Runs the inherited finish work first, so the sessions context and session name read
            // below exist.
            doFinish();

            // Get what the user has created so far and update this
            // creation pane's model;
            TopLinkSessionsContext sessionsContext = getSessionsContext();
            CreationState originalState = (CreationState) dataControlChooser.getSelectedItem();
            String dataControlName = (originalState != null) ? originalState.getDataControlName() : null;
            // The new state takes over the currently picked data control's name and the session
            // the wizard created.
            SessionsCreationState state = getCreationStateManager().createSessionsState(dataControlName, sessionsContext, getSessionName());
            setCreationState(state);

            // Add the new sessions to the list
            topLinkSessionsChooser.addItem(sessionsContext);
            // Adding and selecting the new context updates this page's sessions chooser, and its
            // listener can then refill the session and class choosers.
            topLinkSessionsChooser.setSelectedItem(sessionsContext);
            fireTaskUpdated(Resources.getResourceBundle().getString("DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS_FINISH"));
      }

      protected Namespace initializeNamespace(Context context)
      {
         // The inherited namespace is kept, and a flag is added so that the wizard always creates
         // an initial session.
         Namespace namespace = super.initializeNamespace(context);
         namespace.put("force-create-initial-session", Boolean.TRUE);
         return namespace;
      }

      protected void postProcess(Context context)
      {
         // Removes the monitor registered in preprocess, so it must run after preprocess.
         removeProgressMonitor(dialog);
      }

      protected void preprocess(Context context)
      {
         // The progress dialog is owned by this page's dialog, cannot be cancelled, and closes on
         // its own when the task finishes.
         dialog = new ProgressMonitorDialog(owningDialog, resourceRepository().getString("DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS"));
         dialog.setCancellable(false);
         dialog.setCloseOnFinish(true);
         addProgressMonitor(dialog);
      }
   }
}
