/*
 * Design-time adapter for a JMX data control that holds a single definition and accepts any
 * source.
 */
package oracle.adfdtinternal.model.adapter.jmx;

import oracle.adf.model.adapter.AbstractAdapter;
import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.DTContext;
import oracle.adfinternal.model.adapter.jmx.JmxDataControlDef;

public class JmxDataControlAdapter extends AbstractAdapter {
    private AbstractDefinition mDefinition = null;

    public JmxDataControlAdapter() {
        super();
    }

    /**
     * Ignores both arguments and replaces any definition set earlier with a fresh
     * JmxDataControlDef.
     */
    public void initialize(Object sourceObj, DTContext ctx) {
        mDefinition = new JmxDataControlDef();
    }

    public boolean invokeUI() {
        return true;
    }

    public void setDefinition(AbstractDefinition defn) {
        mDefinition = defn;
    }

    public AbstractDefinition getDefinition() {
        return mDefinition;
    }

    /**
     * Reports true for every source, null included.
     */
    public boolean canCreateDataControl(Object source) {
        return true;
    }
}
