// Stand-in for ADF's oracle.adf.model.adapter.dataformat.csv.ConditionDefinition: a filter condition on a
// column of CSV data.
package oracle.adf.model.adapter.dataformat.csv;

public class ConditionDefinition {
  private final String _column;
  private final String _operator;
  private final String _value;
  private String _type;
  private String _format;

  /**
   * @param column the column
   * @param operator =, !=, &lt;, &gt;, &lt;=, &gt;=, contains, notContains, startsWith or endsWith
   * @param value the value, maybe a ##name## parameter
   */
  public ConditionDefinition(String column, String operator, String value) {
    _column = column;
    _operator = operator;
    _value = value;
  }

  public String getColumn() {
    return _column;
  }

  public String getOperator() {
    return _operator;
  }

  public String getValue() {
    return _value;
  }

  public void setType(String type) {
    _type = type;
  }

  public String getType() {
    return _type;
  }

  public void setFormat(String format) {
    _format = format;
  }

  public String getFormat() {
    return _format;
  }
}
