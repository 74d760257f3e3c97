// Stand-in for ADF's oracle.adf.model.utils.SimpleStringBuffer: an unsynchronized string buffer.
package oracle.adf.model.utils;

public class SimpleStringBuffer {
  private final StringBuilder _text;

  public SimpleStringBuffer(int capacity) {
    _text = new StringBuilder(capacity);
  }

  public SimpleStringBuffer append(String text) {
    _text.append(text);
    return this;
  }

  public String toString() {
    return _text.toString();
  }
}
