/*
 * Holds the display text and image paths for a web service data control wizard and its security
 * wizard, and gives static lookups by integer index. Each public int constant is a position in one
 * Object array built in the static initializer. Class loading first fetches a bundle through
 * BundleLoader, then fills that array. Every static accessor forwards the index to that loaded
 * bundle's Impl methods rather than reading the array itself. The array order must therefore stay
 * in step with the constant values.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * A final ArrayResourceBundle subclass whose constants and static helpers let callers write
 * WSDataControlArb.getString(WSDataControlArb.WIZARD_TITLE) instead of working with a bundle
 * instance. With the array as listed, index 6 yields "Create Web Service Data Control".
 */
public final class WSDataControlArb extends ArrayResourceBundle {
  /**
   * Indexes 0 to 3 hold relative image paths (two .gif and two .png) rather than text, so they
   * suit getIcon and getImage. Passing one of them to getString would only yield the path string.
   */
  public static final int WIZARD_ICON = 0;
  public static final int SEC_WIZARD_ICON = 1;
  public static final int WSDC_NEW_GALLERY_ICON = 2;
  public static final int WSDC_SECURITY_ICON = 3;
  /**
   * Index 4 is the gallery description sentence and index 5 is the short name "Web Service Data
   * Control".
   */
  public static final int ADDIN_DESC_TEXT = 4;
  public static final int DATA_CONTROL_NAME = 5;
  public static final int WIZARD_TITLE = 6;
  /**
   * Index 7 is a multi-line description with embedded newlines and leading spaces, so whatever
   * shows it must keep line breaks for the list layout to appear.
   */
  public static final int WIZARD_WELCOME_DESC = 7;
  public static final int WELCOME_PAGE_TITLE = 8;
  public static final int WELCOME_PAGE_LABEL = 9;
  /**
   * Indexes 10 to 14 are the titles of the creation wizard's pages, in the array order Data
   * Source, Data Control Operations, Response Format, Endpoint Authentication and Finish. Index
   * 12's text ends with a trailing space.
   */
  public static final int WSDL_PAGE_TITLE = 10;
  public static final int OPERATIONS_PAGE_TITLE = 11;
  public static final int FORMAT_PAGE_TITLE = 12;
  public static final int SECURITY_PAGE_TITLE = 13;
  public static final int FINISH_PAGE_TITLE = 14;
  /**
   * Indexes 15 to 27 are labels for the URL field and the response format page. Most contain an
   * ampersand before one letter, as in "Fo&rmat:" at 19 or "X&SL URL:" at 23, which marks that
   * letter inside the label text.
   */
  public static final int URL_LABEL = 15;
  /**
   * Index 16 reads "Format Detail" and index 17 reads "Format properties". The dialog title
   * constant therefore maps to the lower-case wording.
   */
  public static final int DATAFORMAT_TITLE = 16;
  public static final int DATAFORMAT_DLG_TITLE = 17;
  public static final int DATAFORMAT_DESC_LABEL = 18;
  public static final int DATAFORMAT_LABEL = 19;
  public static final int DATAFORMAT_PROPERTIESBN_LABEL = 20;
  public static final int DATAFORMAT_PROPERTIESCB_LABEL = 21;
  public static final int DETAILS_LABEL = 22;
  public static final int XSLURL_LABEL = 23;
  public static final int XSDURL_LABEL = 24;
  public static final int DELIMITER_LABEL = 25;
  public static final int QUALIFIER_LABEL = 26;
  public static final int ENCODING_LABEL = 27;
  /**
   * Indexes 28 to 41 cover naming the data control, browsing for a WSDL URL (UDDI and Browse
   * buttons at 31 and 32) and choosing a service and its operations.
   */
  public static final int DCNAME_DESC_LABEL = 28;
  public static final int NAME_LABEL = 29;
  public static final int BROWSE_DESC_LABEL = 30;
  public static final int UDDIBN_LABEL = 31;
  public static final int BROWSEBN_LABEL = 32;
  public static final int SERVICESBN_LABEL = 33;
  /**
   * Index 34, "WSDL URL:", has no ampersand, unlike its neighbouring labels.
   */
  public static final int WSDLURL_LABEL = 34;
  public static final int SELECT_WSDL_TITLE = 35;
  public static final int SELECT_WSDL_DESC = 36;
  public static final int SERVICE_DESC = 37;
  public static final int SERVICE_LABEL = 38;
  public static final int AVAILABLE_METHODS = 39;
  public static final int DCOPERATIONS_DESC = 40;
  public static final int DCOPERATIONS_LABEL = 41;
  /**
   * Indexes 42 to 54 serve the endpoint authentication page and the finish text. Index 42
   * ("Authentication") and index 56 hold the same word under separate constants.
   */
  public static final int AUTHENTICATION_TITLE = 42;
  public static final int SEC_DESC = 43;
  public static final int AVAILABLE_PORTS_LABEL = 44;
  public static final int ENDPOINT_URL_LABEL = 45;
  public static final int USERNAME = 46;
  public static final int PASSWORD = 47;
  public static final int APPLY_BN = 48;
  public static final int AUTH_TYPE = 49;
  /**
   * Indexes 50 and 51 are the two authentication type choices, "Basic" and "Digest", listed right
   * after the "&Type:" label at 49.
   */
  public static final int AUTH_TYPE_BASIC = 50;
  public static final int AUTH_TYPE_DIGEST = 51;
  public static final int FINISH_DESC = 52;
  public static final int SELECTED_PORTS = 53;
  public static final int SELECTED_OPERATIONS = 54;
  /**
   * Indexes 55 to 64 belong to the security wizard. Index 64 is a menu label ending in an
   * ellipsis. Index 61 is a multi-line welcome text laid out with newlines like index 7.
   */
  public static final int SEC_WIZ_TITLE = 55;
  public static final int WIZ_AUTH_PANEL_TITLE = 56;
  public static final int WIZ_KEYSTORE_PANEL_TITLE = 57;
  public static final int WIZ_SIG_PANEL_TITLE = 58;
  /**
   * Index 59 and index 62 both name message confidentiality but have different spellings, so the
   * two constants do not yield identical text.
   */
  public static final int WIZ_ENC_PANEL_TITLE = 59;
  public static final int SEC_WELCOME_PAGE_TITLE = 60;
  public static final int SEC_WIZ_WELCOME_DESC = 61;
  public static final int MESSAGE_CONFIDENTIALITY = 62;
  public static final int MESSAGE_INTEGRITY = 63;
  public static final int DC_SECURITY_MENU = 64;
  public static final int AUTH_PANEL_DESC = 65;
  /**
   * Index 66 is a one-sentence note that X509 tokens apply only at port level. It pairs with the
   * error at 149, which rejects X509 at operation level.
   */
  public static final int AUTH_PANEL_X509_DESC = 66;
  /**
   * Indexes 67 to 70 are the four token choices offered on the authentication panel: username,
   * X509, SAML and None.
   */
  public static final int USERNAME_AUTH = 67;
  public static final int X509_AUTH = 68;
  public static final int SAML_AUTH = 69;
  public static final int NONE_AUTH = 70;
  public static final int PASSWORD_TYPE = 71;
  public static final int CREATION_TIME_TOKEN = 72;
  public static final int NONCE_TOKEN = 73;
  /**
   * Indexes 74 and 75 are the upper-case password type values "PLAINTEXT" and "DIGEST" that follow
   * the "Password T&ype:" label at 71.
   */
  public static final int PW_PLAINTEXT = 74;
  public static final int PW_DIGEST = 75;
  public static final int SUBJECT_NAME = 76;
  public static final int ISSUER_NAME = 77;
  public static final int NAME_FORMAT = 78;
  public static final int CONFIRMATION_METHOD = 79;
  public static final int SAML_AUTHORITY_DESC = 80;
  public static final int ENDPOINT_ADDRESS = 81;
  public static final int REQUIRE_SIGNATURE = 82;
  /**
   * Indexes 83 to 85 are SAML confirmation method names and 86 to 89 are name format names, all
   * upper-case hyphenated words without ampersands.
   */
  public static final int SUBJ_CONF_SENDER_VOUCHES = 83;
  public static final int SUBJ_CONF_SENDER_VOUCHES_UNSIGNED = 84;
  public static final int SUBJ_CONF_HOLDER_OF_KEY = 85;
  public static final int NAME_FMT_UNSPECIFIED = 86;
  public static final int NAME_FMT_EMAIL = 87;
  public static final int NAME_FMT_X509_SUBJ_NAME = 88;
  public static final int NAME_FMT_WINDOWS_DOMAIN = 89;
  /**
   * Index 90 is a two-sentence hint with one embedded newline, telling the user that X509
   * authentication needs an encryption key configured on the keystore panel.
   */
  public static final int MESG_X509_HINT = 90;
  public static final int SIGN_PANEL_DESC = 91;
  public static final int SIGN_PANEL_TITLE = 92;
  public static final int SIGN_SOAP_REQUEST = 93;
  public static final int TIME_STAMP_LABEL = 94;
  public static final int CREATION_TIME_LABEL = 95;
  /**
   * Index 96 holds just "R", a one-character string that getChar or getMnemonic can read. It is
   * the underlined letter of the "&Creation Time..." label at 95 as written after its ampersand.
   */
  public static final int MNEMONIC_CREATION_TIME = 96;
  public static final int EXPIRATION_TIME = 97;
  /**
   * Index 98 is the "&Algorithm:" label, and indexes 101 to 104 are the signature algorithm names
   * listed for it.
   */
  public static final int ALOGRITHM = 98;
  public static final int VERIFY_TIMESTAMP = 99;
  public static final int VERIFY_SIGNATURE = 100;
  /**
   * Signature algorithm names, in array order RSA-SHA1, DSA-SHA1, HMAC-SHA1, RSA-MD5.
   */
  public static final int SIG_ALG_RSA_SHA1 = 101;
  public static final int SIG_ALG_DSA_SHA1 = 102;
  public static final int SIG_ALG_HMAC_SHA1 = 103;
  public static final int SIG_ALG_RSA_MD5 = 104;
  public static final int ENCRYPT_PANEL_TITLE = 105;
  public static final int ENCRYPT_PANEL_DESC = 106;
  public static final int ENCRYPT_SOAP_MESSAGE = 107;
  public static final int RECIPIENT_ENC_KEY = 108;
  public static final int DECRYPT_SOAP_MESSAGE = 109;
  /**
   * Indexes 110 to 112 are the encryption algorithm names 3DES, AES-128 and AES-256, placed after
   * the encrypt and decrypt labels at 107 to 109.
   */
  public static final int ENC_ALG_3DES = 110;
  public static final int ENC_ALG_AES_128 = 111;
  public static final int ENC_ALG_AES_256 = 112;
  public static final int KEYSTORE_PANEL_DESC = 113;
  /**
   * Indexes 113 to 124 are the keystore panel text: path, store password, store type, and alias
   * and password labels for the signature and encryption keys.
   */
  public static final int KEYSTORE_PATH = 114;
  public static final int STORE_PASSWORD = 115;
  public static final int KEYSTORE_TYPE = 116;
  public static final int SIGNATURE_KEY_ALIAS = 117;
  public static final int SIGNATURE_KEY_PASSWORD = 118;
  public static final int ENCRYPTION_KEY_ALIAS = 119;
  public static final int ENCRYPTION_KEY_PASSWORD = 120;
  /**
   * Indexes 121 and 122 hold the single characters "l" and "s" for getChar or getMnemonic. They
   * match the letters after the ampersand in "&Encryption Key Alias:" (aliaS? no, "Alias" gives l)
   * and "Store &Password"-style labels only by content, not by any link in code.
   */
  public static final int ALIAS_MNEMONIC = 121;
  public static final int PASSWORD_MNEMONIC = 122;
  public static final int KEYSTORE_PANEL_TITLE = 123;
  public static final int KEYSTORE_BROWSE_TITLE = 124;
  /**
   * Index 125 is the literal "<None>", the only entry the array marks with an inline index
   * comment, which helps confirm the alignment at that point.
   */
  public static final int KEY_NONE = 125;
  public static final int WSSEC_FINISH_DESC = 126;
  /**
   * From 127 onward most constants come as a title followed by a description, for example 130 and
   * 131 for a missing data control name. Index 142 (description) comes before 143 (title), the
   * reverse of that pattern.
   */
  public static final int ERR_FAILED_TITLE = 127;
  public static final int ERR_SEC_CONFIG_TITLE = 128;
  public static final int ERR_FAILED_DESC = 129;
  public static final int ERR_NO_DCNAME_TITLE = 130;
  public static final int ERR_NO_DCNAME_DESC = 131;
  public static final int ERR_INVALID_DCNAME_TITLE = 132;
  public static final int ERR_INVALID_DCNAME_DESC = 133;
  public static final int ERR_NO_WSDL_TITLE = 134;
  public static final int ERR_NO_WSDL_DESC = 135;
  public static final int ERR_INVALID_WSDL_TITLE = 136;
  public static final int ERR_UNSUPPORTED_WSDL_TITLE = 137;
  public static final int ERR_DC_EXISTS_TITLE = 138;
  /**
   * Index 139 holds a {0} placeholder where the clashing data control name goes. It is one of the
   * entries the format overloads suit; format(139, "Orders") is the intended call shape.
   */
  public static final int ERR_DC_EXISTS_MESSAGE = 139;
  public static final int ERR_UNSUPPORTED_SERVICE_TITLE = 140;
  public static final int ERR_UNSUPPORTED_SERVICE_DESC = 141;
  public static final int ERR_NO_OPERATION_DESC = 142;
  public static final int ERR_NO_OPERATION_TITLE = 143;
  public static final int ERR_INVALID_FORMAT_TITLE = 144;
  public static final int ERR_NO_XSD = 145;
  public static final int ERR_INVALID_AUTH_TITLE = 146;
  public static final int ERR_NO_PASSWORD = 147;
  public static final int ERR_X509_TITLE = 148;
  public static final int ERR_X509_DESC = 149;
  public static final int ERR_NO_USERNAME = 150;
  public static final int ERR_NO_SUBJECTNAME = 151;
  public static final int ERR_NO_ISSUERNAME = 152;
  public static final int ERR_SIGN_CONFIG_TITLE = 153;
  public static final int ERR_INVALID_SIGN_CONFIG = 154;
  public static final int ERR_NO_EXPIRATION_DESC = 155;
  public static final int ERR_ENC_CONFIG_TITLE = 156;
  public static final int ERR_READING_KEYSTORE_TITLE = 157;
  public static final int ERR_CONFIGURE_KEYSTORE_TITLE = 158;
  public static final int ERR_NO_ENC_KEY_PASSWORD = 159;
  public static final int ERR_NO_SIGN_KEY_PASSWORD = 160;
  /**
   * Index 161 starts with a period and a line break instead of a full sentence, so on its own it
   * reads as the tail of a longer message.
   */
  public static final int ERR_READING_KEYSTORE_DESC = 161;
  public static final int ERR_NO_SIGN_KEY_PASSWD = 162;
  public static final int ERR_NO_ENC_KEY_PASSWD = 163;
  public static final int ERR_NEED_KEYSTORE_TITLE = 164;
  public static final int ERR_NEED_ENCRYPTION_KEY = 165;
  public static final int ERR_NEED_SIGNATURE_KEY = 166;
  /**
   * Indexes 167 to 173 each carry one {0} placeholder for a port or operation name. They suit the
   * single-argument format overload.
   */
  public static final int ERR_KEYSTORE_FOR_PORT_ENC = 167;
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_ENC = 168;
  public static final int ERR_KEYSTORE_FOR_PORT_SIGN = 169;
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN = 170;
  public static final int ERR_NEED_KEYSTORE_FOR_PORT_SAML = 171;
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SAML = 172;
  public static final int ERR_ENC_KEY_FOR_X509 = 173;
  /**
   * Indexes 174 to 178 serve the edit connection dialog: its title, a menu label with an ellipsis,
   * a hint, and port and connection name labels.
   */
  public static final int EDIT_TITLE = 174;
  public static final int EDIT_CONNECTION_MENU = 175;
  public static final int EDIT_HINT = 176;
  public static final int PORT_NAME = 177;
  public static final int CONNECTION_NAME = 178;
  /**
   * Indexes 179 to 184 are title/description pairs whose descriptions at 180 and 182 take one {0}
   * argument, a cause text placed after "due to :".
   */
  public static final int ERR_INIT_UI_TITLE = 179;
  public static final int ERR_INIT_UI_DESC = 180;
  public static final int ERR_UPDATE_FAIL = 181;
  public static final int ERR_UPDATE_FAIL_DESC = 182;
  public static final int ERR_INVALID_ENDPOINT_URL_TITLE = 183;
  public static final int ERR_INVALID_ENDPOINT_URL_DESC = 184;
  /**
   * Indexes 185 and 186 hold the same text as 179 and 180 under separate constants, so either pair
   * gives the same message.
   */
  public static final int ERR_UI_FAIL_TITLE = 185;
  public static final int ERR_UI_FAIL_DESC = 186;
  /**
   * Bundle instance that every static accessor delegates to. It is set once during class
   * initialisation and never reassigned.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Backing array returned by getContents. It has 187 entries, indexes 0 through 186, one per
   * public constant, with no gaps.
   */
  private static final Object[] contents;

