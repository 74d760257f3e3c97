// Stand-in for JDeveloper's oracle.jdeveloper.model.JProjectLibraries: the project's libraries, one name a line in libraries.txt.
package oracle.jdeveloper.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public class JProjectLibraries {
  private final File _file;

  private JProjectLibraries(Project project) {
    _file = new File(URLFileSystem.getPlatformPathName(project.getURL("libraries.txt")));
  }

  public static JProjectLibraries getInstance(Project project) {
    return new JProjectLibraries(project);
  }

  /**
   * @return the names of the project's libraries
   */
  public List<String> getLibraryNames() {
    try {
      return _file.exists() ? Files.readAllLines(_file.toPath(), StandardCharsets.UTF_8) :
             Collections.<String>emptyList();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Adds a library to the project.
   * @param name the library
   * @return true if it was added, false if the project had it
   */
  public boolean addLibrary(String name) {
    if (getLibraryNames().contains(name)) {
      return false;
    }
    try {
      Files.write(_file.toPath(), Collections.singletonList(name), StandardCharsets.UTF_8,
                  StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return true;
  }
}
