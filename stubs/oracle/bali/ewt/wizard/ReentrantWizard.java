// Stand-in for Oracle's oracle.bali.ewt.wizard.ReentrantWizard: a wizard over existing settings, which the user
// may finish on any page.
package oracle.bali.ewt.wizard;

public class ReentrantWizard extends BaseWizard {
}
