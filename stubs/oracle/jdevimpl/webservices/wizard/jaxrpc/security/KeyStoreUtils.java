// Stand-in for JDeveloper's oracle.jdevimpl.webservices.wizard.jaxrpc.security.KeyStoreUtils: the path a project
// gives a chosen key store, and copying a store file.
package oracle.jdevimpl.webservices.wizard.jaxrpc.security;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public final class KeyStoreUtils {
  private KeyStoreUtils() {
  }

  /**
   * @param project the project
   * @param store the chosen store file
   * @return the store's file path, as the key store page opens and copies it
   */
  public static String getKeyStoreProjectPath(Project project, URL store) {
    return URLFileSystem.getPlatformPathName(store);
  }

  /**
   * Copies a file over another.
   * @param source the file
   * @param dest its copy
   * @throws IOException if it cannot be copied
   */
  public static void copyFile(File source, File dest) throws IOException {
    Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
