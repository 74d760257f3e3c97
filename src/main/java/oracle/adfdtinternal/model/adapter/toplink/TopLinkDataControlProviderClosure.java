package oracle.adfdtinternal.model.adapter.toplink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import oracle.ide.Ide;

/**
  * Listens to a "Do Not Show Again" check box. When performed,
  * {@link Ide#setProperty(String, String)} is invoked for the key specified
  * on construction. The value stored is <code>false</code> if the check box
  * is selected and <code>true</code> if not.
  */
public final class TopLinkDataControlProviderClosure
implements ActionListener {
    private final String doNotShowAgainKey;
    final TopLinkDataControlProvider provider;


    public TopLinkDataControlProviderClosure(TopLinkDataControlProvider provider,
                                             String doNotShowAgainKey) {
        this.doNotShowAgainKey = doNotShowAgainKey;
        this.provider = provider;
    }

    public void actionPerformed(ActionEvent evt) {
        // The event source must be a JCheckBox; any other source fails the cast.
        JCheckBox checkBox = (JCheckBox)evt.getSource();
        // The negation is stored, so "true" means the box is unchecked.
        Ide.setProperty(doNotShowAgainKey,
                        Boolean.toString(!checkBox.isSelected()));
    }
}
