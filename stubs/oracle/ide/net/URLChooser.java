// Stand-in for JDeveloper's oracle.ide.net.URLChooser: lets the user choose a file, as a URL.
package oracle.ide.net;

import java.awt.Component;
import java.net.URL;

import javax.swing.JFileChooser;

public class URLChooser {
  private final JFileChooser _chooser = new JFileChooser();

  /**
   * @param mode 0 for files
   */
  public void setSelectionMode(int mode) {
    _chooser.setFileSelectionMode(mode == 0 ? JFileChooser.FILES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
  }

  /**
   * @return 0 if the user chose a file
   */
  public int showOpenDialog(Component parent, String title) {
    _chooser.setDialogTitle(title);
    return _chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? 0 : 1;
  }

  public URL getSelectedURL() {
    return _chooser.getSelectedFile() == null ? null : URLFactory.newFileURL(_chooser.getSelectedFile());
  }
}
