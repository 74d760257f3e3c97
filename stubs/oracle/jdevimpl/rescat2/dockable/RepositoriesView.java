// Stand-in for JDeveloper's oracle.jdevimpl.rescat2.dockable.RepositoriesView: a Resource Catalog view; there is none here.
package oracle.jdevimpl.rescat2.dockable;

public class RepositoriesView {
}
