/*
 * Provides a fixed table of three string resources, looked up by keys that the public constants
 * below repeat.
 */
package oracle.adfm.dcadapters.res;

import java.util.ListResourceBundle;

public class Bundle extends ListResourceBundle {
  public Bundle() {
  }

  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each inner array is a key followed by its value, and each key must match a constant exactly.
   */
  static final Object[][] contents = {

      {
      "EXTENSION_NAME",
      "dcadapters-ide",
      },
      {
      "EXTENSION_OWNER",
      "Oracle",
      },
      {
      "DATA_CONTROLS_FOLDER",
      "Data Controls",
      },
  };

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
  public static final String DATA_CONTROLS_FOLDER = "DATA_CONTROLS_FOLDER";

}
