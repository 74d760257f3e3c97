/*
 * Holds the display text and image paths for a wizard that creates a URL service data control,
 * stored as one ordered array and read back by integer index. Each public int constant names a
 * position in that array. The static getters pass such an index to the bundle that BundleLoader
 * loads once, when the class is initialized, under this class's name and class loader. Callers
 * pass a constant to getString, getIcon or another getter instead of touching the array. The order
 * of the array entries and the constant values must therefore match one for one.
 */
package oracle.adfdtinternal.model.adapter.url.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Declared final, so the index layout below cannot be extended by a subclass. The table it
 * supplies is the contents array, and every public lookup is static, so callers never need an
 * instance.
 */
public final class URLDtRes extends ArrayResourceBundle
{
  /**
   * Loaded once during class initialization and shared by all static getters. The result of
   * BundleLoader.getBundle is cast to ArrayResourceBundle, so a bundle of any other type found
   * under this name would throw ClassCastException and make class initialization fail.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(URLDtRes.class.getName(), URLDtRes.class.getClassLoader());

  /**
   * Index constants run from 0 to 141 without gaps, one per entry of contents, in the same order.
   * For example, WIZARD_ICON is 0 and selects "images/URLConn.gif", and WIZARD_TITLE is 1 and
   * selects "Create URL Service Data Control ". Inserting or removing an entry in contents shifts
   * every later index, so all constants after it must be renumbered together.
   */
  public static final int WIZARD_ICON = 0;
  public static final int WIZARD_TITLE = 1;
  public static final int WELCOME_LABEL = 2;
  public static final int WELCOME_TITLE = 3;
  public static final int WELCOME_DESCRIPTION = 4;
  public static final int DATATYPE_LABEL = 5;
  public static final int DATATYPE_CSV = 6;
  public static final int DATATYPE_XML = 7;
  public static final int DATACONTROL_NAME = 8;
  public static final int SOURCE_LABEL = 9;
  public static final int CONNECTION_LABEL = 10;
  public static final int CONNECTION_NEW = 11;
  public static final int CONNECTION_QUERY = 12;
  public static final int SOURCE_DESC = 13;
  public static final int SOURCE_DESC_FILENEW = 14;
  public static final int DATASOURCE_TYPE = 15;
  public static final int DATACONTROL_NAME_DESC = 16;
  public static final int DATASOURCE_TYPE_DESC = 17;
  public static final int INVALID_NAME = 18;
  public static final int DCNAME_MESSAGE = 19;
  public static final int DUPLICATE_NAME = 20;
  public static final int INVALID_SOURCEURL = 21;
  public static final int SOURCEURL_MESSAGE = 22;
  public static final int HTTP_AUTH = 23;
  public static final int DATATYPE_AUTHBN = 24;
  public static final int INVALID_XML = 25;
  public static final int INVALID_XML_TITLE = 26;
  public static final int DATASOURCE_LABEL = 27;
  public static final int LABEL_USERNAME = 28;
  public static final int LABEL_URL = 29;
  public static final int URLCONNECTION_LABEL = 30;
  public static final int URLCONNECTION_ENDPOINT = 31;
  public static final int URLCONNECTION_USERNAME = 32;
  public static final int URLCONNECTION_PASSWORD = 33;
  public static final int URLCONNECTION_REALM = 34;
  /**
   * The three choices None, Basic and Digest sit at 36 to 38, directly after this label at 35.
   */
  public static final int AUTH_TYPE = 35;
  public static final int AUTH_TYPE_NONE = 36;
  public static final int AUTH_TYPE_BASIC = 37;
  public static final int AUTH_TYPE_DIGEST = 38;
  public static final int URLCONNECTION_DESC = 39;
  public static final int URLCONNECTION_QUERYHINT = 40;
  public static final int URLCONNECTION_NEW = 41;
  public static final int INVALID_CONNECTION_NAME = 42;
  public static final int CONNECTION_NAME_MESSAGE = 43;
  public static final int INVALID_CONNECTION_ENDPOINT = 44;
  public static final int CONNECTION_ENDPOINT_MESSAGE = 45;
  public static final int INVALID_CONNECTION = 46;
  public static final int CONNECTION_INVALID_MESSAGE = 47;
  public static final int CONNECTION_EXIST = 48;
  public static final int CONNECTION_EXIST_MESSAGE = 49;
  public static final int FAILED_SOURCE_MESSAGE = 50;
  public static final int BAD_CONNECTION = 51;
  public static final int BAD_CONNECTION_TITLE = 52;
  public static final int AUTHENTICATION_REQUIRED = 53;
  public static final int SOURCE_NOT_FOUND = 54;
  public static final int BAD_REQUEST = 55;
  public static final int SERVICE_UNAVAILABLE = 56;
  public static final int PARAMETER_LABEL = 57;
  public static final int PARAMETER_VALUE_LABEL = 58;
  public static final int PARAMETER_DESC = 59;
  public static final int PARAMETER_VALUE_MESSAGE_TITLE = 60;
  public static final int PARAMETER_VALUE_MESSAGE = 61;
  public static final int PARAMETER_TIP = 62;
  /**
   * Operator labels for the filter conditions occupy 78 to 87, one constant per text; for example,
   * CSV_FILTER_NOTCONTAINS at 79 selects "Does Not Contain".
   */
  public static final int CSV_ISFIRSTROWASCOLUMNS = 63;
  public static final int CSV_DELIMITERS = 64;
  public static final int CSV_TEXTQUALIFER = 65;
  public static final int CSV_ENCODING = 66;
  public static final int CSV_SOURCE_DESC = 67;
  public static final int CSV_ENCODING_DESC = 68;
  public static final int CSV_REMOVEBN_LABEL = 69;
  public static final int CSV_ADDBN_LABEL = 70;
  public static final int CSV_FILTER_LABEL = 71;
  public static final int CSV_FILTER_MATCHALL = 72;
  public static final int CSV_FILTER_MATCHANY = 73;
  public static final int CSV_FILTER_CONDITIONS = 74;
  public static final int CSV_FILTER_FIELD = 75;
  public static final int CSV_FILTER_CONDITION = 76;
  public static final int CSV_FILTER_VALUE = 77;
  public static final int CSV_FILTER_CONTAINS = 78;
  public static final int CSV_FILTER_NOTCONTAINS = 79;
  public static final int CSV_FILTER_STARTSWITH = 80;
  public static final int CSV_FILTER_ENDSWITH = 81;
  public static final int CSV_FILTER_LESSTHAN = 82;
  public static final int CSV_FILTER_GREATERTHAN = 83;
  public static final int CSV_FILTER_LESSTHANEQUALS = 84;
  public static final int CSV_FILTER_GREATERTHANEQUALS = 85;
  public static final int CSV_FILTER_EQUALS = 86;
  public static final int CSV_FILTER_NOTEQUALS = 87;
  public static final int CSV_FILTER_DESC = 88;
  public static final int CSV_FILTER_CRITERIA = 89;
  public static final int CSV_FILTER_TIP = 90;
  public static final int CSV_DEFINE_FILTERING = 91;
  public static final int CSV_FILTER_TITLE = 92;
  public static final int CSV_FILTER_TABLE_FIELDS = 93;
  public static final int CSV_FILTER_TABLE_CONDS = 94;
  public static final int CSV_FILTER_TABLE_VALUES = 95;
  public static final int CSV_FILTER_TABLE_FORMATS = 96;
  public static final int EDIT_CONNECTION = 97;
  public static final int EDIT_CONNECTION_TITLE = 98;
  public static final int EDIT_CONNECTION_DESC = 99;
  public static final int EDIT_CONNECTION_ENDPOINT = 100;
  public static final int ENDPOINT_CHANGED = 101;
  public static final int EDIT_URL_ATTRIBUTE = 102;
  public static final int URL_ATTRIBUTE_CHANGED = 103;
  public static final int CSV_ORDER_LABEL = 104;
  public static final int CSV_ORDER_ORDERS = 105;
  public static final int CSV_ORDER_FIELD = 106;
  public static final int CSV_ORDER_ORDERBY = 107;
  public static final int CSV_ORDER_ASCENDING = 108;
  public static final int CSV_ORDER_DESCENDING = 109;
  public static final int CSV_ORDER_DESC = 110;
  public static final int CSV_ORDER_CRITERIA = 111;
  public static final int XML_XSL_LABEL = 112;
  public static final int XML_XSD_LABEL = 113;
  public static final int XML_XSL_DESC = 114;
  public static final int XML_XSD_DESC = 115;
  public static final int REQUIRED_SCHEMA = 116;
  public static final int REQUIRED_SCHEMA_MESSAGE = 117;
  public static final int INVALID_SCHEMA = 118;
  public static final int INVALID_SCHEMA_MESSAGE = 119;
  public static final int XSD_NOT_REACHED = 120;
  public static final int XML_ISVALIDATE = 121;
  public static final int SCHEMA_NOT_TO_CHANGE = 122;
  public static final int SCHEMA_NOT_TO_CHANGE_MESSAGE = 123;
  public static final int FINISH_LABEL = 124;
  public static final int FINISH_TITLE = 125;
  public static final int FINISH_INFO_LABEL = 126;
  public static final int FINISH_CONCLUSION = 127;
  public static final int FINISH_TESTURL = 128;
  public static final int FINISH_TESTSTATUS = 129;
  public static final int URL_TESTSUCESS = 130;
  public static final int URL_TESTERROR = 131;
  public static final int FINISH_DATA_CONTROL_NAME = 132;
  public static final int FINISH_URL_CONNECTION = 133;
  public static final int FINISH_DATA_FORMAT = 134;
  public static final int URL_DATACONTROL = 135;
  public static final int URL_DATACONTROL_DESC = 136;
  public static final int XML_ISVALIDATE_NOTE = 137;
  /**
   * Indices 138 to 140, like index 0, hold image file paths rather than display text. For example,
   * URLDC_FILTERING_ICON at 139 selects "images/urldcFiltering.png".
   */
  public static final int URLDC_NEW_GALLERY_ICON = 138;
  public static final int URLDC_FILTERING_ICON = 139;
  public static final int URLDC_CONNECTION_ICON = 140;
  /**
   * Highest valid index; contents holds 142 entries, numbered 0 to 141.
   */
  public static final int ROOT_ELEMENT_LABEL = 141;