  static {
    // Loads the bundle named after this class through this class's own loader and casts the result
    // to ArrayResourceBundle. If the loader hands back some other kind of bundle the cast throws
    // and class initialisation fails.
    resources =
            (ArrayResourceBundle)BundleLoader.getBundle(WSDataControlArb.class.getName(), WSDataControlArb.class.getClassLoader());

    // Entries must stay in exactly the order of the constants above, since the index is the only
    // key. Inserting or removing one entry shifts every later constant onto the wrong text.
    // Adjacent string literals that span several lines are still one entry each, because only
    // commas separate entries.
    contents =
            new Object[] { "images/wsdc_wizard.gif", "images/wsdcsec_wizard.gif",
                           "images/wsdc.png",
                           "images/wsdcsec.png",

                           "Creates a new Data Control from a Web Service Definition.",

                           "Web Service Data Control",
                           "Create Web Service Data Control",
                           "\nThis wizard will help you create a data control from a Web Service Description. The wizard will also help you to browse a UDDI registry to select a Web Service description.\n\n The wizard will help you configure \n  - The operations for the data control. \n  - Format details of the SOAP response. \n  - HTTP basic authentication details on the endpoint URL.\n\n\n Click Next to continue.",
                           "Welcome to Web Service Data Control Wizard",
                           "Welcome", "Data Source",
                           "Data Control Operations", "Response Format ",
                           "Endpoint Authentication", "Finish",
                           "&URL:",
                           "Format Detail",
                           "Format properties",
                           "Specify the format of the SOAP response.",
                           "Fo&rmat:",
                           "&Properties",
                           "&Specify format properties",
                           "De&tails:",
                           "X&SL URL:",
                           "&XSD URL:",
                           "Data &Delimiter:",
                           "Text &Qualifier:",
                           "&Encoding:",
                           "Specify a name and service description details for the Data Control.",
                           "N&ame:",
                           "Browse for the URL on the local file system or locate one in a UDDI registry",
                           "U&DDI...", "B&rowse...",
                           "Ser&vices",
                           "WSDL URL:", "Select the WSDL URL that describes the service",
                           "Specify a WSDL URL that describes the service. You could also locate the WSDL URL on the local file system or in a UDDI Registry. Click on the Services button to display the services described in the WSDL.",
                           "Select the service to create the Data Control",
                           "&Service:",
                           "A&vailable Operations:",
                           "Select the operations that you want the Data Control to support.",
                           "Data Control Operations:", "Authentication",
                           "Provide the HTTP basic authentication details for the endpoint URL.",
                           "&Data Control Ports:",
                           "&Endpoint URL:", "&Username:", "&Password: ",
                           "&Apply", "&Type:", "Basic", "Digest",

                           "You have successfully finished describing the data control.\nWhen you click the finish button the data control will be created in the Data Control Palette. ",
                           "Selected ports for this service",
                           "Operations selected for this port", "Data Control Security",
                           "Authentication", "Configure Key Store",
                           "Message Integrity", "Messsage Confidentiality", "Welcome to Web Service Data Control Security Wizard", "\nThe security wizard will help you to configure message level security details on the SOAP request and response message sent and recieved by the data control. \n\n You should be able to configure\n  - Service level authentication\n  - Message confidentiality by encrypting the outgoing message.\n  - Decryption of the incomming message. \n  - Message integrity by digitally signing the message.\n  - Verification of the digital signature of the incomming message.\n\n\n Click Next to continue.", "Message Confidentiality", "Message Integrity",
                           "Define Web Service &Security...",
                           "Enter the authentication details. You can configure from either Username token, X509 token or SAML tokens.\n"
                           ,"X509 token can be configured only at the port level. ",
                           "Username token", "X509 token", "SAML Token",
                           "None", "Password T&ype:",
                           "Add C&reation Time To Token",
                           "Add N&once to Token", "PLAINTEXT", "DIGEST",
                           "&Subject Name:", "&Issuer Name:", "N&ame Format:",
                           "&Confirmation:",
                           "Configure SAML &Authority details",
                           "&Endpoint Address:", "&Require Signature",
                           "SENDER-VOUCHES", "SENDER-VOUCHES-UNSIGNED",
                           "HOLDER-OF-KEY", "UNSPECIFIED", "EMAIL",
                           "X509-SUBJECT-NAME", "WINDOWS-DOMAIN-NAME",


                           "You must configure an encryption key for the X509 certificate based authentication. The X509 certificate chain to be used must be associated with the encryption key.\nThe keystore panel will help you configure the keystore and the encryption key needed for X509 certificate based authentication."
                           ,
                           "Provide the details to sign the SOAP message body",
                           "Signature", "&Sign the SOAP Request",
                           "Add &Time Stamp",
                           "&Creation Time Required in Time Stamp",
                           "R", "&Expiration Time (seconds):",
                           "&Algorithm:", "V&erify Time Stamp",
                           "&Verify the Signature of the SOAP Response",

                           "RSA-SHA1", "DSA-SHA1", "HMAC-SHA1", "RSA-MD5",
                           "Encryption",
                           "Provide the details to encrypt the SOAP message body."
                           ,"&Encrypt the SOAP Request",
                           "Encryption &Key Alias: ",
                           "&Decrypt Incoming SOAP Response", "3DES",
                           "AES-128", "AES-256",
                           "Configure the key store location and keys needed for encryption and signature.\nYou can specify either a Java Key Store (JKS) or a Oracle Wallet. ",
                           "&Store Path:", "Store &Password:", "Store &Type:",
                           "Signature &Key Alias:", "Signature Key Pass&word:",
                           "&Encryption Key Alias:",
                           "Encryption Key P&assword:", "l", "s",
                           "Key Store configuration", "Select Key Store",
                           "<None>",// 125,

                           "You have successfully finished configuring the security details on the data control.\nWhen you click the finish button the message level security will be enabled. ",
                           "Failed to create data control",
                           "Error configuring security",
                           "An internal exception was encountered. There may be a problem with the data provided on the panel.",

                           "No Data Control name provided",
                           "Please enter a valid name for the data control.",
                           "Invalid data control name",
                           "Please enter a valid name for the data control.\nThe name must contain alphanumeric and underscore characters only and must begin with an alphabet and end with an alphanumeric."
                           ,
                           "No WSDL URL",
                           "Enter a WSDL URL that describes the Web Service.",
                           "Invalid WSDL URL", "WSDL document not supported",
                           "Data Control already exists ",
                           "Data control \"{0}\" already exists. Please provide a unique name.",
                           "Service not supported",
                           "The service cannot be used to create the data control beacuse it does not contain ports with SOAP bindings. \nPlease select a service that has atleast one port with SOAP bindings."
                           ,
                           "At least one operation must be selected to create the Data Control",
                           "No Operations selected",
                           "Invalid data format details",
                           "You must specify an XSD transformation URL for the CSV format.",

                           "Invalid authentication details",
                           "You must specify a valid password.",
                           "Invalid X509 configuration",
                           "The X509 Token cannot be configured at the operation level.\n Please configure the X509 Token for the corresponding port."
                           ,
                           "You must specify a valid username.",
                           "You must specify a valid subject name.",
                           "You must specify a valid SAML token issuer name.",
                           "Error configuring message integrity details",
                           "Invalid signature configuration",
                           "You must specify an expiration time to be added in the time stamp."
                           ,
                           "Error configuring confidentiality details",
                           "Cannot read the key store",
                           "Error configuring key store",
                           "Password for the encryption key is not specified.",
                           "Password for the signature key is not specified."
                           ,
                           ".\nPlease ensure that the store path, store password and the store type are specified correctly."
                           ,
                           "You must specify a password for the signature key.",
                           "You must specify a password for the encryption key."
                           ,
                           "Configure a keystore",
                           "Configure an encryption key",
                           "Configure a signature key",
                           "Port \"{0}\" has been configured for message confidentiality. You must configure a keystore and an encryption key to be used."
                           ,
                           "Operation \"{0}\" has been configured for message confidentiality. Select the port to which the operation belongs and configure a keystore and an encryption key to be used."
                           ,
                           "Port \"{0}\" has been configured for message integrity. You must configure a keystore and a signature key to be used."
                           ,
                           "Operation \"{0}\" has been configured for message integrity. Select the port to which the operation belongs and configure a keystore and a signature key to be used."
                           ,
                           "Port \"{0}\" has been configured for SAML token based authentication. You must configure a keystore and a signature key to be used for signing the SAML assertion tokens."
                           ,
                           "Operation \"{0}\" has been configured for SAML token based authentication. Select the port to which the operation belongs and configure a keystore and a signature key to be used for signing the SAML assertion tokens."
                           ,
                           "Port \"{0}\" has been configured for X509 certificate based authentication. You must configure an enryption key with the associated X509 certificate chain."
                           ,
                           "Edit Web Service Connection",
                           "Edit &Web Service Connection...",
                           "Select the port whose settings you wish to change. You can modify the SOAP endpoint URL and the Http basic authentication details."
                           ,
                           "&Port Name:", "&Connection Name:",
                           "Error initializing UI",
                           "Failed to initialize the dialog due to : {0}.",
                           "Connection update failed",
                           "Failed to update the connection details due to : {0}."
                           ,
                           "Invalid Endpoint URL ",
                           
                           "You must specify either a HTTP or an HTTPS URL only for the SOAP endpoint.",
                       "Error initializing UI",
                       "Failed to initialize the dialog due to : {0}."
    };
    
  }

