/*
 * IDE add-in and wizard that, when a project is open, creates a JMX data control from a new
 * default definition through MetaDef and reports any failure in an error dialog.
 */
package oracle.adfdtinternal.model.adapter.jmx;

import oracle.adf.model.adapter.MetaDef;
import oracle.adfinternal.model.adapter.jmx.JmxDataControlDef;
import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.MessageDialog;

public class JmxDataControlAddin extends Wizard implements Addin {
    public void initialize() {
    }

    public boolean isAvailable(Context context) {
        if (context.getProject() == null) {
            return false;
        }
        return true;
    }

    public boolean invoke(Context context) {
        try {

            JmxDataControlDef def = new JmxDataControlDef();
            MetaDef md = new MetaDef("jdev");

            md.createDataControl(def);
            return true;
        } catch (Exception e) {
            // Any exception from building or registering the definition is shown with the short
            // label as the dialog title, and the call reports false.
            MessageDialog.error(Ide.getMainWindow(), e.getMessage(), getShortLabel(), null);
            return false;
        }
    }

    public String getShortLabel() {
        return "JMX Data Control";
    }
}
