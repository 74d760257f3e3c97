/*
 * Moves keyboard focus through an explicit list of components in the order they were added,
 * ignoring the container and window arguments. Next and previous wrap around the ends. For
 * example, with [a, b, c], the one after c is a and the one before a is c. Any component not in
 * the list gets null, and so does an empty list for first, last, default and initial.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public class PanelFocusPolicy extends FocusTraversalPolicy {
    /**
     * List order is traversal order. Duplicates are allowed, but indexOf resolves a component to
     * its first position.
     */
    private ArrayList mFocusables;
    private Container mFocusRoot;

    public PanelFocusPolicy(Container focusRoot) {
        initFields();
        this.mFocusRoot = focusRoot;
        this.mFocusables = new ArrayList();
    }

    private void initFields() {
        this.mFocusables = null;
        this.mFocusRoot = null;
    }

    /**
     * Appends to the components already registered rather than replacing them.
     */
    public void setFocusables(List comps) {
        this.mFocusables.addAll(comps);
    }

    public void addFocusable(Component comp) {
        this.mFocusables.add(comp);
    }

    /**
     * A found index means count is at least 1, so the modulo is safe. With three items, index 2
     * becomes (2+1)%3 = 0.
     */
    public Component getComponentAfter(Container container, Component aComponent) {
        int count = this.mFocusables.size();
        int i = this.mFocusables.indexOf(aComponent);
        Component result = null;
        if (i > -1) {
            i = (i + 1) % count;
            result = (Component)this.mFocusables.get(i);
        }
        return result;
    }

    public Component getComponentBefore(Container container, Component aComponent) {
        int count = this.mFocusables.size();
        int i = this.mFocusables.indexOf(aComponent);

        Component result = null;

        if (i == -1) {
            return result;
        }

        // Index 0 wraps to the last element, count - 1.
        if (i > 0)
            i--;
        else {
            i = count - 1;
        }

        result = (Component)this.mFocusables.get(i);
        return result;
    }

    public Component getDefaultComponent(Container container) {
        Component result = null;
        if (this.mFocusables.size() > 0) {
            result = (Component)this.mFocusables.get(0);
        }
        return result;
    }

    public Component getFirstComponent(Container container) {
        return getDefaultComponent(container);
    }

    /**
     * Same result as getDefaultComponent, using the list's first entry for any window.
     */
    public Component getInitialComponent(Window window) {
        Component result = null;
        if (this.mFocusables.size() > 0) {
            result = (Component)this.mFocusables.get(0);
        }
        return result;
    }

    public Component getLastComponent(Container container) {
        Component result = null;
        int count = this.mFocusables.size();
        if (count > 0) {
            result = (Component)this.mFocusables.get(count - 1);
        }
        return result;
    }
}
