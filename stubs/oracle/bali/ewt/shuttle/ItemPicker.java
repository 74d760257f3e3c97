// Stand-in for Oracle's oracle.bali.ewt.shuttle.ItemPicker: one side of a shuttle.
package oracle.bali.ewt.shuttle;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

public interface ItemPicker {
  boolean addSelectedItems(Transferable[] items);

  void deselectAll();

  Transferable[] getAllSelectableItems();

  Component getComponent();

  Transferable[] getSelectedItems();

  boolean canAcceptFlavors(DataFlavor[] flavors);

  void addActionListener(ActionListener listener);

  void removeActionListener(ActionListener listener);

  void addPropertyChangeListener(PropertyChangeListener listener);

  void removePropertyChangeListener(PropertyChangeListener listener);

  DataFlavor[] getSelectionDataFlavors();

  boolean isItemSelected();

  boolean isSelectableItemPresent();

  void removeAllSelectableItems();

  void removeSelectedItems();
}
