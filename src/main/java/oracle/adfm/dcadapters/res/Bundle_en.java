package oracle.adfm.dcadapters.res;

public class Bundle_en extends oracle.adfm.dcadapters.res.Bundle {

}
