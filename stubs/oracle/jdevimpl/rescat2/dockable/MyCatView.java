// Stand-in for JDeveloper's oracle.jdevimpl.rescat2.dockable.MyCatView: a Resource Catalog view; there is none here.
package oracle.jdevimpl.rescat2.dockable;

public class MyCatView {
}
