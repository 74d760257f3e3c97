/*
 * Wraps a wizard Namespace as an IDE element whose short and long labels are both the EJB name of
 * the Session stored there through EjbInterfaceChooser.setSession; each label call reads that
 * Session again.
 */
package oracle.adfdtinternal.model.adapter.ejb;

import oracle.ide.model.DefaultElement;
import oracle.ide.util.Namespace;

public class SessionElement extends DefaultElement {
    private Namespace _namespace;

    public SessionElement(Namespace namespace) {
        _namespace = namespace;
    }

    public String getShortLabel() {
        return EjbInterfaceChooser.getSession(_namespace).getEjbName();
    }

    public String getLongLabel() {
        return EjbInterfaceChooser.getSession(_namespace).getEjbName();
    }

    public Namespace getNamespace() {
        return _namespace;
    }
}
