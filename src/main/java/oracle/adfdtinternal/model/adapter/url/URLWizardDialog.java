package oracle.adfdtinternal.model.adapter.url;

import java.awt.Frame;

import oracle.bali.ewt.wizard.BaseWizard;
import oracle.ide.wizard.TitledWizardDialog;

/**
 * Wizard dialog whose Finish can be held back. Closing is allowed by default until
 * setFinished(false) is called.
 */
public class URLWizardDialog extends TitledWizardDialog {
    private boolean mCanDispose;

    private void initFields() {
        mCanDispose = true;
    }

    public URLWizardDialog(BaseWizard wizard, Frame frame) {
        super(wizard, frame);
        initFields();
    }

    /*
      Set by other classes to control whether the dialog may be dismissed.
      While it is false, dismissDialog keeps the dialog visible.
    */
    public void setFinished(boolean finished) {
        mCanDispose = finished;
    }

    protected void dismissDialog(boolean finish) {
        // Cancel always closes the dialog. Only Finish is gated by mCanDispose.
        if (finish) {
            if (!mCanDispose) {
                // Disposing is not allowed yet, keep the dialog open.
                setVisible(true);
                return;
            } else {
                super.dismissDialog(finish);
                return;
            }
        }

        super.dismissDialog(finish);

    }
}
