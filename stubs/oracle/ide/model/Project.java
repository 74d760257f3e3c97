// Stand-in for JDeveloper's oracle.ide.model.Project: here a folder on disk (see README for its layout).
package oracle.ide.model;

import java.io.File;
import java.net.URL;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

public class Project extends Node {
  /**
   * @param folder the project folder
   */
  public Project(File folder) {
    super(URLFactory.newDirURL(folder));
  }

  /**
   * @param path a path relative to the project folder
   * @return its URL
   */
  public URL getURL(String path) {
    return URLFactory.newURL(getURL(), path);
  }

  public String getShortLabel() {
    return new File(URLFileSystem.getPlatformPathName(getURL())).getName();
  }

  /**
   * Runs a change of the project's settings.
   * @param changes the change
   */
  public void applyBatchChanges(Runnable changes) {
    changes.run();
  }

  public boolean equals(Object o) {
    return o instanceof Project && URLFileSystem.equals(getURL(), ((Project)o).getURL());
  }

  public int hashCode() {
    return getURL().toString().hashCode();
  }
}
