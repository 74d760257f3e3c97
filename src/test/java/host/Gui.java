package host;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the stand-in IDE's windows as a user would.
 */
final class Gui {
  /**
   * One thread runs the actions in order and off the event thread, so their modal dialogs do not
   * block the test.
   */
  private static final ExecutorService USER = Executors.newSingleThreadExecutor();

  private Gui() {
  }

  /** Runs an action that opens modal windows, without waiting for it. */
  static Future<Boolean> start(Callable<Boolean> action) {
    return USER.submit(action);
  }

  /** Waits for a showing dialog with the title. */
  static Dialog dialog(String title) throws InterruptedException {
    // Polls up to 100 times at 100 ms intervals, about ten seconds, before failing.
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows()) {
        // Titles are compared trimmed.
        if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog)w).getTitle().trim())) {
          Thread.sleep(200);
          return (Dialog)w;
        }
      }
      Thread.sleep(100);
    }
    StringBuilder showing = new StringBuilder();
    for (Window w : Window.getWindows()) {
      if (w instanceof Dialog && w.isShowing()) {
        showing.append(" [").append(((Dialog)w).getTitle()).append(']');
      }
    }
    // The failure lists the titles of the dialogs that are showing.
    throw new AssertionError("No dialog " + title + "; showing:" + showing);
  }

  /** The first showing component of the type in the container that the test accepts. */
  static <T extends Component> T find(Container in, Class<T> type, Predicate<T> test) {
    // Depth-first search; hidden components and everything inside them are skipped.
    for (Component c : in.getComponents()) {
      if (!c.isShowing()) {
        continue;
      }
      if (type.isInstance(c) && test.test(type.cast(c))) {
        return type.cast(c);
      }
      T found = c instanceof Container ? find((Container)c, type, test) : null;
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  static AbstractButton button(Container in, String text) {
    return find(in, AbstractButton.class, b -> text.equals(b.getText()));
  }

  /** Clicks a button on the event thread and waits until the click is handled or has opened a dialog. */
  static void click(Container in, String text) throws Exception {
    AbstractButton b = button(in, text);
    if (b == null) {
      throw new AssertionError("No button " + text);
    }
    // invokeLater, so a click that opens a modal dialog does not block this thread. The empty
    // invokeAndWait then waits for earlier events.
    SwingUtilities.invokeLater(b::doClick);
    onEdt(() -> { });
    Thread.sleep(300);
  }

  /** The showing component that a label with the text, its mnemonic marker left out, is for. */
  static Component field(Container in, String label) {
    // The & mnemonic marker is dropped before comparing with the label text.
    JLabel l = find(in, JLabel.class, x -> label.replace("&", "").equals(x.getText()));
    if (l == null) {
      throw new AssertionError("No field " + label);
    }
    return l.getLabelFor();
  }

  static void type(Container in, String label, String text) throws Exception {
    JTextComponent c = (JTextComponent)field(in, label);
    onEdt(() -> c.setText(text));
  }

  /** Waits for a message box with the title and closes it. */
  static void dismiss(String title) throws Exception {
    click(dialog(title), "OK");
  }

  /** Selects the row with the text in the first showing tree. */
  static void selectNode(Container in, String text) throws Exception {
    onEdt(selecting(in, text));
  }

  /** The same, without waiting: for a selection whose listener opens a message box. */
  static void selectNodeLater(Container in, String text) {
    SwingUtilities.invokeLater(selecting(in, text));
  }

  private static Runnable selecting(Container in, String text) {
    // The tree is found when the runnable is built, not when it runs.
    JTree tree = find(in, JTree.class, t -> true);
    return () -> {
      for (int i = 0; i < tree.getRowCount(); i++) {
        // Rows are matched by their last path component's text; the first match wins.
        if (text.equals(String.valueOf(tree.getPathForRow(i).getLastPathComponent()))) {
          tree.setSelectionRow(i);
          return;
        }
      }
      throw new AssertionError("No node " + text);
    };
  }

  static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }
}
