package oracle.adfdtinternal.model.adapter.url;

import java.io.File;
import java.util.Iterator;

import oracle.adf.model.adapter.AbstractAdapter;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.AdapterDefinition;
import oracle.adf.model.adapter.DTContext;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.bali.ewt.wizard.Wizard;
import oracle.ide.Context;
import oracle.ide.model.TextNode;
import oracle.ide.model.XMLDataNode;
import oracle.jdeveloper.model.JProjectLibraries;

/**
 * Design-time adapter that creates URL data controls from CSV files, XML data
 * files and source objects supported by the "urlAdapter" adapter definition.
 */
public class URLAdapter extends  AbstractAdapter {

     /**
      * Values compare by their numeric type through the equals(DataFormatEnum) overload, so two
      * instances built with the same number count as equal.
      */
     public static class DataFormatEnum {
         DataFormatEnum(int pType) {
             this.mType = pType;
         }
        //  for comparison purposes
        boolean equals(DataFormatEnum dfe) { return dfe.mType == this.mType; }

         private int mType;
     }

    static public final DataFormatEnum UNKNOWN_TYPE = new DataFormatEnum(0);
    static public final DataFormatEnum CSV_TYPE     = new DataFormatEnum(1);
    static public final DataFormatEnum XML_TYPE     = new DataFormatEnum(2);
    static public final DataFormatEnum URLCONN_TYPE = new DataFormatEnum(3);

    /**
     * These int codes carry the same numbers as the DataFormatEnum constants above, so keep the
     * two sets in step.
     */
    static public final int URLCONN_DATA_FORMAT   = 3;
    static public final int XML_DATA_FORMAT      = 2;
    static public final int CSV_DATA_FORMAT       = 1;
    static public final int UNKNOWN_DATA_FORMAT   = 0; //default


    private void initFields() {
         mJdevCtx = null;
         mSrc = null;
         mSrcLoc = null;
         mDCName = null;
         mDefinition = null;
    }

    public URLAdapter() {
         initFields();
    }

    public void initialize(Object src, DTContext context) {
         mSrc = src;
         mJdevCtx = (Context)context.get("jdev_context");
    }

    /**
     * Returns true and does nothing when the IDE context or source is missing. Returns false only
     * when the wizard is cancelled.
     */
    public boolean invokeUI() {
        if(mJdevCtx != null && mSrc != null) {

            // This call also sets mDCName and mSrcLoc, so it must run before either of them is
            // read below.
            DataFormatEnum srcType = extractDataFormatInfo(mSrc);
            if(srcType.equals(URLAdapter.CSV_TYPE)) {
                //  CSV sources get a definition directly, without a wizard
                CSVDCDef dc = new CSVDCDef(mDCName, true, null, ",", "'");
                dc.setSourceLocation(mSrcLoc);
                mDefinition = dc;
            }
            else { /* http or xml */
                if(srcType.equals(URLAdapter.XML_TYPE))  {

                }

                //  display the DC wizard
                Wizard wiz = new Wizard();
                // URL connection sources never set mSrcLoc, so the wizard gets whatever an earlier
                // call left there, or null.
                URLDCWizard dcw = new URLDCWizard(wiz, mDCName, mSrcLoc, false);
                if(dcw.runWizard()) {
                    mDefinition = dcw.getDCDefinition();

                } else {
                    return false;
                }

            }

        }

        return true;
    }

    public void setDefinition(AbstractDefinition definition){
        mDefinition = definition;
    }

    public AbstractDefinition getDefinition() {
        return mDefinition;
    }

    /**
     * The source must be non-null. The check also overwrites mDCName and mSrcLoc as a side effect.
     */
    public boolean canCreateDataControl(Object source){

        System.out.println(source.getClass().getName());

        DataFormatEnum srcType = extractDataFormatInfo(source);
        if (srcType.equals(URLAdapter.UNKNOWN_TYPE)) {
            return false;
        }

        return true;
    }

    public void configureClientProject(Object source, DTContext context) {
        /**
         * Add the URL Data Control library to the client project for
         * CSV and XML data control definitions.
         */
        if (source instanceof CSVDCDef || source instanceof XMLDCDef ) {
            Context jc = (Context)context.get("jdev_context");
            if ( null != jc ) {
                JProjectLibraries pls = JProjectLibraries.getInstance(jc.getProject());
                pls.addLibrary("URL Data Control");
             }
        }
     }


     /**
      * Resets mDCName to "test" on every call. Only the CSV and XML branches replace it.
      */
     private DataFormatEnum extractDataFormatInfo(Object src) {
        /**
         * If the src is a text file node with a .csv extension, then assume comma-separated format.
         * If the src is an XML data file, then treat it as XML.
         * If the src is an instance of a source class supported by the "urlAdapter" definition,
         * then treat it as a URL connection.
         * */

        mDCName = "test";

        if ( src instanceof TextNode ) {
            String filename = ((TextNode) src).getURL().getFile();
            // The suffix test is case-sensitive. A text node whose name does not end in ".csv"
            // returns UNKNOWN_TYPE without checking the adapter definitions.
            if( filename.endsWith(".csv") ) {
                mSrcLoc = filename;
                // Drops the last extension and maps non-word characters to "_". For example,
                // "/d/my-file.v2.csv" becomes "my-file.v2" and then "my_file_v2".
                mDCName = new File(filename).getName().replaceFirst("\\.[^.]*$", "").replaceAll("\\W", "_");
                return URLAdapter.CSV_TYPE;
            }
        }
        else if ( src instanceof XMLDataNode ) {
             XMLDataNode xdn = (XMLDataNode)src;
            mSrcLoc = xdn.getURL().getFile();
            mDCName = new File(mSrcLoc).getName().replaceFirst("\\.[^.]*$", "").replaceAll("\\W", "_");
            return URLAdapter.XML_TYPE;

        }
        else {
            // Only the definition named "urlAdapter" is consulted, and the first supported class
            // the source is an instance of decides the type.
            Iterator adapters = AdapterDefinition.enumAdapters();
            while (adapters.hasNext()) {
                AdapterDefinition definition = (AdapterDefinition) adapters.next();
                if (definition.getName().equals("urlAdapter")) {
                    Iterator srcClasses = definition.getSupportedSourceClasses();
                    while (srcClasses.hasNext()) {
                        if (((Class) srcClasses.next()).isInstance(src)) {
                            return URLCONN_TYPE;
                        }
                    }
                }
            }
        }

        return URLAdapter.UNKNOWN_TYPE;
    }

    private Context mJdevCtx;
    private Object mSrc;
    private String mSrcLoc;
    private String mDCName;
    private AbstractDefinition mDefinition;
}
