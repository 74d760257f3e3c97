// Stand-in for JDeveloper's oracle.ide.model.ProjectContent: what a project holds.
package oracle.ide.model;

public class ProjectContent {
  private final Project _project;

  private ProjectContent(Project project) {
    _project = project;
  }

  public static ProjectContent getInstance(Project project) {
    return new ProjectContent(project);
  }

  public ContentSet getAllContents() {
    return new ContentSet(_project);
  }
}
