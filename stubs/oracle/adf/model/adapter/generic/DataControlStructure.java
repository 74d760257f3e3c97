// Stand-in for ADF's oracle.adf.model.adapter.generic.DataControlStructure: the public name of the
// internal DataControlStructure that the older providers return.
package oracle.adf.model.adapter.generic;

public interface DataControlStructure extends oracle.adfinternal.model.adapter.generic.DataControlStructure {
}
