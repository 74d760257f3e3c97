/*
 * Runs a step-by-step dialog that collects an EJB and its business interface into one shared
 * Namespace, then asks the data control factory to create the data control. The steps are a
 * welcome page, the EJB browser, the interface chooser and a finish page, each loaded by class
 * name; a page whose class cannot be loaded is left out. Two flags record whether the welcome and
 * finish pages were added, and the dialog is told about them. On finish, the namespace is wrapped
 * in a SessionElement and set on the context, which is the value EjbDataControlProvider accepts
 * and reads its choices from.
 */
package oracle.adfdtinternal.model.adapter.ejb;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.adf.dt.factories.adapter.DCFactoryAdapter;
import oracle.adf.dt.resource.AdfDtRes;
import oracle.adfdtinternal.model.adapter.ejb.resource.EjbDataControlArb;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbConstants;
import oracle.jdeveloper.ejb.cmp.CmpProperties;

public final class EjbDataControlWizard extends Wizard
  implements EjbConstants
{
  /**
   * _project and _namespace are replaced on each invoke; the namespace is shared by every page and
   * by doFinish.
   */
  private Project _project;
  private Namespace _namespace;
  private boolean _hasWelcomePage;
  private boolean _hasFinishPage;


  private void initFields()
  {
    _hasWelcomePage = false;
    _hasFinishPage = false;
  }

  public EjbDataControlWizard()
  {
    super();
    initFields();
  }

  /**
   * True only for a non-null context and project whose EJB module container reports version id -1,
   * 1, 2 or 3.
   */
  public boolean isAvailable(Context context)
  {
    if (context != null)
    {
      Project project = context.getProject();
      if (project != null)
      {
        int targetEjbVers = EjbAppManager.getEjbModuleContainer(project).getEjbVersionId();
        if (-1 == targetEjbVers || 1 == targetEjbVers ||
                                   2 == targetEjbVers ||
                                   3 == targetEjbVers)
          return true;
      }
    }
    return false;
  }

  public boolean invoke(Context jDeveloperContext)
  {
    _project = jDeveloperContext.getProject();
    _namespace = new Namespace();
    // The provider later gets this project back through CmpProperties.getProject on the same
    // namespace.
    CmpProperties.setProject(_namespace, _project);
    // Allocate the list of pages
    ArrayList steps = new ArrayList();

    // The order of these calls sets the page order in the dialog.
    addWelcomePage(steps);
    addPanel(steps, "oracle.adfdtinternal.model.adapter.ejb.EjbBrowserPanel",
             "f1_ejbdc_browser_page_html",
             EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_CHOOSE_EJB));
    addPanel(steps, "oracle.adfdtinternal.model.adapter.ejb.EjbInterfaceChooser",
             "f1_ejbdc_interface_chooser_page_html",
             EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_CHOOSE_EJB_BUS_IFACE));
    addFinishPage(steps, "oracle.adfdtinternal.model.adapter.ejb.EjbFinishPanel",
                  "f1_ejbdc_finish_page_html",
                  EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_FINISH));
    // Every collected step is traversable, so the state machine runs through them in list order.
    FSM fsm = FSMBuilder.newFSM(_getTraversableSteps(steps));

    FSMWizard wizard = new FSMWizard(fsm, _namespace);
    wizard.setWizardTitle(getShortLabel());
    wizard.setShowStepNumber(true);
    wizard.setWelcomePageAdded(_hasWelcomePage);
    wizard.setFinishPageAdded(_hasFinishPage);
    // was cancelled?
    if (!wizard.getDialog(Ide.getMainWindow()).runDialog())
      return false;

    // finished
    return doFinish(jDeveloperContext);
  }

  /**
   * Get the short text for this item
   *
   * @return the name used for this wizard in menu
   */
  public String getShortLabel()
  {
    return EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_GALLERY_WIZ_TITLE);
  }

  /**
   * Get the Icon
   *
   * @return An icon used to represent this wizard
   */
  public Icon getIcon()
  {
    return AdfDtRes.getIcon(92);
  }

  /**
   * Done when the dialog has been finished.  A factory will be called to
   * create the actual DataControl entry.
   *
   * @return true if the data control was created
   */
  protected boolean doFinish(Context context)
  {

    // Any exception from the factory is shown in an error dialog and reported as false.
    try
    {
      context.setElement(new SessionElement(_namespace));
      return (new DCFactoryAdapter()).createDataControl(context);
    }
    catch (Exception e)
    {
      MessageDialog.error(Ide.getMainWindow(), e.getMessage(), getShortLabel(), null);
      return false;
    }
  }

  private final static String WELCOME_KEY=
    "oracle.adfdtinternal.model.adapter.ejb.welcome";
  /**
   * The welcome panel is built through a constructor that takes four Strings: the title, the
   * welcome text, the description and WELCOME_KEY.
   */
  private boolean addWelcomePage(List steps)
  {
    Class[] params = new Class[4];
    for (int i=0; i<4; i++)
      params[i] = String.class;
    Object[] paramValues = new Object[4];
    paramValues[0] = EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_TITLE);
    paramValues[1] = EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_WELCOME_TEXT);
    paramValues[2] = EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_DESCRIPTION_TEXT);
    paramValues[3] = WELCOME_KEY;
    if (addPanel(steps, "oracle.ide.wizard.WelcomePanel",
                 "f1_ejbdc_wizard_welcome_html", null, params, paramValues))
    {
      _hasWelcomePage = true;
      return true;
    }
    return false;
  }

  /**
   * The finish panel gets a single String, the summary header; the flag is set only if the panel
   * class loads.
   */
  private boolean addFinishPage(List steps, String finishPanel,
                                String helpID, String title)
  {
    Class[] params = new Class[1];
    params[0] = String.class;
    Object[] paramValues = new Object[1];
    paramValues[0] = EjbDataControlArb.getString(EjbDataControlArb.EJB_DC_WIZ_HEADER_SUMMARY);
    if (addPanel(steps, finishPanel, helpID, title, params, paramValues))
    {
      _hasFinishPage = true;
      return true;
    }
    return false;
  }

  private boolean addPanel(List steps, String panelClassName,
                           String helpID, String title)
  {
    return addPanel(steps, panelClassName, helpID, title, null, null);
  }

  /**
   * The panel class is loaded by name, and any failure returns false and leaves the page out. The
   * constructor arguments are used only when both arrays are non-null. The help ID and the title
   * are set only when they are non-empty.
   */
  private boolean addPanel(List steps, String panelClassName,
                           String helpID, String title,
                           Class[] paramTypes, Object[] paramValues)
  {
    Class panelClass = null;
    try
    {
      panelClass = Class.forName(panelClassName);
    }
    catch (Exception e)
    {
      return false;
    }

    // Create the step, adding in the help ID and title if present
    Step step;
    if ((null == paramTypes) || (null == paramValues))
      step = new Step(panelClass);
    else
      step = new Step(panelClass, paramTypes, paramValues);

    if (ModelUtil.hasLength(helpID))
    {
      step.setHelpID(helpID);
    }

    if (ModelUtil.hasLength(title))
    {
      step.setPageTitle(title);
    }
    steps.add(step);

    return true;
  }

  /*
     Get the steps in the wizard.  In this case, all the steps are
     traversable.
   */
  private Step[] _getTraversableSteps(List steps)
  {
    // The list is copied into a Step array sized to match it.
    return (Step[])steps.toArray(new Step[steps.size()]);
  }
}
