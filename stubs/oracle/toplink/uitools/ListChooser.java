// Stand-in for TopLink's oracle.toplink.uitools.ListChooser: a drop-down list of objects, shown through a cell
// renderer adapter.
package oracle.toplink.uitools;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.workbench.tools.CollectionTools;

public class ListChooser extends JComboBox {
  /** The items of a chooser, by index. */
  public static class Model extends DefaultComboBoxModel {
    public Object get(int index) {
      return getElementAt(index);
    }
  }

  private boolean _noneSelectionAllowed = true;

  public ListChooser() {
    super(new Model());
  }

  public Model getModel() {
    return (Model)super.getModel();
  }

  public void setCellRendererAdapter(CellRendererAdapter adapter) {
    setRenderer(new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                    boolean focused) {
        super.getListCellRendererComponent(list, value, index, selected, focused);
        CellRendererAdapter.Format format = adapter.render(value);
        setText(format.text == null ? " " : format.text);
        setIcon(format.icon);
        return this;
      }
    });
  }

  /**
   * @param allowed false to keep an item chosen when the list has some
   */
  public void setNoneSelectionAllowed(boolean allowed) {
    _noneSelectionAllowed = allowed;
  }

  public void setData(Collection items) {
    setData(items, getSelectedItem());
  }

  public void setData(Iterator items, Object selected) {
    setData(CollectionTools.list(items), selected);
  }

  /**
   * Shows these items, the one given chosen: or the first when none may be chosen.
   * @param items the items
   * @param selected the item chosen, or null
   */
  public void setData(Collection items, Object selected) {
    Model model = new Model();
    for (Object item : items == null ? new ArrayList() : items) {
      model.addElement(item);
    }
    model.setSelectedItem(null);
    setModel(model);
    setSelectedItem(selected == null && !_noneSelectionAllowed && model.getSize() > 0 ? model.get(0) :
                    items != null && items.contains(selected) ? selected : null);
  }

  public void clear() {
    setData(new ArrayList(), null);
  }
}
