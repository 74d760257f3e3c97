// Stand-in for JDeveloper's oracle.adf.dt.objects.JUDTDataControl: the older name of a data control of
// DataControls.dcx.
package oracle.adf.dt.objects;

public interface JUDTDataControl {
  String getId();
}
