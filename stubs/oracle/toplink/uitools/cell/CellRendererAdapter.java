// Stand-in for TopLink's oracle.toplink.uitools.cell.CellRendererAdapter: says how a list shows a value: format
// fills in the text and icon.
package oracle.toplink.uitools.cell;

import javax.swing.Icon;

public abstract class CellRendererAdapter {
  /** What format makes of a value. */
  public static class Format {
    public String text;
    public Icon icon;
  }

  protected final Format format = new Format();

  public abstract void format(Object value);

  /**
   * @return the text and icon of the value
   */
  public Format render(Object value) {
    format.text = null;
    format.icon = null;
    if (value != null) {
      format(value);
    }
    return format;
  }
}
