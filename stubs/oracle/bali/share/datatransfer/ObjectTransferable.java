// Stand-in for Oracle's oracle.bali.share.datatransfer.ObjectTransferable: hands an object over as data of its
// own class.
package oracle.bali.share.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

public final class ObjectTransferable implements Transferable {
  private final Object _object;

  private ObjectTransferable(Object object) {
    _object = object;
  }

  /**
   * @return a transferable of the object, under the flavor of its class
   */
  public static Transferable createTransferable(Object object) {
    return new ObjectTransferable(object);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return new DataFlavor[] { new DataFlavor(_object.getClass(), _object.getClass().getName()) };
  }

  public boolean isDataFlavorSupported(DataFlavor flavor) {
    return flavor.getRepresentationClass().isInstance(_object);
  }

  public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
    if (!isDataFlavorSupported(flavor)) {
      throw new UnsupportedFlavorException(flavor);
    }
    return _object;
  }
}
