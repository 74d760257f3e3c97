// Stand-in for JDeveloper's oracle.jdeveloper.model.JProjectLibraries: the project's libraries, one a line in
// libraries.txt: its name, then maybe '=' and its class path (folders and jars, relative to the project folder).
package oracle.jdeveloper.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.library.JLibrary;

public class JProjectLibraries {
  private final File _file;

  private JProjectLibraries(Project project) {
    _file = new File(URLFileSystem.getPlatformPathName(project.getURL("libraries.txt")));
  }

  public static JProjectLibraries getInstance(Project project) {
    return new JProjectLibraries(project);
  }

  private List<String> lines() {
    try {
      return _file.exists() ? Files.readAllLines(_file.toPath(), StandardCharsets.UTF_8) :
             Collections.<String>emptyList();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * @return the names of the project's libraries
   */
  public List<String> getLibraryNames() {
    List<String> names = new ArrayList<String>();
    for (String line : lines()) {
      names.add(line.split("=", 2)[0]);
    }
    return names;
  }

  /**
   * @return the project's libraries
   */
  public JLibrary[] getLibraries() {
    List<JLibrary> libraries = new ArrayList<JLibrary>();
    for (String line : lines()) {
      String[] parts = line.split("=", 2);
      URLPath path = new URLPath();
      for (String entry : parts.length < 2 ? new String[0] : parts[1].split(File.pathSeparator)) {
        File f = new File(entry).isAbsolute() ? new File(entry) : new File(_file.getParentFile(), entry);
        path.add(f.isDirectory() ? URLFactory.newDirURL(f) : URLFactory.newFileURL(f));
      }
      libraries.add(new JLibrary(parts[0], path));
    }
    return libraries.toArray(new JLibrary[libraries.size()]);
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
