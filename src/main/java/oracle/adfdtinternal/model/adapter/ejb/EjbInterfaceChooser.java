/*
 * Presents a dialog panel in which the client developer picks either the local or the remote
 * interface of a session EJB, and it exchanges all of its data through a Namespace. A caller first
 * stores an EjbEngine or a Session, plus an EJB version id, with the static setters. onEntry reads
 * these values, fills either combo boxes or read-only text fields, disables whichever interface
 * name is null, and preselects local over remote. onExit writes the chosen interface type code and
 * name back under INTERFACE_TYPE and INTERFACE_NAME, where the static getters let the caller read
 * them.
 */
package oracle.adfdtinternal.model.adapter.ejb;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.adapter.ejb.resource.EjbDataControlArb;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.xml.j2ee.ejb.Session;

/**
 * Purpose:  Let Client developer choose whether to use local or remote interface
 * to look up an EJB.
 */
public final class EjbInterfaceChooser extends DefaultTraversablePanel implements EjbConstants {

    /**
     * The insets must be created before layoutComponents runs, because every gbc call there passes
     * one of them.
     */
    public EjbInterfaceChooser() {
        initFields();
        setLayout(new GridBagLayout());
        layoutComponents(0);
        setHelpID(getHelpId());
    }


    private void initFields() {
        _insets0 = new Insets(5,0,5,0);
        _insets5 = new Insets(5,5,5,5);
    }

