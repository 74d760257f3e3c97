// Stand-in for TopLink's oracle.toplink.uitools.Spacer: an empty component that takes a place in a layout.
package oracle.toplink.uitools;

import javax.swing.JComponent;

public class Spacer extends JComponent {
}