  /**
   * Returns the shared bundle held in resources, the same object on every call, rather than a new
   * URLDtRes.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Looks the index up in the loaded bundle through getStringImpl rather than reading contents
   * directly. With this class's table, getString(DATATYPE_XML) passes 7 and yields "XML", and
   * getString(WIZARD_TITLE) yields a title that keeps its trailing space.
   */
  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }

  /**
   * Delegates to getCharImpl on the loaded bundle; every entry in this class's contents is a
   * String, none a Character.
   */
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  /**
   * Delegates to getIntegerImpl on the loaded bundle and returns a boxed Integer; as with getChar,
   * the table here stores only strings.
   */
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }

  /**
   * Entry order is the index layout: position n is what the constant with value n returns.
   * Adjacent literals joined with + form a single entry, so the long welcome text at index 4
   * counts as one element, as do the two-part texts at 136 and 137. The blank lines between the
   * last entries add no elements. Repeated texts such as "&Source:" at 9 and 12, or "Properties"
   * at 67 and 114, stay separate positions.
   */
  private static final Object[] contents = { "images/URLConn.gif", "Create URL Service Data Control ", "Welcome", "Welcome to the Create URL Service Data Control Wizard.", "\nThis wizard will help you create a data control from the URL-based data " + "source.\n\nCreate a URL service data control when your application will " + "display a data stream specified by a URL. The URL service data control " + "allows you to work with Oracle ADF to bind the application to a URL " + "data source.\n\nThe wizard will prompt you for the following:" + "\n- The URL of the data source \n- Authentication credentials, as " + "required by the endpoint URL \n- The format of the URL's data stream " + "\n\nClick Next to continue.", "Data Format", "Spread Sheet Data - Delimiter Separated Value", "XML", "Na&me:", "&Source:", "&Connection:", "Ne&w...", "&Source:", "Specify the query (if any) for the connection.", "Specify the source URL path (if any) or connection that provides data to " + "this data control.", "Da&ta Format:", "Specify a unique name for the data control.", "Select the data format of the data source and specify the properties.", "Invalid Data control Name. Data control name should be in accordance " + "with Java variable name.", "Enter a valid name for data control.", "The name already exists. Please specify a different name.", "Invalid source URL.", "Enter a valid source URL for data control.", "HTTP Authentication", "Authentication", "XML file is invalid for specified XSD schema.", "Invalid XML.", "Data Source", "User Name:", "URL Endpoint:", "Connection", "URL &Endpoint:", "&Username:", "&Password:", "&Realm:", "Authentication &Type:", "None", "Basic", "Digest", "Provide the HTTP authentication details for the endpoint URL.", "Enter source part to append to the URL endpoint, for example: /data/" + "myfile.xml or ?symbol=ORCL", "Create New Connection" , "Invalid connection name. Please adhere to Java variable naming " + "conventions.", "Enter a valid name for the connection.", "Invalid connection endpoint.", "Enter a valid endpoint for the connection.", "Connection is invalid.", "Failed to access the data source.", "Connection already exists. Please provide a different connection name.", "Connection existed.", "Specified source is not available.", "Failed to find specified connection.", "Connection is not found.", "Authentication is required.", "The source is not found.", "The request is not valid.", "The service is not available.", "Parameters", "Values", "Provide parameter value to test whether the URL and source are valid.", "Provide parameter values.", "Default parameter were not provided.", "Hint: You can use the format ##ParamName## to pass data from the page " + "into the URL. For example: ?symbol=##ParamName##", "&Get Column Names from First Row", "&Data Delimiter:", "Text &Qualifier:", "&Encoding:", "Properties", "Specify the encoding for the data source.", "&Remove", "&Add", "Data Filter", "Match Al&l", "Match An&y", "Conditions:", "&Field:", "&Condition:", "&Value:", "Contains", "Does Not Contain", "Starts with", "Ends with", "Less than", "Greater than", "Less than equals", "Greater than equals", "Equals", "Does Not Equal", "Define how the data returned from the data source is filtered.", "Define more criteria:", "Click for combobox", "Define &Filtering ...", "Filtering", "Fields:", "Conditions:", "Values:", "Format:", "Edit &Connection ...", "Connection", "Provide the HTTP authentication details for the endpoint URL.", "The endpoint has changed or the structure has changed. This may affect " + "the existing application.", "Endpoint changed. ", "The attribute has changed or the structure has changed. This may affect " + "the existing application.", "Attribute changed.", "Data Order", "Orders:", "Field:", "Order by:", "Ascending", "Descending", "Define how the data returned from the data source is ordered.", "Define more criteria:", "XS&L URL:", "XS&D URL:", "Properties", "You can optionally specify the XML schema to describe the data.", "Schema is required for 10.1.3. Please provide it.", "Schema is required.", "The schema XSD is not valid.", "Invalid Schema.", "The schema XSD is not reachable.", "&Validate the XML stream against the supplied XSD", "The schema is not allowed to change after the data control creation.", "Schema changed.", "Finish", "You have completed the URL Service Data Control Wizard.", "Click Finish to create a URL service data control with the following " + "options you selected.", "When you click Finish, the URL Service Data Control will be created.", "&Test URL Connection", "URL Test:", "URL successful.", "Received Error:", "Data Control Name:", "URL Connection:", "Data Format:", "URL Service Data Control",
      "Creates a new data control from URL. The data could be from a " +
      "spreadsheet file or a XML file.",

      "Note: If validation is enabled, JDeveloper will validate the XML stream as soon " +
      "as you press Next or Finish in this wizard. For a large XML stream, expect some " +
      "delay before the wizard completes.",
      "images/urldc.png", "images/urldcFiltering.png", "images/urldcConnection.png", "Root &Element:" };

  /**
   * Supplies the table to the inherited ArrayResourceBundle lookup. It returns the static array
   * itself, not a copy, so a change made to the returned array is seen by every later lookup that
   * reads it.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Passes the index to getIconImpl of the loaded bundle. The entries holding image paths are 0
   * and 138 to 140; for example, URLDC_CONNECTION_ICON at 140 selects
   * "images/urldcConnection.png".
   */
  public static Icon getIcon(int id)
  {
    return resources.getIconImpl(id);
  }

  /**
   * Same lookup as getIcon but through getImageImpl, returning an AWT Image instead of a Swing
   * Icon for the same path entry; for example, WIZARD_ICON selects "images/URLConn.gif".
   */
  public static Image getImage(int id)
  {
    return resources.getImageImpl(id);
  }
}