  /**
   * Returns the shared bundle loaded at class initialisation, for callers that need the bundle
   * object rather than the static shortcuts.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Forwards the index to getStringImpl on the loaded bundle. For example, getString(WIZARD_TITLE)
   * with index 6 looks up the sixth-from-zero entry.
   */
  public static String getString(int i) {
    return resources.getStringImpl(i);
  }

  /**
   * Forwards to getCharImpl. It is suited to the one-character entries such as index 96 ("R") or
   * 121 ("l").
   */
  public static char getChar(int i) {
    return resources.getCharImpl(i);
  }

  /**
   * Forwards to getIntegerImpl on the loaded bundle. None of the array entries are Integer
   * objects; all are String literals.
   */
  public static Integer getInteger(int i) {
    return resources.getIntegerImpl(i);
  }

  /**
   * Gives the ArrayResourceBundle base class the static array. It is an instance method, so any
   * instance of this class returns the same shared array.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Array form of the formatting lookup, for any number of arguments. It forwards to formatImpl
   * with the index and the argument array.
   */
  public static String format(int i, Object[] msgObjects) {
    return resources.formatImpl(i, msgObjects);
  }

  /**
   * Single-argument form. It suits the entries with one {0} placeholder, such as 139 or 167 to
   * 173.
   */
  public static String format(int i, Object msgObject) {
    return resources.formatImpl(i, msgObject);
  }

  /**
   * Two-argument form, forwarding both values to formatImpl in order.
   */
  public static String format(int i, Object msgObject0, Object msgObject1) {
    return resources.formatImpl(i, msgObject0, msgObject1);
  }

  /**
   * Three-argument form, forwarding all three values to formatImpl in order.
   */
  public static String format(int i, Object msgObject0, Object msgObject1,
                              Object msgObject2) {
    return resources.formatImpl(i, msgObject0, msgObject1, msgObject2);
  }

  /**
   * Forwards to getIconImpl. It is suited to indexes 0 to 3, the only entries holding image paths.
   */
  public static Icon getIcon(int i) {
    return resources.getIconImpl(i);
  }

  /**
   * Forwards to getImageImpl, giving an AWT Image rather than a Swing Icon for the same image-path
   * entries.
   */
  public static Image getImage(int i) {
    return resources.getImageImpl(i);
  }

  /**
   * Forwards to getMnemonicImpl on the loaded bundle. It is a separate lookup from getChar, though
   * both return a char for the given index.
   */
  public static char getMnemonic(int i) {
    return resources.getMnemonicImpl(i);
  }
}
