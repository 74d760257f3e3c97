// Stand-in for JDeveloper's oracle.jdeveloper.webservices.wizard.policy.PolicyClientOptionsPanel: the page that
// edits the client policies of the ports; here it shows them and leaves them as they are.
package oracle.jdeveloper.webservices.wizard.policy;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.panels.TraversableContext;
import oracle.javatools.util.Pair;
import oracle.jdeveloper.webservices.model.policy.IPolicyClientModel;

public class PolicyClientOptionsPanel extends JPanel {
  /**
   * Lists the ports' security policies.
   * @param context holds the ports' models under IPolicyClientModel's name
   */
  public void onEntry(TraversableContext context) {
    removeAll();
    for (Object p : (Object[])context.get(IPolicyClientModel.class.getName())) {
      Pair pair = (Pair)p;
      add(new JLabel(pair.getFirst() + ": " + ((IPolicyClientModel)pair.getSecond()).getSecurityPolicies()));
    }
  }

  public void onExit(TraversableContext context) {
  }
}
