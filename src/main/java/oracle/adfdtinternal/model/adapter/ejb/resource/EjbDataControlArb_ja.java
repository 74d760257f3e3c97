/*
 * Serves a fixed table of localized strings addressed by integer ids. Each constant gives one
 * string's position in the contents array, which an instance hands out through getContents. The
 * static helpers never read that array directly. They delegate to one shared bundle, fetched once
 * during class initialization from BundleLoader under the name and class loader of
 * EjbDataControlArb. Callers pass one of the constants to getString or format and get text from
 * whichever bundle that loader supplied.
 */
package oracle.adfdtinternal.model.adapter.ejb.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Lookups are positional rather than keyed: an id is an array index into contents, so the class
 * keeps no map of names to strings.
 */
public final class EjbDataControlArb_ja extends ArrayResourceBundle
{
  /**
   * Default constructor.
   */
  public EjbDataControlArb_ja()
  {
  }

  /**
   * Each constant must equal the index of its string in contents. The 21 constants run from 0
   * through 20, and contents holds 21 entries. Inserting or removing a string without renumbering
   * every later constant would shift each later lookup onto the wrong text.
   */
  public static final int EMBEDDED_OC4J_CLIENT_MSG = 0;
  public static final int EMBEDDED_OC4J_CLIENT_MSG_TITLE = 1;
  public static final int EJB_IFACE_CHOOSER_TITLE = 2;
  public static final int EJB_IFACE_CHOOSER_DESC = 3;
  public static final int EJB_IFACE_CHOOSER_LOCAL_MSG = 4;
  public static final int EJB_IFACE_CHOOSER_REMOTE_MSG = 5;
  public static final int EJB_IFACE_CHOOSER_LOCAL_LABEL = 6;
  public static final int EJB_IFACE_CHOOSER_REMOTE_LABEL = 7;
  public static final int EJB_BROWSER_EJB21_ROOT = 8;
  public static final int EJB_BROWSER_EJB21_NO_EJBS = 9;
  public static final int EJB_BROWSER_PROJ_CONTENT_SET = 10;
  public static final int EJB_BROWSER_LIBRARY_ENTRY = 11;
  public static final int EJB_BROWSER_TITLE = 12;
  public static final int EJB_DC_WIZ_CHOOSE_EJB = 13;
  public static final int EJB_DC_WIZ_CHOOSE_EJB_BUS_IFACE = 14;
  public static final int EJB_DC_WIZ_FINISH = 15;
  public static final int EJB_DC_WIZ_TITLE = 16;
  public static final int EJB_DC_WIZ_WELCOME_TEXT = 17;
  public static final int EJB_DC_WIZ_DESCRIPTION_TEXT = 18;
  public static final int EJB_DC_WIZ_HEADER_SUMMARY = 19;
  public static final int EJB_DC_GALLERY_WIZ_TITLE = 20;
  
  /**
   * Retrieve the single instance of this resource bundle.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle obtained from BundleLoader rather than a new instance of this class.
    // Every call yields the same object, because the field is final and is assigned only once.
    return resources;
  }

  /**
   * Convenience method for getting a localized message by its identifier.
   */
  public static String getString(int id)
  {
    // If BundleLoader yielded null during class initialization, this dereference, and the same one
    // in every other static helper, throws NullPointerException.
    return resources.getStringImpl(id);
  }

  /**
   * Convenience method for getting a localized character by its identifier.
   */
  public static char getChar(int id)
  {
    // Reads from the same positional table as getString. Every entry in contents here is a String
    // literal.
    return resources.getCharImpl(id);
  }
  
