// Stand-in for ADF's oracle.adfinternal.model.adapter.url.csv.CSVDCDef: a URL data control over CSV data,
// whose columns come from the data's first row.
package oracle.adfinternal.model.adapter.url.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.model.adapter.AdapterException;
import oracle.adf.model.adapter.dataformat.csv.ConditionDefinition;
import oracle.adf.model.adapter.dataformat.AttributeDef;
import oracle.adf.model.adapter.dataformat.StructureDef;
import oracle.adfinternal.model.adapter.url.URLDCDef;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CSVDCDef extends URLDCDef {
  private boolean _firstRowNames;
  private String _encoding;
  private String _delimiter;
  private String _quoteChar;
  private List _conditions = new ArrayList();
  private String _filteringType = "all";

  public CSVDCDef() {
    super(null);
  }

  /**
   * @param name the data control's name
   * @param firstRowNames true if the first row names the columns
   * @param encoding the data's charset, null for UTF-8
   * @param delimiter the delimiter, or {tab} or {space}
   * @param quoteChar the text qualifier, or {none}
   */
  public CSVDCDef(String name, boolean firstRowNames, String encoding, String delimiter, String quoteChar) {
    super(name);
    _firstRowNames = firstRowNames;
    _encoding = encoding;
    _delimiter = delimiter;
    _quoteChar = quoteChar;
  }

  public void setFirstRowNames(boolean firstRowNames) {
    _firstRowNames = firstRowNames;
  }

  public void setEncoding(String encoding) {
    _encoding = encoding;
  }

  public void setDelimiter(String delimiter) {
    _delimiter = delimiter;
  }

  public void setQuoteChar(String quoteChar) {
    _quoteChar = quoteChar;
  }

  /**
   * @param conditions the rows' filter, ConditionDefinition
   */
  public void setFilteringConditions(ArrayList conditions) {
    _conditions = conditions == null ? new ArrayList() : new ArrayList(conditions);
  }

  /**
   * @param type "all" for rows that meet every condition, "any" for rows that meet one
   */
  public void setFilteringType(String type) {
    _filteringType = type;
  }

  public String getFilteringType() {
    return _filteringType;
  }

  /**
   * @return a Row structure with a String attribute per column of the first row, each named by it or ColumnN
   */
  protected StructureDef buildDataStructure(String name, boolean[] isCollection) {
    isCollection[0] = true;
    StructureDef row = new StructureDef(name + ".Row");
    String line;
    try (BufferedReader in = new BufferedReader(new InputStreamReader(openSource(),
                                                                      _encoding == null ? "UTF-8" : _encoding))) {
      line = in.readLine();
    } catch (IOException e) {
      throw new AdapterException(e);
    }
    List<String> columns = line == null ? new ArrayList<String>() : split(line);
    for (int i = 0; i < columns.size(); i++) {
      String column = _firstRowNames ? columns.get(i).trim() : "Column" + (i + 1);
      row.addAttribute(new AttributeDef(column, row, "java.lang.String"));
    }
    return row;
  }

  /**
   * @param line a row
   * @return its fields, the text qualifier taken off
   */
  public List<String> split(String line) {
    char delimiter = "{tab}".equals(_delimiter) ? '\t' : "{space}".equals(_delimiter) ? ' ' : _delimiter.charAt(0);
    int quote = _quoteChar == null || "{none}".equals(_quoteChar) ? -1 : _quoteChar.charAt(0);
    List<String> fields = new ArrayList<String>();
    StringBuilder field = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      if (c == quote && quoted && i + 1 < line.length() && line.charAt(i + 1) == quote) {
        field.append(c);
        i++;
      } else if (c == quote) {
        quoted = !quoted;
      } else if (c == delimiter && !quoted) {
        fields.add(field.toString());
        field.setLength(0);
      } else {
        field.append(c);
      }
    }
    fields.add(field.toString());
    return fields;
  }

  protected void writeFormat(Element def) {
    def.setAttribute("SourceType", "CSV");
    set(def, "Encoding", _encoding);
    def.setAttribute("IsFirstRowNames", String.valueOf(_firstRowNames));
    set(def, "Delimiter", _delimiter);
    set(def, "QuoteChar", _quoteChar);
    if (!_conditions.isEmpty()) {
      Element conditions = def.getOwnerDocument().createElementNS(NS, "Conditions");
      conditions.setAttribute("MatchType", _filteringType);
      for (Object o : _conditions) {
        ConditionDefinition c = (ConditionDefinition)o;
        Element e = def.getOwnerDocument().createElementNS(NS, "Condition");
        e.setAttribute("Column", c.getColumn());
        e.setAttribute("Operator", c.getOperator());
        e.setAttribute("Value", c.getValue());
        set(e, "DataFormat", c.getFormat());
        set(e, "Type", c.getType());
        conditions.appendChild(e);
      }
      def.appendChild(conditions);
    }
  }

  protected void readFormat(Element def) {
    _encoding = get(def, "Encoding");
    _firstRowNames = Boolean.parseBoolean(def.getAttribute("IsFirstRowNames"));
    _delimiter = get(def, "Delimiter");
    _quoteChar = get(def, "QuoteChar");
    _conditions = new ArrayList();
    NodeList conditions = def.getElementsByTagNameNS("*", "Conditions");
    if (conditions.getLength() > 0) {
      _filteringType = ((Element)conditions.item(0)).getAttribute("MatchType");
      NodeList list = ((Element)conditions.item(0)).getElementsByTagNameNS("*", "Condition");
      for (int i = 0; i < list.getLength(); i++) {
        Element e = (Element)list.item(i);
        ConditionDefinition c = new ConditionDefinition(e.getAttribute("Column"), e.getAttribute("Operator"),
                                                        e.getAttribute("Value"));
        c.setFormat(get(e, "DataFormat"));
        c.setType(get(e, "Type"));
        _conditions.add(c);
      }
    }
  }
}
