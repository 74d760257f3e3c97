/*
 * Adds a new URLDCModelListener to the XML model of a context, but only when the context is an IDE
 * XML context whose document is a data control configuration node; every other context is left
 * unchanged.
 */
package oracle.adfdtinternal.model.adapter.url;

import oracle.adf.dt.navigator.nodes.DataControlConfigurationNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;

public class URLDCXmlContextListener implements XmlContextSetupHook {

    /**
     * Each call that passes both checks adds another listener instance, so setting up the same
     * context twice would deliver each change twice.
     */
    public void setup(XmlContext context) {
    
        if (!(context instanceof JDevXmlContext))
            return;
        
        //don't install if not a data control configuration document
        if (!(((JDevXmlContext) context).getIdeDocument() instanceof DataControlConfigurationNode)) 
            return;
        
        context.getModel().addModelListener(new URLDCModelListener());
    }
        
}
