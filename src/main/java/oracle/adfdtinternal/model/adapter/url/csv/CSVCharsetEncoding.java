package oracle.adfdtinternal.model.adapter.url.csv;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;

import oracle.adf.share.logging.ADFLogger;

/**
 * Lists character encoding sets for the CSV URL datasource.
 * The sets are stored in charset.properties files with the key
 * representing the encoding and its associated value a descriptive name.
 */
public class CSVCharsetEncoding {
    //Resource name of the encoding list
    public static final String CHARSETFILE = "charset.properties";

    /**
     * m_props holds the key and display-name pairs merged from every charset file. m_csvPropStream
     * is the stream that getEncCharset reads the keys from.
     */
    private Properties m_props;
    private InputStream m_csvPropStream;

    private void initFields()  {
        m_props = new Properties();
        m_csvPropStream = null;
    }

    /**
     * Constructor
     * 
     * @throws Exception
     *            Throws an exception if an error occurs.
     */
    public CSVCharsetEncoding() throws Exception {

        initFields();
        checkCSVEncFile();
    }


    /**
     * Get the list of the available encoding charsets. Returns a Vector of String.
     * 
     * @return Returns a list of supported CSV enc charsets.
     * 
     * @throws Exception
     *            Throws an exception if an error occurs.
     */
    public Vector getEncCharset() throws Exception {

        // When no charset file was found, the result is an empty list.
        if (m_csvPropStream == null)
            return new Vector();
        // The stream is read to its end and then closed, so call this once per instance.
        BufferedReader csvPropReader = new BufferedReader(new InputStreamReader(m_csvPropStream));
        Vector encentries = new Vector();
        String l_line;
        int k;

        while (((l_line = csvPropReader.readLine()) != null)) {
            // Leading spaces and tabs are skipped. Blank lines and lines starting with '#' produce
            // no entry.
            for(k = 0; k < l_line.length() && (l_line.charAt(k) == ' ' || l_line.charAt(k) == '\t');){
                k++;
            }
            if ((k == l_line.length()) || (l_line.charAt(k) == '#')) {
                continue;
            }
            l_line = l_line.substring(k);

            // The key is the text before the first '='. For example, "UTF-8=Some name" gives
            // "UTF-8". A line holding only '=' has no token and is skipped.
            StringTokenizer st = new StringTokenizer(l_line, "=");
            if (!st.hasMoreTokens()){
               continue;
            }
                
            encentries.addElement(st.nextToken());

        }
        csvPropReader.close();
        return encentries;
    }
    
    /**
     * Get display name for the encoding charset.
     * 
     * @param encoding
     *            Name of the encoding.
     * @return String Display Name for the encoding.
     */
     public String getDisplayName(String encoding){
       return m_props.getProperty(encoding);
    }

    /**
     * Loads the 'charset.properties' files found on the class path.
     * They are in the format: {key=encoding,value=Display Name}
     * 
     * @throws Exception
     *            Throws an exception if an error occurs.
     */
    public void checkCSVEncFile() throws Exception {
        // Resources are looked up through the class loader of the logger class. The system loader
        // is used when that loader is null or the lookup throws.
        ADFLogger logger = ADFLogger.createADFLogger("oracle.adf.adapterDC");
        Enumeration propFiles = null;
        try {
            ClassLoader cl = logger.getClass().getClassLoader();
            if (cl != null) {
                propFiles = cl.getResources(CHARSETFILE);
            }
        } catch (Exception ex) {
            logger.log(Level.SEVERE,"Exception: ", ex);
        }
        if (propFiles == null) {
            propFiles = ClassLoader.getSystemResources(CHARSETFILE);
        }
        if (!propFiles.hasMoreElements()) {
            logger.log("No charset properties found in the class path.");
        } else {
            while (propFiles.hasMoreElements()) {
                URL tempURL = (URL)propFiles.nextElement();
                try {
                    // Each URL is opened twice. One stream is merged into m_props now, and the
                    // other is kept for getEncCharset. Any earlier kept stream is closed first, so
                    // the keys come from the last file found. Display names come from all files,
                    // and a later file overrides an earlier one for the same key.
                    if (m_csvPropStream != null)
                        m_csvPropStream.close();
                    m_csvPropStream = tempURL.openStream();
                    InputStream propStream = tempURL.openStream();
                    m_props.load(propStream);
                    propStream.close();
                } catch (Exception e) {
                    logger.log(Level.SEVERE,"Exception: ", e);
                }
            }
        }
    }
    
}
