package oracle.adfdtinternal.model.adapter.toplink;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

public final class Resources {
    
    /**
     * Loaded on the first call to getResourceBundle and reused by every later call.
     */
    private static ResourceBundle INSTANCE;
    
    /**
     * lazy-load the instance of the ADFUIResourceBundle;
     * if we cannot find its class, throw a NoClassDefFoundError
     */
    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null)
            INSTANCE = ResourceBundleManager.getManager().loadOnly(ADFUIResourceBundle.class);
        return INSTANCE;
    }
}