    /**
     * Builds all components and places them on grid rows 0 to 4: the description spans both
     * columns, then each radio sits beside its combo, with its explanatory label below in column
     * 1. The read-only text fields are created here but not added; onEntry adds them only for
     * versions other than 4. The row argument is returned unchanged.
     */
    protected int layoutComponents(int row) {

        String text = EjbDataControlArb.getString(EjbDataControlArb.EJB_IFACE_CHOOSER_DESC);
        _descriptionLabel = new JWrappedLabel(text);
    
        _localRadio = new JRadioButton();
        _localIfaceField = new JTextField();
        _localIfaceField.setEditable(false);
    
        _localIfacesCombo = new JComboBox();
    
        text = EjbDataControlArb.getString(EjbDataControlArb.EJB_IFACE_CHOOSER_LOCAL_MSG);
        _localComments = new JWrappedLabel(text);
    
        _remoteRadio = new JRadioButton();
        _remoteIfaceField = new JTextField();
        _remoteIfaceField.setEditable(false);
    
        _remoteIfacesCombo = new JComboBox();
    
        text = EjbDataControlArb.getString(EjbDataControlArb.EJB_IFACE_CHOOSER_REMOTE_MSG);
        _remoteComments = new JWrappedLabel(text);
    
        // The group makes the two radios mutually exclusive, and onExit relies on this by treating
        // any state other than local as remote.
        ButtonGroup radioGroup = new ButtonGroup();
        radioGroup.add(_localRadio);
        radioGroup.add(_remoteRadio);
    
    
        ResourceUtils.resButton(_localRadio, EjbDataControlArb.getString(EjbDataControlArb.EJB_IFACE_CHOOSER_LOCAL_LABEL));
        ResourceUtils.resButton(_remoteRadio, EjbDataControlArb.getString(EjbDataControlArb.EJB_IFACE_CHOOSER_REMOTE_LABEL));
    
        // layout
    
        add(_descriptionLabel, gbc(0, 0, 2, 1, 0.0, 0.1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets0, 0, 0));
    
        add(_localRadio, gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets5, 0, 0));
        add(_localIfacesCombo, gbc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets0, 0, 0));
        add(_localComments, gbc(1, 2, 1, 1, 1.0, 0.1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,  _insets5, 0, 0));
    
        add(_remoteRadio, gbc(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets5, 0, 0));
        add(_remoteIfacesCombo, gbc(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets0, 0, 0));
        add(_remoteComments, gbc(1, 4, 1, 1, 1.0, 0.1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,  _insets5, 0, 0));

        return row;
    }

    protected String getHelpId() {
        return HELP_ID;
    }

    /**
     * Precondition: the namespace holds an EjbEngine, or else a Session, along with an EJB version
     * id; the engine is used when both are present. A null local or remote name disables that
     * radio and its control. For example, a null local name with a set remote name leaves only
     * Remote enabled, and Remote gets selected below.
     */
    public void onEntry(TraversableContext tcontext) {
        EjbEngine ejbEngine = getEjbEngine(tcontext);
        String local;
        String remote;

        if (ejbEngine != null) {
            local = ejbEngine.getLocal();
            remote = ejbEngine.getRemote();
        } else {
            Session session = getSession(tcontext);
            local = session.getLocal();
            remote = session.getRemote();
        }

        int ejbVersionId = getEjbVersionId(tcontext);

        // version id 4 offers the interfaces in combo boxes
        if (ejbVersionId == 4) {
            // Clearing the combos first stops a repeated entry from stacking duplicate items in
            // them.
            _localIfacesCombo.removeAllItems();
            _remoteIfacesCombo.removeAllItems();
            if (local != null) {
                _localIfacesCombo.addItem(local);
            } else {
                _localRadio.setEnabled(false);
                _localIfacesCombo.setEnabled(false);
            }
    
            if (remote != null) {
                _remoteIfacesCombo.addItem(remote);
            } else {
                _remoteRadio.setEnabled(false);
                _remoteIfacesCombo.setEnabled(false);
            }
        }
        // other versions show the interfaces in read-only text fields
        else {
            if (local != null) {
                _localIfaceField.setText(local);
            } else {
                _localRadio.setEnabled(false);
                _localIfaceField.setEnabled(false);
            }
            
            if (remote != null) {
                _remoteIfaceField.setText(remote);
            } else {
                _remoteRadio.setEnabled(false);
                _remoteIfaceField.setEnabled(false);
            }

            // The text fields take over the combos' grid cells, column 1 of rows 1 and 3, and use
            // the wider _insets5 margins.
            remove(_localIfacesCombo);
            add(_localIfaceField, gbc(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets5, 0, 0));

            remove(_remoteIfacesCombo);
            add(_remoteIfaceField, gbc(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, _insets5, 0, 0));
        }

        // Local takes priority when both names exist; when both are null, neither radio ends up
        // selected.
        if (local != null) {
            _localRadio.setSelected(true);
        } else if (remote != null) {
            _remoteRadio.setSelected(true);
        }
    }

    /**
     * Stores 8 as the interface type when Local is selected and 2 otherwise, so with no radio
     * selected the remote branch runs and records the remote control's content. The name comes
     * from the combo for version 4 and from the text field for other versions, matching the
     * controls onEntry filled.
     */
    public void onExit(TraversableContext tcontext) {
        int ejbVersionId = getEjbVersionId(tcontext);

        if (_localRadio.isSelected()) {
            setInterfaceType(tcontext, 8);
            if (ejbVersionId == 4) {
                setInterfaceName(tcontext, (String)_localIfacesCombo.getSelectedItem());
            } else {
                setInterfaceName(tcontext, _localIfaceField.getText());
            }
        } else {
            setInterfaceType(tcontext, 2);
            if (ejbVersionId == 4) {
                setInterfaceName(tcontext, (String)_remoteIfacesCombo.getSelectedItem());
            } else {
                setInterfaceName(tcontext, _remoteIfaceField.getText());
            }
        }
    }

    /**
     * Wraps this panel in a TDialogLauncher owned by the IDE main window, packs the dialog to its
     * preferred size, and shows it with the given namespace as the data the panel reads and
     * writes.
     */
    public void invoke(Namespace namespace) {
        TDialogLauncher dialogLauncher = new TDialogLauncher(Ide.getMainWindow(), getDialogTitle(), this, namespace);

        dialogLauncher.setPackDialog(true);
        dialogLauncher.showDialog();
    }

    private String getDialogTitle() {
        return EjbDataControlArb.getString(EjbDataControlArb.EJB_IFACE_CHOOSER_TITLE);
    }

    // ---- NAMESPACE

    private static final String EJB_ENGINE =
            "EJB_ENGINE";
    private static final String SESSION =
            "SESSION";
    private static final String EJB_VERSION_ID =
            "EJB_VERSION_ID";
    private static final String INTERFACE_TYPE =
            "INTERFACE_TYPE";
    private static final String INTERFACE_NAME =
            "INTERFACE_NAME";

    /**
     * Each key pairs with a typed get and set; callers outside the panel use these to feed onEntry
     * and to read the results of onExit.
     */
    public static EjbEngine getEjbEngine(Namespace namespace) {
        return (EjbEngine)namespace.get(EJB_ENGINE);
    }

    public static void setEjbEngine(Namespace namespace, EjbEngine ejbEngine) {
        namespace.put(EJB_ENGINE, ejbEngine);
    }

    public static Session getSession(Namespace namespace) {
        return (Session)namespace.get(SESSION);
    }

    public static void setSession(Namespace namespace, Session session) {
        namespace.put(SESSION, session);
    }

    /**
     * Unboxes the stored Integer, so the version id must be set before onEntry or onExit calls
     * this, or the unboxing throws.
     */
    public static int getEjbVersionId(Namespace namespace) {
        return ((Integer)namespace.get(EJB_VERSION_ID)).intValue();
    }

    public static void setEjbVersionId(Namespace namespace, int ejbVersionId) {
        namespace.put(EJB_VERSION_ID, new Integer(ejbVersionId));
    }

    /**
     * Returns the code that onExit stored: 8 for the local choice and 2 for remote.
     */
    public static int getInterfaceType(Namespace namespace) {
        return ((Integer)namespace.get(INTERFACE_TYPE)).intValue();
    }

    public static void setInterfaceType(Namespace namespace, int interfaceType) {
        namespace.put(INTERFACE_TYPE, new Integer(interfaceType));
    }

    public static String getInterfaceName(Namespace namespace) {
        return (String)namespace.get(INTERFACE_NAME);
    }

    public static void setInterfaceName(Namespace namespace, String interfaceName) {
        namespace.put(INTERFACE_NAME, interfaceName);
    }

    // ---- OBJECT

    public static String  HELP_ID  = "f1_ejbdc_ifacechooser_html";       

    // Inset instances
    private Insets       _insets0;
    /**
     * Assigned by initFields: _insets0 pads only 5 above and below, while _insets5 pads 5 on every
     * side.
     */
    private Insets       _insets5;

    // UI COMPONENTS
    private JWrappedLabel      _descriptionLabel;

    /**
     * Each side has a radio, a read-only field and a combo, of which onEntry shows only the field
     * or the combo, plus an explanatory label.
     */
    private JRadioButton _localRadio;
    private JTextField   _localIfaceField;
    private JWrappedLabel      _localComments;
    private JComboBox    _localIfacesCombo;

    private JRadioButton _remoteRadio;
    private JTextField   _remoteIfaceField;
    private JWrappedLabel      _remoteComments;
    private JComboBox    _remoteIfacesCombo;
}
