// Stand-in for ADF's oracle.adfinternal.model.adapter.webservice.DataFormat: the format of an operation's
// response (XML or CSV) and its settings (ResultTransform: its XSD; TransLoc: an XSL; Encoding, QuoteChar,
// Delimiter for CSV).
package oracle.adfinternal.model.adapter.webservice;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataFormat {
  private final String _format;
  private final Map _properties;

  public DataFormat(String format, Map properties) {
    _format = format;
    _properties = properties == null ? new LinkedHashMap() : new LinkedHashMap(properties);
  }

  public String getFormat() {
    return _format;
  }

  public String getProperty(String name) {
    return (String)_properties.get(name);
  }

  public Map getProperties() {
    return _properties;
  }
}
