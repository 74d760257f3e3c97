// Stand-in for TopLink's oracle.toplink.addin.wizard.sessioncreation.SessionCreationWizard: makes a sessions
// configuration in the project's source path (META-INF/sessions.xml, or META-INF/<session>-sessions.xml when
// that exists) with one session of the name given, loading the chosen map.
package oracle.toplink.addin.wizard.sessioncreation;

import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.JavaProject;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.utils.ProgressMonitorDialog;
import oracle.toplink.addin.wizard.AbstractTopLinkWizardDialog;
import oracle.toplink.workbench.model.MWProject;

public class SessionCreationWizard extends AbstractTopLinkWizardDialog {
  private final List<ProgressMonitorDialog> _monitors = new ArrayList<ProgressMonitorDialog>();
  private final JTextField _name = new JTextField("Session", 20);
  private final JComboBox _map = new JComboBox();
  private Project _project;
  private TopLinkSessionsContext _sessions;

  public void setOpenEditor(boolean open) {
  }

  public boolean isAvailable(Context context) {
    return context.getProject() != null;
  }

  public String getShortLabel() {
    return "TopLink Sessions Configuration";
  }

  protected Namespace initializeNamespace(Context context) {
    return new Namespace();
  }

  protected void preprocess(Context context) {
  }

  protected void postProcess(Context context) {
  }

  /**
   * Asks for the session's name and map; on OK makes the configuration.
   */
  public boolean invoke(Context context) {
    _project = context.getProject();
    initializeNamespace(context);
    return super.invoke(context);
  }

  protected JEWTDialog buildWizardDialog(Context context) {
    _map.removeAllItems();
    for (Iterator i = TopLinkMappingsAddin.getAddin().getTopLinkContextManager()
                        .topLinkProjectContexts(context.getProject()); i.hasNext(); ) {
      MWProject map = ((TopLinkProjectContext)i.next()).getMwProject();
      if (!map.isEjbProject()) {
        _map.addItem(map.getName());
      }
    }
    JPanel pane = new JPanel(new GridLayout(2, 2, 5, 5));
    for (Object[] field : new Object[][] { { "Session Name:", _name }, { "TopLink Map:", _map } }) {
      JLabel label = new JLabel((String)field[0]);
      label.setLabelFor((Component)field[1]);
      pane.add(label);
      pane.add((Component)field[1]);
    }
    JEWTDialog dialog = JEWTDialog.createDialog(Ide.getMainWindow(), getShortLabel(),
                                                JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dialog.setContent(pane);
    return dialog;
  }

  protected void doFinish(Context context) {
    preprocess(context);
    doFinish();
    postProcess(context);
  }

  /**
   * Writes the sessions configuration and registers it.
   */
  public void doFinish() {
    String deployment = null;
    for (Iterator i = TopLinkMappingsAddin.getAddin().getTopLinkContextManager()
                        .topLinkProjectContexts(_project); i.hasNext(); ) {
      MWProject map = ((TopLinkProjectContext)i.next()).getMwProject();
      if (map.getName().equals(_map.getSelectedItem())) {
        deployment = map.getProjectDeploymentXmlDirectory() + map.getProjectDeploymentXmlFileName();
      }
    }
    File metaInf = new File(URLFileSystem.getPlatformPathName(JavaProject.getInstance(_project).getSourceDirectory()),
                            "META-INF");
    File file = new File(metaInf, "sessions.xml");
    if (file.exists()) {
      file = new File(metaInf, getSessionName() + "-sessions.xml");
    }
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<toplink-sessions>\n  <session>\n" +
                 "    <name>" + getSessionName() + "</name>\n    <primary-project>" + deployment +
                 "</primary-project>\n  </session>\n</toplink-sessions>\n";
    try {
      metaInf.mkdirs();
      Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write " + file, e);
    }
    _sessions = (TopLinkSessionsContext)TopLinkMappingsAddin.getAddin().getTopLinkContextManager()
      .getTopLinkContext(NodeFactory.findOrCreate(URLFactory.newFileURL(file)));
  }

  protected void fireTaskUpdated(String task) {
    for (ProgressMonitorDialog m : _monitors) {
      m.taskUpdated(task);
    }
  }

  public void addProgressMonitor(ProgressMonitorDialog monitor) {
    _monitors.add(monitor);
  }

  public void removeProgressMonitor(ProgressMonitorDialog monitor) {
    _monitors.remove(monitor);
  }

  public TopLinkSessionsContext getSessionsContext() {
    return _sessions;
  }

  public String getSessionName() {
    return _name.getText().trim();
  }
}
