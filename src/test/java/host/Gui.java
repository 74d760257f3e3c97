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
import javax.swing.SwingUtilities;

/**
 * Drives the stand-in IDE's windows as a user would.
 */
final class Gui {
  private static final ExecutorService USER = Executors.newSingleThreadExecutor();

  private Gui() {
  }

  /** Runs an action that opens modal windows, without waiting for it. */
  static Future<Boolean> start(Callable<Boolean> action) {
    return USER.submit(action);
  }

  /** Waits for a showing dialog with the title. */
  static Dialog dialog(String title) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      for (Window w : Window.getWindows()) {
        if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog)w).getTitle())) {
          Thread.sleep(200);
          return (Dialog)w;
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError("No dialog " + title);
  }

  /** The first component of the type in the container that the test accepts. */
  static <T extends Component> T find(Container in, Class<T> type, Predicate<T> test) {
    for (Component c : in.getComponents()) {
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

  /** Clicks a button on the event thread and lets the dialog react. */
  static void click(Container in, String text) throws Exception {
    AbstractButton b = button(in, text);
    if (b == null) {
      throw new AssertionError("No button " + text);
    }
    onEdt(b::doClick);
    Thread.sleep(300);
  }

  static void onEdt(Runnable r) throws Exception {
    SwingUtilities.invokeAndWait(r);
  }
}
