// Stand-in for JDeveloper's oracle.jdevimpl.rescat2.dockable.ResCatView: a Resource Catalog view; there is none here.
package oracle.jdevimpl.rescat2.dockable;

public class ResCatView {
}
