// Stand-in for ADF's oracle.adfinternal.model.adapter.toplink.TopLinkADFConstants: the TopLink adapter's
// constants; the design time uses none of them.
package oracle.adfinternal.model.adapter.toplink;

public interface TopLinkADFConstants {
}
