/*
 * Holds the UI strings of the EJB data control wizard, the EJB browser and the interface chooser
 * as an ArrayResourceBundle looked up by int id. Each public int constant is an index into
 * contents, so the order of contents must match the constant values exactly. One bundle instance
 * is loaded through BundleLoader by this class's own name and class loader, and every static
 * accessor delegates to that instance.
 */
package oracle.adfdtinternal.model.adapter.ejb.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class EjbDataControlArb 
  extends ArrayResourceBundle
{
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Looks the id up in the shared bundle. With the contents below, EJB_IFACE_CHOOSER_TITLE,
     * which is 2, yields the third entry, "Choose EJB Interface".
     */
    public static String getString(final int id)
    {
        return resources.getStringImpl(id);
    }

    public static char getChar(final int id)
    {
        return resources.getCharImpl(id);
    }

    public static Integer getInteger(final int id)
    {
      return resources.getIntegerImpl(id);
    }

    /**
     * Supplies the array that the base class indexes by id; it is returned as is, not copied.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Substitutes the arguments into the message's placeholders, such as the {0} in
     * EJB_BROWSER_LIBRARY_ENTRY. The fixed-arity overloads below serve one to three arguments
     * without the caller building an array.
     */
    public static String format(final int id,
                                final Object[] arguments)
    {
        return resources.formatImpl(id, arguments);
    }

    public static String format(final int id,
                                final Object argument0)
    {
        return resources.formatImpl(id, argument0);
    }

    public static String format(final int id, 
                                final Object argument0, 
                                final Object argument1)
    {
        return resources.formatImpl(id, argument0, argument1);
    }

    public static String format(final int id, 
                                final Object argument0, 
                                final Object argument1, 
                                final Object argument2)
    {
        return resources.formatImpl(id, argument0, argument1, argument2);
    }

  /**
   * Ids run consecutively from 0 to 20. A new string needs the next id and its entry appended at
   * the same position in contents, since a gap or a reordering would make getString return a
   * neighbouring message.
   */
  public static final  int EMBEDDED_OC4J_CLIENT_MSG                   =   0;
  public static final  int EMBEDDED_OC4J_CLIENT_MSG_TITLE               =   1;
  public static final  int EJB_IFACE_CHOOSER_TITLE                      =   2;
  public static final  int EJB_IFACE_CHOOSER_DESC                       =   3;
  public static final  int EJB_IFACE_CHOOSER_LOCAL_MSG                  =   4;
  public static final  int EJB_IFACE_CHOOSER_REMOTE_MSG                 =   5;
  public static final  int EJB_IFACE_CHOOSER_LOCAL_LABEL                   =   6;
  public static final  int EJB_IFACE_CHOOSER_REMOTE_LABEL                  =   7;
  public static final  int EJB_BROWSER_EJB21_ROOT                       =   8;
  public static final  int EJB_BROWSER_EJB21_NO_EJBS                    =   9;
  public static final  int EJB_BROWSER_PROJ_CONTENT_SET                 =  10;
  public static final  int EJB_BROWSER_LIBRARY_ENTRY                    =  11;
  public static final  int EJB_BROWSER_TITLE                            =  12;
  public static final  int EJB_DC_WIZ_CHOOSE_EJB                        =  13;
  public static final  int EJB_DC_WIZ_CHOOSE_EJB_BUS_IFACE             =  14;
  public static final  int EJB_DC_WIZ_FINISH                            =  15;
  public static final  int EJB_DC_WIZ_TITLE                             =  16;
  public static final  int EJB_DC_WIZ_WELCOME_TEXT                      =  17;
  public static final  int EJB_DC_WIZ_DESCRIPTION_TEXT                  =  18;
  public static final  int EJB_DC_WIZ_HEADER_SUMMARY                    =  19;
  public static final  int EJB_DC_GALLERY_WIZ_TITLE                     =  20;

    /**
     * Initialized when the class loads; getInstance and every static accessor use this field.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)
        BundleLoader.getBundle(EjbDataControlArb.class.getName(), EjbDataControlArb.class.getClassLoader());

  /**
   * One entry per id, in id order, each preceded by a comment naming its constant. The entries are
   * plain strings, and some contain escaped quotes, a {0} placeholder or blank-line paragraph
   * breaks.
   */
  private static final Object[] contents =
  {
    // EMBEDDED_OC4J_CLIENT_MSG
    "The \"Embedded OC4J Client\" has been added to the client project.  This library provides a \"jndi.properties\" file that allows EJBs to be resolved in the embedded OC4J server.  To resolve EJBs running in a remote application server, remove this \"Embedded OC4J Client\" library from the project and add a custom \"jndi.properties\" file to the client project instead.",
    // EMBEDDED_OC4J_CLIENT_MSG_TITLE
    "Client Project Libraries Added",
    // EJB_IFACE_CHOOSER_TITLE
    "Choose EJB Interface",
    // EJB_IFACE_CHOOSER_DESC
    "Please select the interface to use with this EJB data control:",
    // EJB_IFACE_CHOOSER_LOCAL_MSG
    "A Local interface is recommended for use with web clients, such as JSF and JSP",
    // EJB_IFACE_CHOOSER_REMOTE_MSG
    "A Remote interface must be used with Java clients, such as ADF Swing (JClient)",
    // EJB_IFACE_CHOOSER_LOCAL_LABEL
    "&Local",
    // EJB_IFACE_CHOOSER_REMOTE_LABEL
    "&Remote",
    // EJB_BROWSER_EJB21_ROOT
    "EJB 1.1 and 2.x Session Beans found on the project SOURCEPATH and CLASSPATH",
    // EJB_BROWSER_EJB21_NO_EJBS
    "No EJB 1.1 or 2.x Session Beans were found on the project SOURCEPATH or CLASSPATH",
    // EJB_BROWSER_PROJ_CONTENT_SET
    "Project Content Set",
    // EJB_BROWSER_LIBRARY_ENTRY
    "Library:  {0}",
    // EJB_BROWSER_TITLE
    "Browse Enterprise JavaBeans",
    // EJB_DC_WIZ_CHOOSE_EJB
    "Choose EJB",
    // EJB_DC_WIZ_CHOOSE_EJB_BUS_IFACE
    "Choose Session EJB Business Interface",
    // EJB_DC_WIZ_FINISH
    "Finish EJB Data Control Wizard",
    // EJB_DC_WIZ_TITLE
    "Create EJB Data Control",
    // EJB_DC_WIZ_WELCOME_TEXT
    "Welcome to the EJB Data Control Wizard",
    // EJB_DC_WIZ_DESCRIPTION_TEXT
    "This wizard creates a new EJB data control that binds to a Session bean.  Currently EJB 1.1, 2.0, and 2.1 Session beans are supported.\n\nSession beans are found by searching within META-INF/ejb-jar.xml files found in the project's CLASSPATH and SOURCEPATH.  These paths are constructed from the project's content set, JDeveloper libraries used by the project, and by traversing project dependencies.\n\nOnce you have selected a Session bean, you will be asked to choose whether the EJB data control should lookup the Session bean through its Local or Remote interface.",
    // EJB_DC_WIZ_HEADER_SUMMARY
    "TBD",
    // EJB_DC_GALLERY_WIZ_TITLE
    "EJB Data Control"
  };
}
