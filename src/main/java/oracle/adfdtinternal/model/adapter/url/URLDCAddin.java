package oracle.adfdtinternal.model.adapter.url;

import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;

/**
 *Registers all of the URL DT addin functionality
 */
public class URLDCAddin implements Addin {
    public URLDCAddin() {
        super();
    }

    /**
     * Registers the XML context setup hook for URL data controls.
     *
     */
    public void initialize() {
        // Each later XmlContext setup gets a URLDCXmlContextListener once the IDE initializes this
        // addin.
        XmlContext.registerSetupHook(new URLDCXmlContextListener());
    }
}
