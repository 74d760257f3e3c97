/*
 * Holds an int-indexed table of wizard strings and image paths for the Web service data control
 * wizards and their security wizard, as an ArrayResourceBundle subclass. Each public int constant
 * is a position in contents, which the static initializer fills with 187 entries, positions 0 to
 * 186, in the same order as the constants are declared, so a constant's value and its entry's
 * position must always move together. The static accessors don't read contents themselves: they
 * forward to the shared bundle that BundleLoader returns for the base WSDataControlArb name and
 * class loader. This class's own array reaches the ArrayResourceBundle machinery only through
 * getContents.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WSDataControlArb_ja extends ArrayResourceBundle {
    /**
     * Shared bundle behind every static accessor, assigned once in the static initializer by
     * casting BundleLoader's result to ArrayResourceBundle. The lookup uses WSDataControlArb's
     * name and class loader, not this class's, so a call like getString(URL_LABEL) goes through
     * whatever bundle that lookup selects. If the result were another ResourceBundle type, the
     * cast would throw ClassCastException during class initialization, surfacing as
     * ExceptionInInitializerError. If it were null, each static accessor would throw
     * NullPointerException when it dereferences this field.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Index constants are compile-time constants, so the compiler copies their values into every
     * class that uses them; renumbering one here without recompiling those callers leaves them
     * reading the old position. Position 0 holds the first path string in contents, written
     * relative with no leading slash, so where it is resolved from is decided by the bundle's icon
     * and image lookup, not here.
     */
    public static final int WIZARD_ICON = 0; // images/wsdc_wizard.gif
    /**
     * Position 1 holds the security wizard's path string, the second of the four path entries that
     * open the table.
     */
    public static final int SEC_WIZARD_ICON = 1; // images/wsdcsec_wizard.gif
    /**
     * Position 2 is a .png path, while positions 0 and 1 are .gif paths; the file type travels
     * inside the string itself, and getIcon and getImage take only the index.
     */
    public static final int WSDC_NEW_GALLERY_ICON = 2; // images/wsdc.png
    /**
     * Position 3 is the last path entry. From position 4 on, every entry is display text, so
     * indexes 0 to 3 are the only ones whose entries are file paths.
     */
    public static final int WSDC_SECURITY_ICON = 3; // images/
                                                    // wsdcsec.png
    public static final int ADDIN_DESC_TEXT = 4; //
                                                 // Create
                                                 // a
                                                 // new
                                                 // data
                                                 // control
                                                 // from
                                                 // a
                                                 // Web
                                                 // service
                                                 // description.
    public static final int DATA_CONTROL_NAME = 5; // Web
                                                   // Service
                                                   // Data
                                                   // Control
    public static final int WIZARD_TITLE = 6; // Create
                                              // Web
                                              // Service
                                              // Data
                                              // Control
    public static final int WIZARD_WELCOME_DESC = 7; //
                                                     // 
                                                     // This
                                                     // wizard
                                                     // creates
                                                     // a
                                                     // data
                                                     // control
                                                     // from
                                                     // a
                                                     // Web
                                                     // service
                                                     // description.
                                                     // You
                                                     // can
                                                     // also
                                                     // use
                                                     // this
                                                     // wizard
                                                     // to
                                                     // select
                                                     // a
                                                     // Web
                                                     // service
                                                     // description
                                                     // from
                                                     // a
                                                     // UDDI
                                                     // repository.
                                                     // 

                                                     // This
                                                     // wizard
                                                     // will
                                                     // guide
                                                     // you
                                                     // through
                                                     // the
                                                     // configuration
                                                     // of:

                                                     // -
                                                     // the
                                                     // data
                                                     // control
                                                     // operations
                                                     // to
                                                     // expose.

                                                     // -
                                                     // the
                                                     // SOAP
                                                     // response
                                                     // format
                                                     // details.

                                                     // -
                                                     // the
                                                     // HTTP
                                                     // BASIC
                                                     // Authentication
                                                     // details
                                                     // for
                                                     // the
                                                     // Endpoint
                                                     // URL

                                                     // 

                                                     // To
                                                     // continue,
                                                     // click
                                                     // Next.
    public static final int WELCOME_PAGE_TITLE = 8; // Web
                                                    // Service
                                                    // Data
                                                    // Control
                                                    // Wizard
                                                    // Welcome
    public static final int WELCOME_PAGE_LABEL = 9; // Welcome
    /**
     * Positions 10 through 14 are the five wizard page titles in one unbroken run. The entry at 12
     * ends in a trailing space, which matches the blank line in its comment; removing that space
     * changes the exact string returned for FORMAT_PAGE_TITLE.
     */
    public static final int WSDL_PAGE_TITLE = 10; // Data
                                                  // Source
    public static final int OPERATIONS_PAGE_TITLE = 11; // Data
                                                        // Control
                                                        // Operations
                                                        // 
    public static final int FORMAT_PAGE_TITLE = 12; // Response
                                                    // Format
                                                    //  
    public static final int SECURITY_PAGE_TITLE = 13; // Endpoint
                                                      // Authentication
    public static final int FINISH_PAGE_TITLE = 14; // Finish
    /**
     * This constant has no trailing comment. Its entry at position 15 is plain ASCII, URL(&U):,
     * with no escapes. Like most field labels in the table, it ends with a parenthesised ampersand
     * and letter before the colon, here the letter U.
     */
    public static final int URL_LABEL = 15;
    /**
     * Positions 16 through 22 belong to the response-format dialog: two titles and a description,
     * followed by labels. The entry at 19 carries the marker (&R) and a trailing space, although
     * its comment shows neither. Entries 20 and 21 use (&P) and (&S), so each position has its own
     * marker letter.
     */
    public static final int DATAFORMAT_TITLE = 16; // Format
                                                   // Details
    public static final int DATAFORMAT_DLG_TITLE = 17; // Format
                                                       // and
                                                       // Properties
    public static final int DATAFORMAT_DESC_LABEL = 18; // Specify
                                                        // the
                                                        // response
                                                        // format
                                                        // for
                                                        // the
                                                        // SOAP
                                                        // response.
    public static final int DATAFORMAT_LABEL = 19; // Format:
                                                   // 
    public static final int DATAFORMAT_PROPERTIESBN_LABEL = 20; // Properties
                                                                // (&P)
    public static final int DATAFORMAT_PROPERTIESCB_LABEL = 21; // Specify
                                                                // format
                                                                // and
                                                                // properties
                                                                // (&S)
    public static final int DETAILS_LABEL = 22; // Details:
    /**
     * Positions 23 and 24 are plain ASCII, XSL URL(&S): and XSD URL(&X):, the same text as their
     * comments. Positions 25 to 27 return to escaped text with the (&D), (&Q) and (&E) markers.
     */
    public static final int XSLURL_LABEL = 23; // XSL
                                               // URL
                                               // (&S):
    public static final int XSDURL_LABEL = 24; // XSD
                                               // URL
                                               // (&X):
    public static final int DELIMITER_LABEL = 25; // Data
                                                  // Delimiter
                                                  // (&D):
    public static final int QUALIFIER_LABEL = 26; // Text
                                                  // Qualifier
                                                  // (&Q):
    public static final int ENCODING_LABEL = 27; // Encoding
                                                 // (&E):
    public static final int DCNAME_DESC_LABEL = 28; // Specify
                                                    // a
                                                    // Data
                                                    // Control
                                                    // name
                                                    // and
                                                    // service
                                                    // description.
    public static final int NAME_LABEL = 29; // Name
                                             // (&A):
    public static final int BROWSE_DESC_LABEL = 30; // Refer
                                                    // to
                                                    // a
                                                    // local
                                                    // file
                                                    // or
                                                    // system
                                                    // URL,
                                                    // or
                                                    // search
                                                    // a
                                                    // UDDI
                                                    // repository.
    public static final int UDDIBN_LABEL = 31; // UDDI(&D)...
    /**
     * Positions 31 and 32 both end in an ellipsis after the marker: UDDI(&D)... and an escaped
     * word followed by (&R).... Position 33 has a marker but no ellipsis.
     */
    public static final int BROWSEBN_LABEL = 32; // Browse(&R)...
    /**
     * The next constant, WSDLURL_LABEL at 34, has no trailing comment. Its entry is the plain
     * ASCII WSDL URL: with no ampersand marker, unlike its neighbours at 33 and 35.
     */
    public static final int SERVICESBN_LABEL = 33; // Services
                                                   // (&V)
    public static final int WSDLURL_LABEL = 34;
    /**
     * Positions 35 and 36 form a title-then-description pair. Entry 36 is one long escaped string
     * with no \n breaks, even though its comment runs over several sentences. After them, 37 is a
     * description, and SERVICE_LABEL at 38, which has no trailing comment, is an escaped word
     * ending in (&S):.
     */
    public static final int SELECT_WSDL_TITLE = 35; // Select
                                                    // the
                                                    // WSDL
                                                    // URL
                                                    // that
                                                    // describes
                                                    // the
                                                    // Service.
    public static final int SELECT_WSDL_DESC = 36; // Specify
                                                   // the
                                                   // WSDL
                                                   // URL
                                                   // that
                                                   // describes
                                                   // the
                                                   // Service.
                                                   // You
                                                   // can
                                                   // also
                                                   // browse
                                                   // the
                                                   // local
                                                   // file
                                                   // or
                                                   // system
                                                   // URL,
                                                   // or
                                                   // search
                                                   // your
                                                   // UDDI
                                                   // Registry
                                                   // to
                                                   // find
                                                   // the
                                                   // WSDL
                                                   // URL.
                                                   // 
                                                   // To
                                                   // select
                                                   // a
                                                   // Service
                                                   // defined
                                                   // in
                                                   // the
                                                   // WSDL,
                                                   // click
                                                   // Services.
    public static final int SERVICE_DESC = 37; // Select
                                               // the
                                               // service
                                               // for
                                               // which
                                               // to
                                               // create
                                               // the
                                               // Data
                                               // Control.
    public static final int SERVICE_LABEL = 38;
    /**
     * Position 39 carries a (&V) marker and a colon that its comment doesn't show. Together with
     * 40 and 41 it makes up the operations page text. Entry 41 ends with a colon but has no
     * marker.
     */
    public static final int AVAILABLE_METHODS = 39; // Available
                                                    // Operations
    public static final int DCOPERATIONS_DESC = 40; // Select
                                                    // operations
                                                    // to
                                                    // expose
                                                    // as
                                                    // methods
                                                    // on
                                                    // the
                                                    // Data
                                                    // Control.
    public static final int DCOPERATIONS_LABEL = 41; // Data
                                                     // Control
                                                     // Operations:
    public static final int AUTHENTICATION_TITLE = 42; // Authentication
    /**
     * Position 43 is the endpoint authentication description. AVAILABLE_PORTS_LABEL at 44, just
     * below, has no trailing comment; its entry is escaped text ending in (&D):.
     */
    public static final int SEC_DESC = 43; // Specify
                                           // the
                                           // HTTP
                                           // Basic
                                           // Authentication
                                           // details
                                           // for
                                           // the
                                           // Endpoint
                                           // URL.
    public static final int AVAILABLE_PORTS_LABEL = 44;
    /**
     * Positions 45 to 48 are the endpoint URL, user name and password fields plus an apply button,
     * with the marker letters E, U, P and A in that order. The password label at 47 ends with a
     * space after the colon; the other three don't.
     */
    public static final int ENDPOINT_URL_LABEL = 45; // Endpoint
                                                     // URL
                                                     // (&E):
    public static final int USERNAME = 46; // User
                                           // name
                                           // (&U):
    public static final int PASSWORD = 47; // Password
                                           // (&P):
    public static final int APPLY_BN = 48; // Apply(&A)
    /**
     * The type label at 49 is followed directly by its two choices, so the choice entries sit at
     * this index plus one (50) and plus two (51). Neither choice carries a marker.
     */
    public static final int AUTH_TYPE = 49; // Type
                                            // (&T):
    public static final int AUTH_TYPE_BASIC = 50; // Basic
    /**
     * Last of the endpoint authentication strings; position 52, right after it, starts the finish
     * text.
     */
    public static final int AUTH_TYPE_DIGEST = 51; // Digest
    /**
     * The entry at 52 is built from two literals with an embedded \n, so it comes back as two
     * lines even though its comment reads as one.
     */
    public static final int FINISH_DESC = 52; // The
                                              // Data
                                              // Control
                                              // definition
                                              // has
                                              // been
                                              // successfully
                                              // completed.
                                              // Click
                                              // Finish
                                              // to
                                              // create
                                              // the
                                              // Data
                                              // Control
                                              // in
                                              // the
                                              // Data
                                              // Control
                                              // Palette.
    public static final int SELECTED_PORTS = 53; // Selected
                                                 // Ports
                                                 // for
                                                 // this
                                                 // Service
    public static final int SELECTED_OPERATIONS = 54; // The
                                                      // operations
                                                      // of
                                                      // this
                                                      // port
                                                      // are
                                                      // selected
    public static final int SEC_WIZ_TITLE = 55; // Web
                                                // Service
                                                // Data
                                                // Control
                                                // Security
    public static final int WIZ_AUTH_PANEL_TITLE = 56; // Authentication
    /**
     * Positions 56 to 59 are the four security wizard panel titles. Several entries in this table
     * are character-for-character copies of others: 56 matches 42, 57 matches 123, 58 matches 63,
     * and 59 matches 62. Each copy is its own array slot, so a change of wording has to be made at
     * every copy to keep them alike.
     */
    public static final int WIZ_KEYSTORE_PANEL_TITLE = 57; // Keystore
                                                           // Configuration
    public static final int WIZ_SIG_PANEL_TITLE = 58; // Message
                                                      // Integrity
    public static final int WIZ_ENC_PANEL_TITLE = 59; // Message
                                                      // Confidentiality
    public static final int SEC_WELCOME_PAGE_TITLE = 60; // Web
                                                         // Service
                                                         // Data
                                                         // Control
                                                         // Security
                                                         // Wizard
                                                         // Welcome
    public static final int SEC_WIZ_WELCOME_DESC = 61; // 
                                                       // 
                                                       // In
                                                       // the
                                                       // Security
                                                       // Wizard,
                                                       // you
                                                       // can
                                                       // configure
                                                       // the
                                                       // properties
                                                       // of
                                                       // message-level
                                                       // security
                                                       // for
                                                       // SOAP
                                                       // requests
                                                       // sent
                                                       // by
                                                       // the
                                                       // Data
                                                       // Control
                                                       // and
                                                       // for
                                                       // response
                                                       // messages
                                                       // received
                                                       // by 
                                                       // the
                                                       // Data
                                                       // Control.

                                                       // 

                                                       // This
                                                       // wizard
                                                       // will
                                                       // guide
                                                       // you
                                                       // through
                                                       // the
                                                       // configuration
                                                       // of:

                                                       // -
                                                       // Authentication
                                                       // of
                                                       // service
                                                       // requests.

                                                       // -
                                                       // Message
                                                       // confidentiality
                                                       // by
                                                       // encryption
                                                       // of
                                                       // outgoing
                                                       // messages.

                                                       // -
                                                       // Decryption
                                                       // of
                                                       // incoming
                                                       // messages.

                                                       // -
                                                       // Message
                                                       // integrity
                                                       // by
                                                       // digital
                                                       // signature
                                                       // of
                                                       // outgoing
                                                       // messages.

                                                       // -
                                                       // Validation
                                                       // of
                                                       // digital
                                                       // signature
                                                       // of
                                                       // incoming
                                                       // service
                                                       // responses.

                                                       // 

                                                       // To
                                                       // continue,
                                                       // click
                                                       // Next.
    public static final int MESSAGE_CONFIDENTIALITY = 62; // Message
                                                          // Confidentiality
    public static final int MESSAGE_INTEGRITY = 63; // Message
                                                    // Integrity
    public static final int DC_SECURITY_MENU = 64; // Configure
                                                   // Web
                                                   // Service
                                                   // Security
                                                   // (&S)...
    public static final int AUTH_PANEL_DESC = 65; // Specify
                                                  // the
                                                  // authentication
                                                  // details.
                                                  // You
                                                  // can
                                                  // configure
                                                  // the
                                                  // UsernameToken,
                                                  // X509Token
                                                  // or
                                                  // SAMLToken.
                                                  // 
    public static final int AUTH_PANEL_X509_DESC = 66; // X509Token
                                      // can
                                      // only
                                      // be
                                      // configured
                                      // at
                                      // port
                                      // level.
    public static final int USERNAME_AUTH = 67; // UsernameToken
    /**
     * Positions 67 to 70 are the four token-type choices in a fixed order. Entries 68 and 69 keep
     * the ASCII names X509 and SAML inside escaped text.
     */
    public static final int X509_AUTH = 68; // X509Token
    /**
     * The SAML choice at 69 sits between the X509 choice at 68 and the none choice at 70.
     */
    public static final int SAML_AUTH = 69; // SAMLToken
    /**
     * Position 70 closes the token-type run. Its entry is a short escaped word with no marker.
     */
    public static final int NONE_AUTH = 70; // None
    /**
     * Position 71 labels the password-type field and carries (&Y):. Its two choices are not next
     * to it but at 74 and 75, after the creation-time and nonce checkboxes at 72 and 73.
     */
    public static final int PASSWORD_TYPE = 71; // Password
                                                // Type
                                                // (&Y):
    public static final int CREATION_TIME_TOKEN = 72; // Add
                                                      // Creation
                                                      // Time
                                                      // to
                                                      // the
                                                      // Token
                                                      // (&R)
    public static final int NONCE_TOKEN = 73; // Add
                                              // Nonce
                                              // to
                                              // the
                                              // Token
                                              // (&O)
    public static final int PW_PLAINTEXT = 74; // PLAINTEXT
    /**
     * Positions 74 and 75 are stored as the bare ASCII words PLAINTEXT and DIGEST, not as escapes,
     * so they return exactly the text shown in the constants' comments.
     */
    public static final int PW_DIGEST = 75; // DIGEST
    /**
     * Positions 76 to 79 are the SAML subject, issuer, name-format and confirmation labels, with
     * the markers S, I, A and C. Positions 80 to 82 follow with the authority text, the endpoint
     * address and the require-signature checkbox.
     */
    public static final int SUBJECT_NAME = 76; // Subject
                                               // Name
                                               // (&S):
    public static final int ISSUER_NAME = 77; // Issuer
                                              // Name
                                              // (&I):
    public static final int NAME_FORMAT = 78; // Name
                                              // Format
                                              // (&A):
    public static final int CONFIRMATION_METHOD = 79; // Confirmation
                                                      // (&C):
    public static final int SAML_AUTHORITY_DESC = 80; // Specify
                                                      // the
                                                      // SAML
                                                      // authority
                                                      // details
                                                      // (&A)
    public static final int ENDPOINT_ADDRESS = 81; // Endpoint
                                                   // Address
                                                   // (&E):
    public static final int REQUIRE_SIGNATURE = 82; // Require
                                                    // Signature
                                                    // (&R)
    public static final int SUBJ_CONF_SENDER_VOUCHES = 83; // SENDER-VOUCHES
    /**
     * Positions 83 to 85 and 86 to 89 are two runs of uppercase ASCII tokens, the confirmation
     * methods and the name formats. They are stored exactly as their comments show, hyphens
     * included.
     */
    public static final int SUBJ_CONF_SENDER_VOUCHES_UNSIGNED = 84; // SENDER-VOUCHES-UNSIGNED
    /**
     * Third and last confirmation-method entry; the name-format run starts at the next position,
     * 86.
     */
    public static final int SUBJ_CONF_HOLDER_OF_KEY = 85; // HOLDER-OF-KEY
    /**
     * First name-format entry, at 86.
     */
    public static final int NAME_FMT_UNSPECIFIED = 86; // UNSPECIFIED
    /**
     * Second name-format entry, at 87.
     */
    public static final int NAME_FMT_EMAIL = 87; // EMAIL
    /**
     * Third name-format entry, at 88; its hyphenated ASCII is stored as is.
     */
    public static final int NAME_FMT_X509_SUBJ_NAME = 88; // X509-SUBJECT-NAME
    /**
     * Fourth and last name-format entry, at 89.
     */
    public static final int NAME_FMT_WINDOWS_DOMAIN = 89; // WINDOWS-DOMAIN-NAME
    /**
     * This constant has no trailing comment. The entry at 90 is two escaped sentences joined by a
     * \n break, with X509 kept as ASCII inside them.
     */
    public static final int MESG_X509_HINT = 90;
    /**
     * Positions 91 and 92 are the signature panel's description and title, in that order. This is
     * the reverse of the title-then-description order used at 35 and 36.
     */
    public static final int SIGN_PANEL_DESC = 91; // Specify
                                                  // the
                                                  // digital
                                                  // signature
                                                  // details
                                                  // of
                                                  // the
                                                  // SOAP
                                                  // message
                                                  // body.
    public static final int SIGN_PANEL_TITLE = 92; // Signature
    /**
     * Position 93 carries (&S). TIME_STAMP_LABEL just below, at 94, has no trailing comment, and
     * its entry ends in (&T).
     */
    public static final int SIGN_SOAP_REQUEST = 93; // Digitally
                                                    // sign
                                                    // the
                                                    // SOAP
                                                    // request
                                                    // (&S)
    public static final int TIME_STAMP_LABEL = 94;
    /**
     * Position 95 carries the marker (&C). MNEMONIC_CREATION_TIME at 96 is a lone one-character
     * entry, R, rather than a label; it is the kind of entry suited to getChar and getMnemonic.
     */
    public static final int CREATION_TIME_LABEL = 95; // Add
                                                      // creation
                                                      // time
                                                      // to
                                                      // the
                                                      // Time
                                                      // Stamp
                                                      // (&C)
    public static final int MNEMONIC_CREATION_TIME = 96; // R
    /**
     * Position 97 wraps an escaped unit in parentheses before its (&E): marker. ALOGRITHM at 98,
     * named as it stands, carries (&A):.
     */
    public static final int EXPIRATION_TIME = 97; // Expiration
                                                  // time
                                                  // (secs)
                                                  // (&E):
    public static final int ALOGRITHM = 98; // Algorithm
                                            // (&A):
    public static final int VERIFY_TIMESTAMP = 99; // Verify
                                                   // Time
                                                   // Stamp
                                                   // (&E)
    public static final int VERIFY_SIGNATURE = 100; // Verify
                                                    // digital
                                                    // sign
                                                    // of
                                                    // the
                                                    // SOAP
                                                    // response
                                                    // (&V)
    public static final int SIG_ALG_RSA_SHA1 = 101; // RSA-SHA1
    /**
     * Positions 101 to 104 are bare ASCII algorithm names, stored exactly like their comments;
     * DSA-SHA1 is the second of the four.
     */
    public static final int SIG_ALG_DSA_SHA1 = 102; // DSA-SHA1
    /**
     * Third algorithm entry, at 103.
     */
    public static final int SIG_ALG_HMAC_SHA1 = 103; // HMAC-SHA1
    /**
     * Last algorithm entry, at 104; position 105, right after it, begins the encryption panel.
     */
    public static final int SIG_ALG_RSA_MD5 = 104; // RSA-MD5
    /**
     * Encryption panel title at 105. As with 91 and 92 for signing, the title and description sit
     * in adjacent positions, but here the title comes first.
     */
    public static final int ENCRYPT_PANEL_TITLE = 105; // Encryption
    /**
     * Position 106 is the encryption panel description. Positions 107 and 109 are the encrypt and
     * decrypt checkboxes, with (&E) and (&D). Position 108 between them, the key alias label, ends
     * in a space after its colon.
     */
    public static final int ENCRYPT_PANEL_DESC = 106; // Specify
                                                      // the
                                                      // details
                                                      // of
                                                      // digital
                                                      // encryption
                                                      // of
                                                      // the
                                                      // SOAP
                                                      // message
                                                      // body.
    public static final int ENCRYPT_SOAP_MESSAGE = 107; // Encrypt
                                                        // the
                                                        // outgoing
                                                        // SOAP
                                                        // requests
                                                        // (&E)
    public static final int RECIPIENT_ENC_KEY = 108; // Recipient
                                                     // encryption
                                                     // key
                                                     // alias
                                                     // (&K):
                                                     //  
    public static final int DECRYPT_SOAP_MESSAGE = 109; // Decrypt
                                                        // the
                                                        // incoming
                                                        // SOAP
                                                        // responses
                                                        // (&D)
    public static final int ENC_ALG_3DES = 110; // 3DES
    /**
     * Second of the three bare ASCII cipher names at 110 to 112.
     */
    public static final int ENC_ALG_AES_128 = 111; // AES-128
    /**
     * Last cipher name, at 112; the keystore panel text starts at 113.
     */
    public static final int ENC_ALG_AES_256 = 112; // AES-256
    /**
     * Position 113 is two literals joined by a \n break, and its second part ends with a trailing
     * space. Positions 114 to 116 follow with the store path, password and type labels, marked S,
     * P and T.
     */
    public static final int KEYSTORE_PANEL_DESC = 113; // Use
                                                       // this
                                                       // dialog
                                                       // to
                                                       // indicate
                                                       // the
                                                       // location
                                                       // of
                                                       // the
                                                       // keystore
                                                       // and
                                                       // its
                                                       // keys
                                                       // which
                                                       // are
                                                       // necessary
                                                       // for
                                                       // digital

                                                       // signature
                                                       // and
                                                       // encryption.
                                                       // 
                                                       // The
                                                       // following
                                                       // type
                                                       // of
                                                       // keystores
                                                       // are
                                                       // supported:


                                                       // Java
                                                       // Key
                                                       // Store
                                                       // (JKS)
                                                       // and
                                                       // Oracle
                                                       // Wallet.
                                                       //  
                                                       //  
                                                       // 

    public static final int KEYSTORE_PATH = 114; // Store
                                                 // Path
                                                 // (&S):
    public static final int STORE_PASSWORD = 115; // Store
                                                  // Password
                                                  // (&P):
    public static final int KEYSTORE_TYPE = 116; // Store
                                                 // Type
                                                 // (&T):
    public static final int SIGNATURE_KEY_ALIAS = 117; // Signature
                                                       // key
                                                       // alias
                                                       // (&K):
    public static final int SIGNATURE_KEY_PASSWORD = 118; // Signature
                                                          // key
                                                          // password
                                                          // (&W):
    public static final int ENCRYPTION_KEY_ALIAS = 119; // Encryption
                                                        // key
                                                        // alias
                                                        // (&E):
    public static final int ENCRYPTION_KEY_PASSWORD = 120; // Encryption
                                                           // key
                                                           // password
                                                           // (&A):
    public static final int ALIAS_MNEMONIC = 121; // l
    /**
     * Positions 121 and 122 are the lowercase single-letter entries l and s, like R at 96. They
     * are standalone characters for getChar or getMnemonic rather than labels with an ampersand
     * marker.
     */
    public static final int PASSWORD_MNEMONIC = 122; // s
    /**
     * Position 123 repeats the text of 57 in its own slot. Positions 124 and 125 follow with the
     * keystore chooser title and an angle-bracketed none entry.
     */
    public static final int KEYSTORE_PANEL_TITLE = 123; // Keystore
                                                        // Configuration
    public static final int KEYSTORE_BROWSE_TITLE = 124; // 
                                                         // Select
                                                         // a 
                                                         // keystore
    public static final int KEY_NONE = 125; // <
                                            // None
                                            // >
    public static final int WSSEC_FINISH_DESC = 126; // WS
                                                     // security
                                                     // 
                                                     // detail
                                                     // of
                                                     // this 
                                                     // data 
                                                     // control 
                                                     // is 
                                                     // successfully 
                                                     // specified.
                                                     // Click 
                                                     // Finish 
                                                     // to
                                                     // enable
                                                     // the 
                                                     // message-level
                                                     // security.
    public static final int ERR_FAILED_TITLE = 127; // Data
                                                    // Control
                                                    // Wizard
                                                    // 
                                                    // Failed
    public static final int ERR_SEC_CONFIG_TITLE = 128; // Data
                                                        // Conrol
                                                        // Wizard
                                                        // 
                                                        // Security
                                                        // configuration
                                                        // failed.
    public static final int ERR_FAILED_DESC = 129; // An
                                                   // internal
                                                   // exception
                                                   // occurred
                                                   // and
                                                   // it
                                                   // is
                                                   // possible
                                                   // that
                                                   // the
                                                   // data
                                                   // specified
                                                   // in
                                                   // the
                                                   // panel
                                                   // is
                                                   // causing
                                                   // problems.
    public static final int ERR_NO_DCNAME_TITLE = 130; // Data
                                                       // control
                                                       // name
                                                       // not
                                                       // specified
    public static final int ERR_NO_DCNAME_DESC = 131; // Enter
                                                      // a
                                                      // valid
                                                      // Data
                                                      // Control
                                                      // name.
    public static final int ERR_INVALID_DCNAME_TITLE = 132; // Invalid
                                                            // Data
                                                            // Control
                                                            // name
    public static final int ERR_INVALID_DCNAME_DESC = 133; // Enter
                                                           // a
                                                           // valid
                                                           // Data
                                                           // Control
                                                           // name.
                                                           // 
                                                           // 
                                                           // Use
                                                           // only
                                                           // alphanumeric
                                                           // and
                                                           // underscore
                                                           // characters
                                                           // in
                                                           // the
                                                           // Data
                                                           // Control
                                                           // name
                                                           // beginning
                                                           // with
                                                           // an
                                                           // alphabet
                                                           // and 
                                                           // ending
                                                           // with 
                                                           // a
                                                           // alphanumeric 
                                                           // character.
    public static final int ERR_NO_WSDL_TITLE = 134; // No
                                                     // WSDL
                                                     // URL
                                                     // specified
    public static final int ERR_NO_WSDL_DESC = 135; // Specify
                                                    // 
                                                    // a
                                                    // WSDL_URL
                                                    // that
                                                    // describes
                                                    // the
                                                    // service.
    public static final int ERR_INVALID_WSDL_TITLE = 136; // Invalid
                                                          // WSDL
                                                          // URL
    public static final int ERR_UNSUPPORTED_WSDL_TITLE = 137; // Unsupported
                                                              // WSDL
                                                              // document
    public static final int ERR_DC_EXISTS_TITLE = 138; // The
                                                       // data
                                                       // control
                                                       // already
                                                       // exists
    public static final int ERR_DC_EXISTS_MESSAGE = 139; //
                                                         // The
                                                         // data
                                                         // control
                                                         // "{0}"
                                                         // already
                                                         // exists.
                                                         // Specify
                                                         // a
                                                         // different
                                                         // name.
                                                         // 
    public static final int ERR_UNSUPPORTED_SERVICE_TITLE = 140; // The
                                                                 // service
                                                                 // is
                                                                 // not
                                                                 // supported
    public static final int ERR_UNSUPPORTED_SERVICE_DESC = 141; // This
                                                                // service
                                                                // contains
                                                                // no
                                                                // ports
                                                                // with
                                                                // SOAP
                                                                // bindings
                                                                // and,
                                                                // therefore,
                                                                // cannot
                                                                // be
                                                                // used
                                                                // to
                                                                // create
                                                                // a
                                                                // data
                                                                // control.
                                                                // 
                                                                // Select
                                                                // a
                                                                // different
                                                                // service
                                                                // that
                                                                // has
                                                                // one
                                                                // or
                                                                // more
                                                                // ports
                                                                // with
                                                                // SOAP
                                                                // bindings.
    public static final int ERR_NO_OPERATION_DESC = 142; // To
                                                         // create
                                                         // a
                                                         // data
                                                         // control,
                                                         // at
                                                         // least
                                                         // one
                                                         // operation
                                                         // must
                                                         // be
                                                         // selected.
    public static final int ERR_NO_OPERATION_TITLE = 143; // No
                                                          // operations
                                                          // selected
    public static final int ERR_INVALID_FORMAT_TITLE = 144; // Invalid
                                                            // data
                                                            // formatting
                                                            // details
    public static final int ERR_NO_XSD = 145; // XSD
                                              // URL
                                              // for
                                              // the
                                              // transformation
                                              // of
                                              // CSV
                                              // format
                                              // must
                                              // be
                                              // specified.
    public static final int ERR_INVALID_AUTH_TITLE = 146; // Invalid
                                                          // authentication
                                                          // details
    public static final int ERR_NO_PASSWORD = 147; // The
                                                   // password
                                                   // must
                                                   // be
                                                   // 
                                                   // specified.
    public static final int ERR_X509_TITLE = 148; // Invalid
                                                  // X509
                                                  // configuration
    public static final int ERR_X509_DESC = 149; // 
                                                 // X509 
                                                 // Token 
                                                 // cant 
                                                 // configured 
                                                 // operation 
                                                 // level.
                                                 // 
                                                 // Configure 
                                                 // X509
                                                 // Token 
                                                 // to 
                                                 // a
                                                 // corresponding
                                                 // port.
    public static final int ERR_NO_USERNAME = 150; // The
                                                   // username
                                                   // must
                                                   // be
                                                   // 
                                                   // specified
    public static final int ERR_NO_SUBJECTNAME = 151; // The
                                                      // Subject
                                                      // Name
                                                      // must
                                                      // be
                                                      // 
                                                      // specified
    public static final int ERR_NO_ISSUERNAME = 152; // The
                                                     // Issuer
                                                     // Name
                                                     // must
                                                     // be
                                                     // 
                                                     // specified
    public static final int ERR_SIGN_CONFIG_TITLE = 153; // Message
                                                         // integrity
                                                         // configuration
                                                         // error
    public static final int ERR_INVALID_SIGN_CONFIG = 154; // Invalid
                                                           // signature
                                                           // configuration
    public static final int ERR_NO_EXPIRATION_DESC = 155;
    /**
     * ERR_NO_EXPIRATION_DESC, just above at 155, has no trailing comment; its entry is a single
     * escaped sentence. Positions 156 to 158 hold three error titles in a row.
     */
    public static final int ERR_ENC_CONFIG_TITLE = 156; // Message
                                                        // confidentiality
                                                        // error
    public static final int ERR_READING_KEYSTORE_TITLE = 157; // Error
                                                              // reading
                                                              // Keystore
    public static final int ERR_CONFIGURE_KEYSTORE_TITLE = 158; // Error
                                                                // in
                                                                // configuring
                                                                // Keystore
    public static final int ERR_NO_ENC_KEY_PASSWORD = 159; // The
                                                           // 
                                                           // encryption
                                                           // key
                                                           // password
                                                           // is
                                                           // not
                                                           // specified.
    public static final int ERR_NO_SIGN_KEY_PASSWORD = 160; // The
                                                            // 
                                                            // signature
                                                            // key
                                                            // password
                                                            // is
                                                            // not
                                                            // specified.
    public static final int ERR_READING_KEYSTORE_DESC = 161;
    /**
     * ERR_READING_KEYSTORE_DESC, just above at 161, has no trailing comment; it is the only entry
     * that opens with a period and a \n break before its text. Position 162 is a separate slot
     * from 160, and their escaped texts differ, so the similarly named PASSWD and PASSWORD
     * constants return different strings. Entries 159 and 163 differ in the same way.
     */
    public static final int ERR_NO_SIGN_KEY_PASSWD = 162; // The
                                                          // signature
                                                          // key
                                                          // password
                                                          // is
                                                          // not
                                                          // specified.
    public static final int ERR_NO_ENC_KEY_PASSWD = 163; // The
                                                         // encryption
                                                         // key
                                                         // password
                                                         // is
                                                         // not
                                                         // specified.
    public static final int ERR_NEED_KEYSTORE_TITLE = 164; // Need
                                                           // configuration
                                                           // of
                                                           // Keystore
    public static final int ERR_NEED_ENCRYPTION_KEY = 165; // You
                                                           // must
                                                           // configure
                                                           // the
                                                           // Encryption
                                                           // key.
    public static final int ERR_NEED_SIGNATURE_KEY = 166; // You
                                                          // must
                                                          // configure
                                                          // the
                                                          // Signature
                                                          // key.
    public static final int ERR_KEYSTORE_FOR_PORT_ENC = 167; // The
                                                             // 
                                                             // port
                                                             // "{0}"
                                                             // is
                                                             // configured
                                                             // for
                                                             // message
                                                             // confidentiality.
                                                             // You
                                                             // should
                                                             // configure
                                                             // a
                                                             // valid
                                                             // keystore
                                                             // and
                                                             // encryption
                                                             // key.
    public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_ENC = 168; // The
                                                                       // 
                                                                       // operation
                                                                       // "{0}"
                                                                       // is
                                                                       // configured
                                                                       // for
                                                                       // encryption.
                                                                       // You
                                                                       // should
                                                                       // select
                                                                       // the
                                                                       // port
                                                                       // to
                                                                       // which
                                                                       // this
                                                                       // 
                                                                       // operation
                                                                       // belong
                                                                       // to
                                                                       // and
                                                                       // configure
                                                                       // a
                                                                       // valid
                                                                       // keystore
                                                                       // and
                                                                       // encryption
                                                                       // key.
    public static final int ERR_KEYSTORE_FOR_PORT_SIGN = 169; // The
                                                              // 
                                                              // port
                                                              // "{0}"
                                                              // is
                                                              // configured
                                                              // for
                                                              // message
                                                              // integrity.
                                                              // You
                                                              // should
                                                              // configure
                                                              // a
                                                              // valid
                                                              // keystore
                                                              // and
                                                              // signature
                                                              // key.
    public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN = 170; // The
                                                                        // operation
                                                                        // "{0}"
                                                                        // is
                                                                        // configured
                                                                        // for
                                                                        // message
                                                                        // integrity.
                                                                        // You
                                                                        // should
                                                                        // select
                                                                        // the
                                                                        // port
                                                                        // to
                                                                        // which
                                                                        // this
                                                                        // 
                                                                        // operation
                                                                        // belongs
                                                                        // to
                                                                        // and
                                                                        // configure
                                                                        // a
                                                                        // valid
                                                                        // keystore
                                                                        // and
                                                                        // signature
                                                                        // key.
    public static final int ERR_NEED_KEYSTORE_FOR_PORT_SAML = 171; // 
                                                                   // The 
                                                                   // port 
                                                                   // "{0}" 
                                                                   // is 
                                                                   // configured 
                                                                   // for 
                                                                   // SAML
                                                                   // token 
                                                                   // 
                                                                   // based 
                                                                   // authentication. 
                                                                   // You 
                                                                   // should 
                                                                   // configure 
                                                                   // a 
                                                                   // valid 
                                                                   // keystore 
                                                                   // and 
                                                                   // signature 
                                                                   // key 
                                                                   // to 
                                                                   // sign 
                                                                   // the 
                                                                   // SAML 
                                                                   // assertion 
                                                                   // 
                                                                   // token.
    public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SAML = 172; // 
                                                                        // The 
                                                                        // operation 
                                                                        // "{0}"
                                                                        // is 
                                                                        // configured 
                                                                        // for 
                                                                        // SAML
                                                                        // token 
                                                                        // 
                                                                        // based 
                                                                        // authentication. 
                                                                        // You 
                                                                        // should 
                                                                        // select 
                                                                        // the 
                                                                        // port 
                                                                        // to 
                                                                        // which 
                                                                        // this 
                                                                        // operation 
                                                                        // belongs 
                                                                        // to 
                                                                        // and 
                                                                        // configure 
                                                                        // a 
                                                                        // valid 
                                                                        // keystore 
                                                                        // and 
                                                                        // signature 
                                                                        // to 
                                                                        // sign 
                                                                        // 
                                                                        // the 
                                                                        // SAML 
                                                                        // assertion 
                                                                        // token.
    public static final int ERR_ENC_KEY_FOR_X509 = 173; // The
                                                        // 
                                                        // port
                                                        // "{0}"
                                                        // is
                                                        // configured
                                                        // for
                                                        // X509
                                                        // certificate
                                                        // 
                                                        // based
                                                        // authentication.
                                                        // You
                                                        // should
                                                        // configure
                                                        // the
                                                        // encryption
                                                        // key
                                                        // 
                                                        // using
                                                        // the
                                                        // associated
                                                        // X509
                                                        // certificate
                                                        // chain.
    public static final int EDIT_TITLE = 174; // Editing
                                              // Web
                                              // Service
                                              // Connection
    public static final int EDIT_CONNECTION_MENU = 175; // Edit
                                                        // Web
                                                        // Service
                                                        // Connection...
    public static final int EDIT_HINT = 176; // Select
                                             // the
                                             // port
                                             // for
                                             // which
                                             // you
                                             // want
                                             // to
                                             // change
                                             // the
                                             // settings.
                                             // You
                                             // can
                                             // modify
                                             // the
                                             // SOAP
                                             // endpoint
                                             // URL
                                             // and
                                             // the
                                             // HTTP
                                             // basic
                                             // authentication
                                             // details.
    public static final int PORT_NAME = 177; // Port
                                             // Name
                                             // (&P):
    public static final int CONNECTION_NAME = 178; // Connection
                                                   // Name
                                                   // (&C):
    public static final int ERR_INIT_UI_TITLE = 179; // An
                                                     // error
                                                     // occurred
                                                     // while
                                                     // initializing
                                                     // the
                                                     // UI
    public static final int ERR_INIT_UI_DESC = 180; // The
                                                    // UI
                                                    // initialization
                                                    // failed
                                                    // with
                                                    // the
                                                    // reason
                                                    // :
                                                    // {0}.
    public static final int ERR_UPDATE_FAIL = 181; // The
                                                   // connection
                                                   // update
                                                   // failed
    public static final int ERR_UPDATE_FAIL_DESC = 182; // The
                                                        // update
                                                        // failed
                                                        // with
                                                        // the
                                                        // reason
                                                        // :
                                                        // {0}.
    public static final int ERR_INVALID_ENDPOINT_URL_TITLE = 183; // Invalid
                                                                  // endpoint
                                                                  // URL
                                                                  //   
    public static final int ERR_INVALID_ENDPOINT_URL_DESC = 184; // Only
                                                                 // HTTP
                                                                 // or
                                                                 // HTTPS
                                                                 // schemes
                                                                 // are
                                                                 // supported
                                                                 // for
                                                                 // the
                                                                 // SOAP
                                                                 // endpoint.
    public static final int ERR_UI_FAIL_TITLE = 185; // An
                                                     // error
                                                     // occurred
                                                     // while
                                                     // initializing
                                                     // the
                                                     // UI
    public static final int ERR_UI_FAIL_DESC = 186; // The
                                                    // UI
                                                    // initialization
                                                    // failed
                                                    // with
                                                    // the
                                                    // reason
                                                    // :
                                                    // {0}.
    private static final Object[] contents;

    /**
     * Hands back the bundle loaded for the base WSDataControlArb name. It is the same object on
     * every call, the one every static accessor below also reads.
     */
    public static final ArrayResourceBundle getInstance() {
        // Nothing is loaded lazily here. Calling any static method of the class first completes
        // the static initializer, so resources has already been assigned.
        return resources;
    }

    /**
     * Looks up the string at the given position by delegating to getStringImpl on the shared
     * bundle; for example, getString(URL_LABEL) asks for position 15. Indexes should come from the
     * constants above, which cover 0 to 186.
     */
    public static String getString(int index) {
        return resources.getStringImpl(index);
    }
    /**
     * The one-character entries at 96, 121 and 122 are the ones shaped for this accessor. The work
     * is done by getCharImpl on the shared bundle.
     */
    public static char getChar(int index) {
        return resources.getCharImpl(index);
    }
    /**
     * Delegates to getIntegerImpl on the shared bundle. The result is a boxed Integer, so a caller
     * that unboxes it into an int would throw NullPointerException if the lookup yielded null.
     */
    public static Integer getInteger(int index) {
        return resources.getIntegerImpl(index);
    }

    /**
     * This is the hook that ArrayResourceBundle subclasses supply. It returns the static array
     * object itself, not a copy, so anything that writes into the returned array changes that
     * entry for every later reader of this class.
     */
    protected Object[] getContents() {
        // contents is assigned only in the static initializer, so this always returns the array
        // that block built.
        return contents;
    }

    /**
     * Formats the entry at the index with an argument array, through formatImpl on the shared
     * bundle. The entries with a placeholder are 139, 167 to 173, 180, 182 and 186, and each uses
     * only {0}, so one argument covers all of them. For instance, format(ERR_DC_EXISTS_MESSAGE,
     * new Object[] {name}) targets position 139.
     */
    public static String format(int index, Object[] args) {
        // The args array is passed straight through with no check here, including when it is null
        // or empty.
        return resources.formatImpl(index, args);
    }
    /**
     * One-argument overload, the fit for every {0}-only entry in this table, such as
     * format(ERR_INIT_UI_DESC, reason), which targets position 180.
     */
    public static String format(int index, Object arg1) {
        return resources.formatImpl(index, arg1);
    }
    /**
     * Two-argument overload that passes both arguments to formatImpl. No entry in this table
     * contains a {1} placeholder.
     */
    public static String format(int index, Object arg1, Object arg2) {
        return resources.formatImpl(index, arg1, arg2);  
    }
    /**
     * Three-argument overload that passes all three arguments to formatImpl. The entries in this
     * table use only {0}.
     */
    public static String format(int index, Object arg1, Object arg2, Object arg3) {
        return resources.formatImpl(index, arg1, arg2, arg3);  
    }
    /**
     * Resolves an icon through getIconImpl on the shared bundle. The path strings at 0 to 3, such
     * as WIZARD_ICON, are the entries written as file paths.
     */
    public static Icon getIcon(int index) {
        // Nothing is cached in this class; each call goes to the shared bundle again.
        return resources.getIconImpl(index);
    }
    /**
     * Takes the same indexes as getIcon, but asks getImageImpl for an AWT Image instead of a Swing
     * Icon.
     */
    public static Image getImage(int index) {
        return resources.getImageImpl(index);
    }
    /**
     * Delegates to getMnemonicImpl on the shared bundle. The field and button labels carrying an
     * ampersand-letter marker, such as URL_LABEL at 15 with (&U), are the entries that hold a
     * mnemonic letter in their text.
     */
    public static char getMnemonic(int index) {
        return resources.getMnemonicImpl(index);
    }
    static {

        // The bundle is looked up by the name and class loader of the base WSDataControlArb class
        resources = (ArrayResourceBundle)BundleLoader.getBundle(WSDataControlArb.class.getName(), WSDataControlArb.class.getClassLoader());
        // The element order of this array literal defines every index: the Nth element, counting
        // from 0, is the entry named by the constant with value N, and the table holds exactly 187
        // elements. Runs of string literals joined with + form a single constant expression, so a
        // multi-line entry such as the welcome text at 7 still takes one position. Inserting or
        // removing an element shifts every later entry by one, so the constants after it must be
        // renumbered to match. Some elements repeat others exactly, including 179 and 185, and 180
        // and 186.
        contents =(new Object[] {
                "images/wsdc_wizard.gif", "images/wsdcsec_wizard.gif", "images/wsdc.png", "images/wsdcsec.png", 
                "Web\u30B5\u30FC\u30D3\u30B9\u5B9A\u7FA9\u304B\u3089\u65B0\u898F\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3092\u4F5C\u6210\u3057\u307E\u3059\u3002", "Web\u30B5\u30FC\u30D3\u30B9\u30FB\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB", "Web\u30B5\u30FC\u30D3\u30B9\u30FB\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u4F5C\u6210", "\n"+"\u3053\u306E\u30A6\u30A3\u30B6\u30FC\u30C9\u3067\u306F\u3001\u0057\u0065\u0062\u30B5\u30FC\u30D3\u30B9\u306E\u8AAC\u660E\u304B\u3089\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3092\u4F5C\u6210\u3067\u304D\u307E\u3059\u3002\u307E\u305F\u3001\u3053\u306E\u30A6\u30A3\u30B6\u30FC\u30C9\u3067\u3001\u0055\u0044\u0044\u0049\u30EC\u30B8\u30B9\u30C8\u30EA\u3092\u53C2\u7167\u3057\u3066\u0057\u0065\u0062\u30B5\u30FC\u30D3\u30B9\u306E\u8AAC\u660E\u3092\u9078\u629E\u3059\u308B\u3053\u3068\u3082\u3067\u304D\u307E\u3059\u3002"+"\n\n"+" \u6B21\u306E\u69CB\u6210\u3092\u884C\u3048\u307E\u3059 "+"\n"
+"  - \u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u64CD\u4F5C\u3002 "+"\n"+"  - \u0053\u004F\u0041\u0050\u30EC\u30B9\u30DD\u30F3\u30B9\u306E\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u8A73\u7D30\u3002 "+"\n"+"  - \u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u0055\u0052\u004C\u306E\u0048\u0054\u0054\u0050\u57FA\u672C\u8A8D\u8A3C\u8A73\u7D30\u3002"+"\n\n\n"+" \u7D9A\u884C\u3059\u308B\u306B\u306F\u3001\u300C\u6B21\u3078\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002",

                "Web\u30B5\u30FC\u30D3\u30B9\u30FB\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u30FB\u30A6\u30A3\u30B6\u30FC\u30C9\u3078\u3088\u3046\u3053\u305D", "\u3088\u3046\u3053\u305D", "\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9",

                "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u64CD\u4F5C", "\u30EC\u30B9\u30DD\u30F3\u30B9\u30FB\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8 ", "\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u8A8D\u8A3C", "\u7D42\u4E86", "URL(&U):", "\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u8A73\u7D30", "\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3", "\u0053\u004F\u0041\u0050\u30EC\u30B9\u30DD\u30F3\u30B9\u306E\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8(&R): ", "\u30D7\u30ED\u30D1\u30C6\u30A3(&P)", "\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044(&S)", "\u8A73\u7D30(&T):", "XSL URL(&S):", "XSD URL(&X):", "\u30C7\u30FC\u30BF\u533A\u5207\u308A\u6587\u5B57(&D):", "\u30C6\u30AD\u30B9\u30C8\u4FEE\u98FE\u5B50(&Q):", 
                "\u30A8\u30F3\u30B3\u30FC\u30C7\u30A3\u30F3\u30B0(&E):", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u540D\u524D\u3068\u30B5\u30FC\u30D3\u30B9\u306E\u8AAC\u660E\u306E\u8A73\u7D30\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u540D\u524D(&A):", "\u30ED\u30FC\u30AB\u30EB\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30B7\u30B9\u30C6\u30E0\u306EURL\u3092\u53C2\u7167\u3059\u308B\u304B\u3001UDDI\u30EC\u30B8\u30B9\u30C8\u30EA\u3067\u691C\u7D22\u3057\u3066\u304F\u3060\u3055\u3044", "UDDI(&D)...", "\u53C2\u7167(&R)...", "\u30B5\u30FC\u30D3\u30B9(&V)", "WSDL URL:", 
                "\u30B5\u30FC\u30D3\u30B9\u3092\u8A18\u8FF0\u3059\u308BWSDL URL\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044", "\u30B5\u30FC\u30D3\u30B9\u3092\u8A18\u8FF0\u3059\u308BWSDL URL\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u30ED\u30FC\u30AB\u30EB\u30FB\u30D5\u30A1\u30A4\u30EB\u30FB\u30B7\u30B9\u30C6\u30E0\u307E\u305F\u306FUDDI\u30EC\u30B8\u30B9\u30C8\u30EA\u3067WSDL URL\u3092\u691C\u7D22\u3059\u308B\u3053\u3068\u3082\u3067\u304D\u307E\u3059\u3002WSDL\u306B\u8A18\u8FF0\u3055\u308C\u305F\u30B5\u30FC\u30D3\u30B9\u3092\u8868\u793A\u3059\u308B\u306B\u306F\u3001\u300C\u30B5\u30FC\u30D3\u30B9\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3092\u4F5C\u6210\u3059\u308B\u30B5\u30FC\u30D3\u30B9\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044", "\u30B5\u30FC\u30D3\u30B9(&S):", "\u4F7F\u7528\u53EF\u80FD\u306A\u64CD\u4F5C(&V):", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3067\u30B5\u30DD\u30FC\u30C8\u3059\u308B\u64CD\u4F5C\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u64CD\u4F5C:", "\u8A8D\u8A3C", "\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u0055\u0052\u004C\u306E\u0048\u0054\u0054\u0050\u57FA\u672C\u8A8D\u8A3C\u8A73\u7D30\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u30FB\u30DD\u30FC\u30C8(&D):", "\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u0055\u0052\u004C(&E):", "\u30E6\u30FC\u30B6\u30FC\u540D(&U):", "\u30D1\u30B9\u30EF\u30FC\u30C9(&P): ", "\u9069\u7528(&A)", "\u30BF\u30A4\u30D7(&T):", "\u57FA\u672C", "\u30C0\u30A4\u30B8\u30A7\u30B9\u30C8", 
                "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u8A18\u8FF0\u304C\u6B63\u5E38\u306B\u7D42\u4E86\u3057\u307E\u3057\u305F\u3002\n"+"\u300C\u7D42\u4E86\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u30FB\u30D1\u30EC\u30C3\u30C8\u3067\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u304C\u4F5C\u6210\u3055\u308C\u307E\u3059\u3002", "\u3053\u306E\u30B5\u30FC\u30D3\u30B9\u306E\u9078\u629E\u6E08\u30DD\u30FC\u30C8", "\u3053\u306E\u30DD\u30FC\u30C8\u306E\u64CD\u4F5C\u304C\u9078\u629E\u3055\u308C\u307E\u3057\u305F", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3", "\u8A8D\u8A3C",

                "\u30AD\u30FC\u30FB\u30B9\u30C8\u30A2\u306E\u69CB\u6210", "\u30E1\u30C3\u30BB\u30FC\u30B8\u6574\u5408\u6027", "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6A5F\u5BC6\u4FDD\u6301", "Web\u30B5\u30FC\u30D3\u30B9\u30FB\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u30FB\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30A6\u30A3\u30B6\u30FC\u30C9\u3078\u3088\u3046\u3053\u305D", 
                "\n"+"\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u30FB\u30A6\u30A3\u30B6\u30FC\u30C9\u3067\u306F\u3001\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3067\u9001\u53D7\u4FE1\u3055\u308C\u305F\u0053\u004F\u0041\u0050\u30EA\u30AF\u30A8\u30B9\u30C8\u304A\u3088\u3073\u30EC\u30B9\u30DD\u30F3\u30B9\u30FB\u30E1\u30C3\u30BB\u30FC\u30B8\u306B\u3064\u3044\u3066\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30EC\u30D9\u30EB\u306E\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u306E\u8A73\u7D30\u3092\u69CB\u6210\u3067\u304D\u307E\u3059\u3002"+" \n\n"
+" \u6B21\u306E\u9805\u76EE\u3092\u69CB\u6210\u3067\u304D\u307E\u3059"+"\n"+"  - \u30B5\u30FC\u30D3\u30B9\u30FB\u30EC\u30D9\u30EB\u306E\u8A8D\u8A3C"+"\n"+"  - \u9001\u4FE1\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6697\u53F7\u5316\u306B\u3088\u308B\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6A5F\u5BC6\u4FDD\u6301\u3002"+"\n"+"  - \u53D7\u4FE1\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u5FA9\u53F7\u5316\u3002 "
+"\n"+"  - \u30C7\u30B8\u30BF\u30EB\u7F72\u540D\u30E1\u30C3\u30BB\u30FC\u30B8\u306B\u3088\u308B\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6574\u5408\u6027\u3002"+
"\n"+"  - \u53D7\u4FE1\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u30C7\u30B8\u30BF\u30EB\u7F72\u540D\u306E\u691C\u8A3C\u3002\n\n\n"+" \u7D9A\u884C\u3059\u308B\u306B\u306F\u3001\u300C\u6B21\u3078\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6A5F\u5BC6\u4FDD\u6301", "\u30E1\u30C3\u30BB\u30FC\u30B8\u6574\u5408\u6027", 
                "Web\u30B5\u30FC\u30D3\u30B9\u30FB\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u306E\u5B9A\u7FA9(&S)...", 
                "\u8A8D\u8A3C\u8A73\u7D30\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002\u30E6\u30FC\u30B6\u30FC\u540D\u30C8\u30FC\u30AF\u30F3\u3001X509\u30C8\u30FC\u30AF\u30F3\u3001\u307E\u305F\u306FSAML\u30C8\u30FC\u30AF\u30F3\u304B\u3089\u69CB\u6210\u3067\u304D\u307E\u3059\u3002\n", "X509\u30C8\u30FC\u30AF\u30F3\u306F\u30DD\u30FC\u30C8\u30FB\u30EC\u30D9\u30EB\u3067\u306E\u307F\u69CB\u6210\u3067\u304D\u307E\u3059\u3002", "\u30E6\u30FC\u30B6\u30FC\u540D\u30C8\u30FC\u30AF\u30F3", "X509\u30C8\u30FC\u30AF\u30F3", "SAML\u30C8\u30FC\u30AF\u30F3", "\u306A\u3057", "\u30D1\u30B9\u30EF\u30FC\u30C9\u30FB\u30BF\u30A4\u30D7(&Y):", "\u30C8\u30FC\u30AF\u30F3\u306B\u4F5C\u6210\u6642\u9593\u3092\u8FFD\u52A0(&R)", 
                "\u30C8\u30FC\u30AF\u30F3\u306BNonce\u3092\u8FFD\u52A0(&O)", "PLAINTEXT", "DIGEST", "\u4EF6\u540D(&S):", "\u767A\u884C\u8005\u540D(&I):", "\u540D\u524D\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8(&A):", "\u78BA\u8A8D(&C):", "SAML\u6A29\u9650\u8A73\u7D30\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044(&A)", "\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9(&E):", 
                "\u7F72\u540D\u304C\u5FC5\u8981(&R)", "SENDER-VOUCHES", "SENDER-VOUCHES-UNSIGNED", "HOLDER-OF-KEY", "UNSPECIFIED", "EMAIL", "X509-SUBJECT-NAME", "WINDOWS-DOMAIN-NAME", "X509\u8A3C\u660E\u66F8\u30D9\u30FC\u30B9\u8A8D\u8A3C\u306E\u6697\u53F7\u5316\u30AD\u30FC\u3092\u69CB\u6210\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u4F7F\u7528\u3055\u308C\u308BX509\u8A3C\u660E\u66F8\u30C1\u30A7\u30A4\u30F3\u306F\u6697\u53F7\u5316\u30AD\u30FC\u306B\u95A2\u9023\u4ED8\u3051\u3089\u308C\u3066\u3044\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\n"+
"\u30AD\u30FC\u30B9\u30C8\u30A2\u30FB\u30D1\u30CD\u30EB\u3067\u3001X509\u8A3C\u660E\u66F8\u30D9\u30FC\u30B9\u8A8D\u8A3C\u306B\u5FC5\u8981\u306A\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u6697\u53F7\u5316\u30AD\u30FC\u3092\u69CB\u6210\u3067\u304D\u307E\u3059\u3002", 
                "SOAP\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u672C\u6587\u306E\u7F72\u540D\u306E\u8A73\u7D30\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044", "\u7F72\u540D", "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u306E\u7F72\u540D(&S)", "\u30BF\u30A4\u30E0\u30FB\u30B9\u30BF\u30F3\u30D7\u306E\u8FFD\u52A0(&T)", "\u30BF\u30A4\u30E0\u30FB\u30B9\u30BF\u30F3\u30D7\u306B\u5FC5\u8981\u306A\u4F5C\u6210\u6642\u9593(&C)", "R", "\u6709\u52B9\u671F\u9650(\u79D2)(&E):", "\u30A2\u30EB\u30B4\u30EA\u30BA\u30E0(&A):", 
                "\u30BF\u30A4\u30E0\u30FB\u30B9\u30BF\u30F3\u30D7\u306E\u691C\u8A3C(&E)", "SOAP\u30EC\u30B9\u30DD\u30F3\u30B9\u306E\u7F72\u540D\u3092\u691C\u8A3C\u3057\u3066\u304F\u3060\u3055\u3044(&V)", "RSA-SHA1", "DSA-SHA1", "HMAC-SHA1", "RSA-MD5", "\u6697\u53F7\u5316", "SOAP\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u672C\u6587\u306E\u6697\u53F7\u5316\u306E\u8A73\u7D30\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "SOAP\u30EA\u30AF\u30A8\u30B9\u30C8\u3092\u6697\u53F7\u5316\u3057\u3066\u304F\u3060\u3055\u3044(&E)", 
                "\u6697\u53F7\u5316\u30AD\u30FC\u306E\u5225\u540D(&K): ", 
                "\u53D7\u4FE1SOAP\u30EC\u30B9\u30DD\u30F3\u30B9\u306E\u5FA9\u53F7\u5316(&D)", "3DES", "AES-128", "AES-256", 
                "\u6697\u53F7\u5316\u3068\u7F72\u540D\u306B\u5FC5\u8981\u306A\u30AD\u30FC\u30FB\u30B9\u30C8\u30A2\u306E\u5834\u6240\u3068\u30AD\u30FC\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002\n"+"Java Key Store (JKS)\u307E\u305F\u306FOracle Wallet\u3092\u6307\u5B9A\u3067\u304D\u307E\u3059\u3002 ", "\u30B9\u30C8\u30A2\u30FB\u30D1\u30B9(&S):", "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u4FDD\u5B58(&P):", "\u30BF\u30A4\u30D7\u306E\u4FDD\u5B58(&T):", 
                "\u7F72\u540D\u30AD\u30FC\u306E\u5225\u540D(&K):", "\u7F72\u540D\u30AD\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9(&W):", 
                "\u6697\u53F7\u5316\u30AD\u30FC\u306E\u5225\u540D(&E):", "\u6697\u53F7\u5316\u30AD\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9(&A):", 
                "l", "s", 
                "\u30AD\u30FC\u30FB\u30B9\u30C8\u30A2\u306E\u69CB\u6210", 
                "\u30AD\u30FC\u30FB\u30B9\u30C8\u30A2\u306E\u9078\u629E", "<\u306A\u3057>", 
                "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u8A73\u7D30\u306E\u69CB\u6210\u304C\u6B63\u5E38\u306B\u7D42\u4E86\u3057\u307E\u3057\u305F\u3002\n"+"\u300C\u7D42\u4E86\u300D\u30DC\u30BF\u30F3\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u3001\u30E1\u30C3\u30BB\u30FC\u30B8\u30FB\u30EC\u30D9\u30EB\u306E\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u304C\u6709\u52B9\u306B\u306A\u308A\u307E\u3059\u3002", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u4F5C\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F", "\u30BB\u30AD\u30E5\u30EA\u30C6\u30A3\u306E\u69CB\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", "\u5185\u90E8\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30D1\u30CD\u30EB\u3067\u6307\u5B9A\u3055\u308C\u305F\u30C7\u30FC\u30BF\u306B\u554F\u984C\u304C\u3042\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002", 
                "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093", "\u6709\u52B9\u306A\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u540D\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u7121\u52B9\u306A\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u540D", 
                "\u6709\u52B9\u306A\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u540D\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002\n"+"\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u540D\u306B\u306F\u3001\u82F1\u6570\u5B57\u3068\u30A2\u30F3\u30C0\u30FC\u30B9\u30B3\u30A2\u306E\u307F\u3092\u4F7F\u7528\u3057\u3001\u82F1\u5B57\u3067\u958B\u59CB\u3057\u3001\u82F1\u6570\u5B57\u3067\u7D42\u4E86\u3059\u308B\u3088\u3046\u306B\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "WSDL URL\u306A\u3057", "Web\u30B5\u30FC\u30D3\u30B9\u3092\u8A18\u8FF0\u3059\u308BWSDL URL\u3092\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u7121\u52B9\u306AWSDL URL", "WSDL\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u304C\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059 ", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\"{0}\"\u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059\u3002\u4E00\u610F\u306E\u540D\u524D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u30B5\u30FC\u30D3\u30B9\u304C\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093", "SOAP\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u306E\u3042\u308B\u30DD\u30FC\u30C8\u304C\u542B\u307E\u308C\u3066\u3044\u306A\u3044\u305F\u3081\u3001\u3053\u306E\u30B5\u30FC\u30D3\u30B9\u306F\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u306E\u4F5C\u6210\u306B\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002 \n"+"SOAP\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u306E\u3042\u308B\u30DD\u30FC\u30C8\u304C1\u3064\u4EE5\u4E0A\u542B\u307E\u308C\u3066\u3044\u308B\u30B5\u30FC\u30D3\u30B9\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30C7\u30FC\u30BF\u30FB\u30B3\u30F3\u30C8\u30ED\u30FC\u30EB\u3092\u4F5C\u6210\u3059\u308B\u306B\u306F\u3001\u5C11\u306A\u304F\u3068\u3082\u0031\u3064\u306E\u64CD\u4F5C\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044", 
                "\u64CD\u4F5C\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093", "\u7121\u52B9\u306A\u30C7\u30FC\u30BF\u30FB\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u8A73\u7D30", "CSV\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8\u306EXSD\u5909\u63DBURL\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u7121\u52B9\u306A\u8A8D\u8A3C\u8A73\u7D30", "\u6709\u52B9\u306A\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", 
                "\u7121\u52B9\u306AX509\u69CB\u6210", "X509\u30C8\u30FC\u30AF\u30F3\u306F\u64CD\u4F5C\u30EC\u30D9\u30EB\u3067\u69CB\u6210\u3067\u304D\u307E\u305B\u3093\u3002\n"+" \u5BFE\u5FDC\u3059\u308B\u30DD\u30FC\u30C8\u3067X509\u30C8\u30FC\u30AF\u30F3\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u6709\u52B9\u306A\u30E6\u30FC\u30B6\u30FC\u540D\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u6709\u52B9\u306A\u30B5\u30D6\u30B8\u30A7\u30AF\u30C8\u540D\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u6709\u52B9\u306ASAML\u30C8\u30FC\u30AF\u30F3\u767A\u884C\u8005\u540D\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u30E1\u30C3\u30BB\u30FC\u30B8\u6574\u5408\u6027\u8A73\u7D30\u306E\u69CB\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", "\u7121\u52B9\u306A\u7F72\u540D\u69CB\u6210",
                "\u30BF\u30A4\u30E0\u30FB\u30B9\u30BF\u30F3\u30D7\u3067\u8FFD\u52A0\u3055\u308C\u308B\u5931\u52B9\u6642\u523B\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u6A5F\u5BC6\u4FDD\u6301\u8A73\u7D30\u306E\u69CB\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", "\u30AD\u30FC\u30FB\u30B9\u30C8\u30A2\u3092\u8AAD\u307F\u53D6\u308C\u307E\u305B\u3093", "\u30AD\u30FC\u30FB\u30B9\u30C8\u30A2\u306E\u69CB\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", 
                "\u6697\u53F7\u5316\u30AD\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002", "\u7F72\u540D\u30AD\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002", ".\n"+"\u30B9\u30C8\u30A2\u30FB\u30D1\u30B9\u3001\u30B9\u30C8\u30A2\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9\u304A\u3088\u3073\u30B9\u30C8\u30A2\u30FB\u30BF\u30A4\u30D7\u304C\u6B63\u3057\u304F\u6307\u5B9A\u3055\u308C\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u7F72\u540D\u30AD\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u6697\u53F7\u5316\u30AD\u30FC\u306E\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u30AD\u30FC\u30B9\u30C8\u30A2\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044", "\u6697\u53F7\u5316\u30AD\u30FC\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044", "\u7F72\u540D\u30AD\u30FC\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044", 
                "\u30DD\u30FC\u30C8\"{0}\"\u306F\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6A5F\u5BC6\u4FDD\u6301\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002\u4F7F\u7528\u3055\u308C\u308B\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u6697\u53F7\u5316\u30AD\u30FC\u3092\u69CB\u6210\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", 
                "\u64CD\u4F5C\"{0}\"\u306F\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6A5F\u5BC6\u4FDD\u6301\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002\u64CD\u4F5C\u304C\u5C5E\u3059\u308B\u30DD\u30FC\u30C8\u3092\u9078\u629E\u3057\u3001\u4F7F\u7528\u3055\u308C\u308B\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u6697\u53F7\u5316\u30AD\u30FC\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u30DD\u30FC\u30C8\"{0}\"\u306F\u30E1\u30C3\u30BB\u30FC\u30B8\u6574\u5408\u6027\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002\u4F7F\u7528\u3055\u308C\u308B\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u7F72\u540D\u30AD\u30FC\u3092\u69CB\u6210\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u64CD\u4F5C\"{0}\"\u306F\u30E1\u30C3\u30BB\u30FC\u30B8\u306E\u6574\u5408\u6027\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002\u64CD\u4F5C\u304C\u5C5E\u3059\u308B\u30DD\u30FC\u30C8\u3092\u9078\u629E\u3057\u3001\u4F7F\u7528\u3055\u308C\u308B\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u7F72\u540D\u30AD\u30FC\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u30DD\u30FC\u30C8\"{0}\"\u306FSAML\u30C8\u30FC\u30AF\u30F3\u30FB\u30D9\u30FC\u30B9\u8A8D\u8A3C\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002SAML\u30A2\u30B5\u30FC\u30B7\u30E7\u30F3\u30FB\u30C8\u30FC\u30AF\u30F3\u306E\u7F72\u540D\u306B\u4F7F\u7528\u3055\u308C\u308B\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u7F72\u540D\u30AD\u30FC\u3092\u69CB\u6210\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", 
                "\u64CD\u4F5C\"{0}\"\u306FSAML\u30C8\u30FC\u30AF\u30F3\u30FB\u30D9\u30FC\u30B9\u8A8D\u8A3C\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002\u64CD\u4F5C\u304C\u5C5E\u3059\u308B\u30DD\u30FC\u30C8\u3092\u9078\u629E\u3057\u3001SAML\u30A2\u30B5\u30FC\u30B7\u30E7\u30F3\u30FB\u30C8\u30FC\u30AF\u30F3\u306E\u7F72\u540D\u306B\u4F7F\u7528\u3055\u308C\u308B\u30AD\u30FC\u30B9\u30C8\u30A2\u3068\u7F72\u540D\u30AD\u30FC\u3092\u69CB\u6210\u3057\u3066\u304F\u3060\u3055\u3044\u3002", 
                "\u30DD\u30FC\u30C8\"{0}\"\u306FX509\u8A3C\u660E\u66F8\u30D9\u30FC\u30B9\u8A8D\u8A3C\u7528\u306B\u69CB\u6210\u3055\u308C\u307E\u3057\u305F\u3002\u95A2\u9023\u4ED8\u3051\u3089\u308C\u305FX509\u8A3C\u660E\u66F8\u30C1\u30A7\u30A4\u30F3\u3092\u4F7F\u7528\u3057\u3066\u6697\u53F7\u5316\u30AD\u30FC\u3092\u69CB\u6210\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", 
                "Web\u30B5\u30FC\u30D3\u30B9\u63A5\u7D9A\u306E\u7DE8\u96C6", "Web\u30B5\u30FC\u30D3\u30B9\u63A5\u7D9A\u306E\u7DE8\u96C6(&W)...", 
                "\u8A2D\u5B9A\u3092\u5909\u66F4\u3059\u308B\u30DD\u30FC\u30C8\u3092\u9078\u629E\u3057\u307E\u3059\u3002SOAP\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u0055\u0052\u004C\u304A\u3088\u3073HTTP\u57FA\u672C\u8A8D\u8A3C\u8A73\u7D30\u3092\u5909\u66F4\u3067\u304D\u307E\u3059\u3002", 
                "\u30DD\u30FC\u30C8\u540D(&P):", "\u63A5\u7D9A\u540D(&C):", 
                "UI\u306E\u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", "\u6B21\u306E\u539F\u56E0\u3067\u30C0\u30A4\u30A2\u30ED\u30B0\u306E\u521D\u671F\u5316\u306B\u5931\u6557\u3057\u307E\u3057\u305F : {0}\u3002", "\u63A5\u7D9A\u306E\u66F4\u65B0\u306B\u5931\u6557\u3057\u307E\u3057\u305F", "\u6B21\u306E\u539F\u56E0\u3067\u63A5\u7D9A\u8A73\u7D30\u306E\u66F4\u65B0\u306B\u5931\u6557\u3057\u307E\u3057\u305F : {0}\u3002", 
                "\u7121\u52B9\u306A\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8URL ", "SOAP\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u306B\u6307\u5B9A\u3067\u304D\u308B\u306E\u306F\u3001HTTP\u307E\u305F\u306FHTTPS URL\u306E\u307F\u3067\u3059\u3002", "UI\u306E\u521D\u671F\u5316\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", "\u6B21\u306E\u539F\u56E0\u3067\u30C0\u30A4\u30A2\u30ED\u30B0\u306E\u521D\u671F\u5316\u306B\u5931\u6557\u3057\u307E\u3057\u305F : {0}\u3002"
            });

    }

}
