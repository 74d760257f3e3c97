/*
 * Inherits every key and value from Bundle unchanged, adding or overriding none.
 */
package oracle.adfm.dcadapters.res;

public class Bundle_en extends Bundle {

}
