/*
 * Supplies the English key/value text for a TopLink data control wizard and its creation pane:
 * window titles, page headers, descriptions, field labels, buttons, a warning dialog and progress
 * messages. The constructor fills the contents array by calling initContents. The inherited
 * ListResourceBundle lookup reads that array through getContents the first time a key is requested
 * and builds its own key map from it. Callers look strings up by key, so the keys here must stay
 * in step with those of the Japanese bundle in the same package, which carries the same key set
 * and is picked for a Japanese locale.
 */
package oracle.adfdtinternal.model.adapter.toplink;

import java.util.ListResourceBundle;

/**
 *  Resource elements for the ADFUI and TopLink data control creation 
 *  for the TopLink elements of ADFDT
 */
public final class ADFUIResourceBundle extends ListResourceBundle {
    /**
     * Builds the table as rows of exactly two elements, a String key and then its String value;
     * ListResourceBundle expects both to be non-null. Adding a key here without adding it to the
     * Japanese bundle makes a Japanese lookup fall back to this English text through the
     * ResourceBundle parent chain.
     */
    private void initContents() {
        // Values written with + across several lines are joined at compile time into one string;
        // for example, the long label is three sentences in a single value. The welcome
        // description contains {0} twice, so if the caller formats it with
        // java.text.MessageFormat, one argument fills both places. In labels an ampersand sits
        // before one character, as in "&Session:", and the Japanese bundle repeats that same
        // character in parentheses, so a changed letter here needs the matching change there.
        contents = new Object[][] {                
            /* data control creation wizard */
            
            {"DATA_CONTROL_WIZARD_NAME",
             "TopLink Data Control"},
            {"DATA_CONTROL_WIZARD_LONG_LABEL",
             "Creates a new TopLink data control from a sessions.xml or TL Map.  " +
             "This data control can be used to bind TopLink mapped java objects and transactional behavior in ADF.  " +
             "You must have a TopLink Map and/or sessions.xml in the selected Project to create a TopLink data control."},
            
            {"DATA_CONTROL_WIZARD.title",
             "Create TopLink Data Control"},
            {"DATA_CONTROL_WIZARD_WELCOME.title",
             "Welcome"},
            {"DATA_CONTROL_WIZARD_WELCOME_HEADER.title",
             "Welcome to the Create TopLink Data Control Wizard"},
            {"DATA_CONTROL_WIZARD_WELCOME.description",
             "This wizard creates a new TopLink data control from a sessions.xml or TL Map. {0}{0} " +
             "This data control can be used to bind TopLink mapped java objects and transactional behavior in ADF.  " +
            "Using a Server Session defined in the sessions.xml is the recommended approach for creating a data control since the TopLink, " +
            "ADF runtime will makes use of the Client/Server architecture."},
            {"DATA_CONTROL_WIZARD_INFORMATION.title",
             "Information"},
            
            {"DATA_CONTROL_WIZARD_FINISH.title",
             "Summary"},
            {"DATA_CONTROL_WIZARD_FINISH_HEADER.title",
             "You have completed the TopLink Data Control Wizard."},
            {"DATA_CONTROL_WIZARD_FINISH.description",
             "Click Finish to create the TopLink Data Control."},
            
            
            
            // deployment resource chooser
            {"deploymentResource.title",
             "Deployment Resource"},
            {"deploymentResource.description.title",
             "Select Deployment Resource"},
            {"deploymentResource.description",
             "Please choose a session to generate TopLink Data Controls."},
    
            {"sessionChooser",
             "&Session:"},
            
            {"PANE_DESCRIPTION",
             "Please select the Session or TopLink Map to derive mapped class and deployment resource information from:"},
            {"SESSIONS_CHOOSER",
             "Sessions &Configuration:"},
            {"SESSION_RADIOBUTTON",
             "&TopLink Sessions Configuration"},            
            {"SESSION_NAME_CHOOSER",
             "Session &Name:"},  
            {"TOPLINK_MAP_RADIOBUTTON",
             "Top&Link Map"},
            {"TOPLINK_MAP_NAME_CHOOSER",
             "TopLink &Map:"},
            {"DATA_CONTROL_NAME_FIELD",
             "&Data Control Name:"},
            {"NEW",
             "New"},
            {"LIST",
             "List"},
            
            {"TL_MAP_WARNING_DIALOG_TITLE",
             "Warning"},
            {"TL_MAP_WARNING_DIALOG_MESSAGE",
             "In order to use TopLink's Client/Server architecture (three-tier) with the created data control, you must " +
             "select a sessions.xml containing a Server Session for this TopLink Map.  If you continue without specifying " +
             "or creating a sessions.xml, this data control will not have the benefit of a Server Session shared across the given application (recommended TopLink architecture for three-tier applications)."},
            {"TL_MAP_WARNING_DIALOG_DO_NOT_SHOW_AGAIN",
             "&Do Not Show Again"},
            
            {"DATA_CONTROL_CREATION_WIZARD",
             "TopLink Data Control"},
            
            /* UI specific i18n elements below */
            {"DATA_CONTROL_CREATION_WIZARD_TITLE",
             "TopLink Data Control"},
            {"DATA_CONTROL_CREATION_WIZARD_DESCRIPTION",
             "Creates a new TopLink data control from a sessions.xml or TopLink Map. " +
             "This data control can be used to bind TopLink mapped java objects and transactional behavior in ADF. " + 
             "You must have a TopLink Map and/or sessions.xml in the selected Project to create a TopLink data control."},
            {"DATA_CONTROL_CREATION_WIZARD_DESCRIPTION_TITLE",
             "Create New TopLink Data Control"},
            
            {"DATA_CONTROL_CREATION_PANE_DATA_CONTROL_LABEL",
             "Data Co&ntrol:"},
            {"DATA_CONTROL_CREATION_PANE_NEW_BUTTON",
             "N&ew..."},
            {"DATA_CONTROL_CREATION_PANE_TOPLINK_SESSIONS_RADIOBUTTON",
             "To&pLink Sessions Configuration"},
            {"DATA_CONTROL_CREATION_PANE_TOPLINK_MAP_RADIOBUTTON",
             "&TopLink Map"},
            {"DATA_CONTROL_CREATION_PANE_SESSIONS_LABEL",
             "Sessions Con&figuration:"},
            {"DATA_CONTROL_CREATION_PANE_NEW_SESSIONS_BUTTON",
             "Ne&w..."},
            {"DATA_CONTROL_CREATION_PANE_SESSION_LABEL",
             "&Session:"},
            {"DATA_CONTROL_CREATION_PANE_TOPLINK_MAP_LABEL",
             "TopLink &Map:"},
            {"DATA_CONTROL_CREATION_PANE_AVAILABLE_CLASSES_LABEL",
             "A&vailable Mapped Classes:"},
            {"DATA_CONTROL_CREATION_PANE_SELECTED_CLASSES_LABEL",
             "Selected M&apped Classes:"},
            
            {"DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_TITLE",
             "New"},
            {"DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_DESCRIPTION",
             "Enter the name of the new data control."},
            {"DATA_CONTROL_CREATION_PANE_CREATE_DATA_CONTROL_DESCRIPTION_TITLE",
             "New Data Control"},
            
            {"DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS",
             "TopLink Sessions Creation - Progress"},
            {"DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS_START",
             "Creating TopLink Sessions..."},
            {"DATA_CONTROL_CREATION_PANE_CREATE_TOPLINK_SESSIONS_PROGRESS_FINISH",
             "TopLink Sessions creation is complete."}             
        };
    }
    /**
     * The accessor method required by ResourceBundle
     * @return Array of key-value pairs
     */
    public Object[][] getContents() {
        // Returns the same array the constructor filled, not a copy. The base class calls this on
        // the first lookup, so contents must already be set, and the constructor ensures that by
        // calling initContents.
        return contents;
    }
    
    /**
     * The key value pairs for the requested locale
     */
    private Object[][] contents;

    
    /**
     * The class constructor
     */
    public ADFUIResourceBundle() {
        // Must run in the constructor because the contents field has no initializer; without this
        // call getContents would return null and the first key lookup would fail.
        initContents();
    }
}