  /**
   * Convenience method for getting a localized integer by its identifier.
   */
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }
  
  /**
   * Here are the resources contained in this bundle.<p>
   */
  protected Object[] getContents()
  {
    // Returns the array itself rather than a copy. A caller that writes into it changes the text
    // that every later lookup on this instance sees.
    return contents;
  }

  /**
   * Formats the message with the given identifier using the supplied
   * arguments.
   */
  public static String format( int id, Object[] arguments)
  {
    // The entry at index 11 carries a {0} placeholder, so format(EJB_BROWSER_LIBRARY_ENTRY, x) is
    // the matching call for it, with x as the single argument.
    return resources.formatImpl( id, arguments);
  }

  /**
   * The one-, two- and three-argument overloads spare callers from building an Object array. Each
   * passes its arguments unchanged to the matching formatImpl overload on the shared bundle.
   */
  public static String format(int id, Object arg1)
  {
    return resources.formatImpl(id, arg1);
  }

  public static String format(int id, Object arg1, Object arg2)
  {
    return resources.formatImpl(id, arg1, arg2);
  }

  public static String format(int id, Object arg1, Object arg2, 
                              Object arg3)
  {
    return resources.formatImpl(id, arg1, arg2, arg3);
  }

  /**
   * The bundle is requested under the name and class loader of EjbDataControlArb, not this class.
   * If the loader returns anything other than an ArrayResourceBundle, the cast throws
   * ClassCastException during static initialization, and the first use of the class fails with
   * ExceptionInInitializerError. Static fields initialize in textual order, so this one is set
   * before contents; that order is harmless because the lookup does not touch contents.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(EjbDataControlArb.class.getName(), EjbDataControlArb.class.getClassLoader());

  /**
   * Entries between the BEGIN and END markers must stay in the same order as the constants above.
   * The entry at index 18 embeds its paragraph breaks as \n sequences inside a single literal, so
   * it still occupies one slot.
   */
  private static final Object[] contents = 
  {
    // BEGIN_TRANSLATABLES
        "\u57cb\u8fbc\u307fOC4J\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u304c\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u8ffd\u52a0\u3055\u308c\u307e\u3057\u305f\u3002\u3053\u306e\u30e9\u30a4\u30d6\u30e9\u30ea\u306f\u3001\u57cb\u8fbc\u307fOC4J\u30b5\u30fc\u30d0\u30fc\u3067EJB\u3092\u89e3\u6c7a\u3067\u304d\u308bjndi.properties\u30d5\u30a1\u30a4\u30eb\u3092\u63d0\u4f9b\u3057\u307e\u3059\u3002\u30ea\u30e2\u30fc\u30c8\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30b5\u30fc\u30d0\u30fc\u3067\u5b9f\u884c\u3055\u308c\u3066\u3044\u308bEJB\u3092\u89e3\u6c7a\u3059\u308b\u306b\u306f\u3001\u3053\u306e\u57cb\u8fbc\u307fOC4J\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u3092\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u304b\u3089\u524a\u9664\u3057\u3066\u3001\u304b\u308f\u308a\u306b\u30ab\u30b9\u30bf\u30e0jndi.properties\u30d5\u30a1\u30a4\u30eb\u3092\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306b\u8ffd\u52a0\u3057\u307e\u3059\u3002",
        "\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30fb\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea\u304c\u8ffd\u52a0\u3055\u308c\u307e\u3057\u305f",
        "EJB\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306e\u9078\u629e",
        "\u3053\u306eEJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3067\u4f7f\u7528\u3059\u308b\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044:",
        "JSF\u3084JSP\u306a\u3069\u306eWeb\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u3067\u4f7f\u7528\u3059\u308b\u5834\u5408\u306f\u30ed\u30fc\u30ab\u30eb\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3092\u304a\u85a6\u3081\u3057\u307e\u3059",
        "\u30ea\u30e2\u30fc\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306f\u3001ADF Swing (JClient)\u306a\u3069\u306eJava\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u3068\u4f7f\u7528\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059",
        "\u30ed\u30fc\u30ab\u30eb(&L)",
        "\u30ea\u30e2\u30fc\u30c8(&R)",
        "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8SOURCEPATH\u304a\u3088\u3073CLASSPATH\u306b\u3001EJB 1.1\u304a\u3088\u30732.x\u306e\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f",
        "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8SOURCEPATH\u307e\u305f\u306fCLASSPATH\u306b\u3001EJB 1.1\u307e\u305f\u306f2.x\u306e\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f",
        "\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u30fb\u30b3\u30f3\u30c6\u30f3\u30c4\u30fb\u30bb\u30c3\u30c8",
        "\u30e9\u30a4\u30d6\u30e9\u30ea: {0}",
        "Enterprise JavaBeans\u306e\u53c2\u7167",
        "EJB\u306e\u9078\u629e",
        "\u30bb\u30c3\u30b7\u30e7\u30f3EJB\u30d3\u30b8\u30cd\u30b9\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u306e\u9078\u629e",
        "EJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u306e\u7d42\u4e86",
        "EJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u4f5c\u6210",
        "EJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d",
        "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u306b\u30d0\u30a4\u30f3\u30c9\u3059\u308b\u65b0\u898fEJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002\u73fe\u5728\u3001EJB 1.1\u30012.0\u304a\u3088\u30732.1\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u3059\u3002\n\n\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306eCLASSPATH\u304a\u3088\u3073SOURCEPATH\u306b\u3042\u308bMETA-INF/ejb-jar.xml\u30d5\u30a1\u30a4\u30eb\u5185\u3092\u691c\u7d22\u3059\u308b\u3068\u898b\u3064\u304b\u308a\u307e\u3059\u3002\u3053\u308c\u3089\u306e\u30d1\u30b9\u306f\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u306e\u30b3\u30f3\u30c6\u30f3\u30c4\u30fb\u30bb\u30c3\u30c8\u3084\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u3067\u4f7f\u7528\u3055\u308c\u308bJDeveloper\u30e9\u30a4\u30d6\u30e9\u30ea\u304b\u3089\u69cb\u6210\u3055\u308c\u305f\u308a\u3001\u30d7\u30ed\u30b8\u30a7\u30af\u30c8\u4f9d\u5b58\u6027\u3092\u6a2a\u65ad\u3059\u308b\u3053\u3068\u306b\u3088\u308a\u69cb\u6210\u3055\u308c\u307e\u3059\u3002\n\n\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u3092\u9078\u629e\u3059\u308b\u3068\u3001EJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u304c\u30ed\u30fc\u30ab\u30eb\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u307e\u305f\u306f\u30ea\u30e2\u30fc\u30c8\u30fb\u30a4\u30f3\u30bf\u30d5\u30a7\u30fc\u30b9\u3092\u4ecb\u3057\u3066\u30bb\u30c3\u30b7\u30e7\u30f3Bean\u3092\u53c2\u7167\u3059\u308b\u5fc5\u8981\u304c\u3042\u308b\u304b\u3069\u3046\u304b\u3092\u9078\u629e\u3059\u308b\u3088\u3046\u8981\u6c42\u3055\u308c\u307e\u3059\u3002",
        "TBD",
        "EJB\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb"
    // END_TRANSLATABLES
  };
}
