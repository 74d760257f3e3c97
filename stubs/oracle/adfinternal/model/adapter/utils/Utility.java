// Stand-in for ADF's oracle.adfinternal.model.adapter.utils.Utility: the ##name## parameters of a query.
package oracle.adfinternal.model.adapter.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utility {
  private static final Pattern PARAM = Pattern.compile("##([^#]+)##");

  private Utility() {
  }

  /**
   * @param query a query, such as ?city=##City##
   * @return the names of its parameters, each once, in order
   */
  public static List getParamList(String query) {
    List<String> names = new ArrayList<String>();
    Matcher m = PARAM.matcher(query == null ? "" : query);
    while (m.find()) {
      if (!names.contains(m.group(1))) {
        names.add(m.group(1));
      }
    }
    return names;
  }

  /**
   * @param query a query with ##name## parameters
   * @param values the parameters' values, by name
   * @return the query with each parameter that has a value replaced by it
   */
  public static String substituteParamValue(String query, Map values) {
    Matcher m = PARAM.matcher(query);
    StringBuffer b = new StringBuffer();
    while (m.find()) {
      Object value = values == null ? null : values.get(m.group(1));
      m.appendReplacement(b, Matcher.quoteReplacement(value == null ? m.group() : value.toString()));
    }
    return m.appendTail(b).toString();
  }
}
