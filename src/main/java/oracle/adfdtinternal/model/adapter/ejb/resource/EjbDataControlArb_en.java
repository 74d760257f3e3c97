/*
 * Supplies the English strings for the EJB data control wizard, its gallery entry, the EJB browser
 * and the Local/Remote interface chooser as an array resource bundle. Each public int constant is
 * the position of its text in the contents array, and getContents hands that array to the
 * ArrayResourceBundle base, so callers look strings up by constant rather than by key. Adding a
 * string means appending it to the array and declaring a constant with the next index. Inserting
 * one in the middle would shift every later index and break existing lookups.
 */
package oracle.adfdtinternal.model.adapter.ejb.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EjbDataControlArb_en extends ArrayResourceBundle {
    /**
     * Indexes 0 and 1 pair a message body with the title of the dialog that shows it; the body
     * begins with a newline.
     */
    public static final int EMBEDDED_OC4J_CLIENT_MSG = 0;
    public static final int EMBEDDED_OC4J_CLIENT_MSG_TITLE = 1;
    public static final int EJB_IFACE_CHOOSER_TITLE = 2;
    public static final int EJB_IFACE_CHOOSER_DESC = 3;
    /**
     * Entries 4 and 5 are explanatory text for the interface chooser, while 6 and 7 are the labels
     * of its two choices.
     */
    public static final int EJB_IFACE_CHOOSER_LOCAL_MSG = 4;
    public static final int EJB_IFACE_CHOOSER_REMOTE_MSG = 5;
    public static final int EJB_IFACE_CHOOSER_LOCAL_LABEL = 6;
    public static final int EJB_IFACE_CHOOSER_REMOTE_LABEL = 7;
    public static final int EJB_BROWSER_EJB21_ROOT = 8;
    public static final int EJB_BROWSER_EJB21_NO_EJBS = 9;
    public static final int EJB_BROWSER_PROJ_CONTENT_SET = 10;
    /**
     * The text holds a {0} placeholder, so it must be formatted with an argument before display.
     */
    public static final int EJB_BROWSER_LIBRARY_ENTRY = 11;
    public static final int EJB_BROWSER_TITLE = 12;
    public static final int EJB_DC_WIZ_CHOOSE_EJB = 13;
    public static final int EJB_DC_WIZ_CHOOSE_EJB_BUS_IFACE = 14;
    public static final int EJB_DC_WIZ_FINISH = 15;
    public static final int EJB_DC_WIZ_TITLE = 16;
    public static final int EJB_DC_WIZ_WELCOME_TEXT = 17;
    public static final int EJB_DC_WIZ_DESCRIPTION_TEXT = 18;
    public static final int EJB_DC_WIZ_HEADER_SUMMARY = 19;

    // EJB data control gallery title and labels
    public static final int EJB_DC_GALLERY_WIZ_TITLE = 20;
    /**
     * Entries 20 to 22 are the gallery title plus a short and a long label for the EJB 2.1
     * variant.
     */
    public static final int EJB_DC_GALLERY_WIZ_EJB21_SHORT_LABEL = 21;
    public static final int EJB_DC_GALLERY_WIZ_EJB21_LONG_LABEL = 22;

    /**
     * Returns the shared static array itself, not a copy, so any write into it changes the text
     * for every user of the bundle.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The order of entries must match the constants above; the numbered markers record each
     * intended index, and the trailing comma after the last entry is legal Java.
     */
    private static final Object[] contents =
        {
            /*   0 */
            "\n" +
            "*** NOTE *** The \"Embedded OC4J Client\" has been added to the client project.  This library provides a \"jndi.properties\" file that allows EJBs to be resolved in the embedded OC4J server.  To resolve EJBs running in a remote application server, remove this \"Embedded OC4J Client\" library from the project and add a custom \"jndi.properties\" file to the client project instead.",
            /*   1 */
            "Client Project Libraries Added",
            /*   2 */
            "Choose EJB Interface",
            /*   3 */
            "Please select the interface to use with this EJB data control:",
            /*   4 */
            "A Local interface is recommended for use with web clients, such as JSF and JSP",
            /*   5 */
            "A Remote interface must be used with Java clients, such as ADF Swing (JClient)",
            /*   6 */
            "&Local",
            /*   7 */
            "&Remote",
            /*   8 */
            "EJB 2.1 Session Beans found on the project SOURCEPATH and CLASSPATH",
            /*   9 */
            "No EJB 2.1 Session Beans were found on the project SOURCEPATH or CLASSPATH",
            /*  10 */
            "Project Content Set",
            /*  11 */
            "Library:  {0}",
            /*  12 */
            "Browse Enterprise JavaBeans",
            /*  13 */
            "Choose EJB",
            /*  14 */
            "Choose Session EJB Business Interface",
            /*  15 */
            "Finish EJB Data Control Wizard",
            /*  16 */
            "Create EJB Data Control",
            /*  17 */
            "Welcome to the EJB Data Control Wizard",
            /*  18 */
            "This wizard creates a new EJB data control that binds to a Session bean.  Currently EJB 1.1, 2.0, and 2.1 Session beans are supported.\n\nSession beans are found by searching within META-INF/ejb-jar.xml files found in the project's CLASSPATH and SOURCEPATH.  These paths are constructed from the project's content set, JDeveloper libraries used by the project, and by traversing project dependencies.\n\nOnce you have selected a Session bean, you will be asked to choose whether the EJB data control should lookup the Session bean through its Local or Remote interface.",
            /*  19 */
            "TBD",

            // EJB data control gallery title and labels
            /*  20 */
            "EJB Data Control",
            /*  21 */
            "EJB Data Control (EJB 2.1)",
            /*  22 */
            "Creates a new EJB data control that binds to a Session bean.",
        };
}
