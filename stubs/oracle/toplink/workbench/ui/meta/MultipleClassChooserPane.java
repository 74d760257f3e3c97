// Stand-in for TopLink's oracle.toplink.workbench.ui.meta.MultipleClassChooserPane: the available classes and
// the chosen ones, moved between two lists; the choice is kept in the root value's collection itself.
package oracle.toplink.workbench.ui.meta;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import oracle.toplink.utility.ResourceBundle;

public class MultipleClassChooserPane extends JPanel {
  /** What the chooser shows: the classes to choose from and the collection of those chosen. */
  public interface RootValue {
    MetaClassRepository classRepository();

    String displayString();

    Collection getSelectedMetaClasses();

    String iconKey();
  }

  private final JLabel _availableLabel = new JLabel();
  private final JLabel _selectedLabel = new JLabel();
  private final DefaultListModel _available = new DefaultListModel();
  private final DefaultListModel _selected = new DefaultListModel();
  private final JList _availableList = new JList(_available);
  private final JList _selectedList = new JList(_selected);
  private final List<TreeModelListener> _listeners = new ArrayList<TreeModelListener>();
  private Collection _chosen = new ArrayList();

  public MultipleClassChooserPane(Vector classes, ExternalTypeMetaClassAdapter adapter) {
    super(new GridLayout(1, 3, 5, 0));
    DefaultListCellRenderer renderer = new DefaultListCellRenderer() {
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected,
                                                             boolean focused) {
        return super.getListCellRendererComponent(list, adapter.displayString(value), index, selected, focused);
      }
    };
    _availableList.setCellRenderer(renderer);
    _selectedList.setCellRenderer(renderer);
    _availableLabel.setLabelFor(_availableList);
    _selectedLabel.setLabelFor(_selectedList);
    JPanel buttons = new JPanel(new GridLayout(4, 1, 0, 4));
    buttons.add(button(">", true, false));
    buttons.add(button(">>", true, true));
    buttons.add(button("<", false, false));
    buttons.add(button("<<", false, true));
    JPanel middle = new JPanel(new BorderLayout());
    middle.add(buttons, BorderLayout.NORTH);
    add(side(_availableLabel, _availableList));
    add(middle);
    add(side(_selectedLabel, _selectedList));
  }

  private static JPanel side(JLabel label, JList list) {
    JPanel side = new JPanel(new BorderLayout());
    side.add(label, BorderLayout.NORTH);
    side.add(new JScrollPane(list), BorderLayout.CENTER);
    return side;
  }

  private JButton button(String text, boolean choose, boolean all) {
    JButton b = new JButton(text);
    b.addActionListener(e -> {
      JList from = choose ? _availableList : _selectedList;
      List moved = all ? Collections.list(((DefaultListModel)from.getModel()).elements()) :
                   from.getSelectedValuesList();
      for (Object c : moved) {
        if (choose) {
          _chosen.add(c);
        } else {
          _chosen.remove(c);
        }
      }
      show(all(), _chosen);
      fire(choose);
    });
    return b;
  }

  private List all() {
    List all = new ArrayList(Collections.list(_available.elements()));
    all.addAll(Collections.list(_selected.elements()));
    return all;
  }

  private void show(List offered, Collection chosen) {
    _available.clear();
    _selected.clear();
    for (Object c : offered) {
      (chosen.contains(c) ? _selected : _available).addElement(c);
    }
  }

  private void fire(boolean inserted) {
    TreeModelEvent event = new TreeModelEvent(this, new Object[] { this });
    for (TreeModelListener l : new ArrayList<TreeModelListener>(_listeners)) {
      if (inserted) {
        l.treeNodesInserted(event);
      } else {
        l.treeNodesRemoved(event);
      }
    }
  }

  public void setAvailableText(ResourceBundle bundle, String key) {
    bundle.updateTextAndMnemonic(_availableLabel, key);
  }

  public void setSelectedText(ResourceBundle bundle, String key) {
    bundle.updateTextAndMnemonic(_selectedLabel, key);
  }

  public void addSelectedTreeModelListener(TreeModelListener listener) {
    _listeners.add(listener);
  }

  /**
   * Shows the classes of a root value, those of its collection chosen.
   * @param value a RootValue, or a collection for no classes at all
   */
  public void repopulate(Object value) {
    List offered = new ArrayList();
    _chosen = new ArrayList();
    if (value instanceof RootValue) {
      RootValue root = (RootValue)value;
      for (Iterator i = root.classRepository().metaClasses(); i.hasNext(); ) {
        offered.add(i.next());
      }
      _chosen = root.getSelectedMetaClasses();
    }
    show(offered, _chosen);
    fire(true);
  }

  /**
   * @return one entry whose value is a new iterator over the chosen classes
   */
  public Map selectedMetaClasses() {
    Map selected = new LinkedHashMap();
    selected.put("selected", Collections.list(_selected.elements()).iterator());
    return selected;
  }
}
