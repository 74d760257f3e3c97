package oracle.adfdtinternal.model.adapter.toplink;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;

public final class Resources {
    
    private static ResourceBundle INSTANCE;
    
    private static Class adfUIResourceBundleClass;
    
    /**
     * lazy-load the instance of the ADFUIResourceBundle;
     * if we cannot find its class, throw a NoClassDefFoundError
     */
    public static ResourceBundle getResourceBundle() {
        if (INSTANCE == null)
            INSTANCE = ResourceBundleManager.getManager().loadOnly(adfUIResourceBundleClass == null ? (adfUIResourceBundleClass = classForName("oracle.adfdtinternal.model.adapter.toplink.ADFUIResourceBundle")) : adfUIResourceBundleClass);
        return INSTANCE;
    }
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
