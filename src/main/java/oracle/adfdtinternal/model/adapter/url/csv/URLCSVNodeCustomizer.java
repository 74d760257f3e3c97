/*
 * Edits a CSV URL data control definition node through a modal wizard. customizeNode reads the
 * bean class and id from the node's grandparent element and resolves bean metadata across the
 * workspace's projects. It then builds a page provider from them. initializeWizard wires the
 * provider's pages, listeners and settings into a wizard dialog, runDialog blocks until the user
 * ends it, and disposeWizard undoes that wiring and releases the windows. The provider, the
 * current wizard and the inner Listener share state through fields, so mWizard is only set between
 * initializeWizard and disposeWizard.
 */
package oracle.adfdtinternal.model.adapter.url.csv;

import java.awt.Component;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.adfdt.model.objects.BeanStructure;
import oracle.adfdt.model.objects.Method;
import oracle.adfdtinternal.model.ide.managers.BeanManager;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.ReentrantWizard;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.xml.gui.swing.SwingXmlContext;
import oracle.bali.xml.gui.swing.wizard.NodeWizardPageProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.NodeCustomizer;
import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

public class URLCSVNodeCustomizer
    implements NodeCustomizer {
    private Node             mDefNode;
    private XmlContext       mContext;
    private XmlKey           mKey;
    private BaseWizard       mWizard;
    /**
     * Built lazily by getWizardPageProvider and reset at the start of each customizeNode call, so
     * each run gets a provider built from that run's bean, node and id.
     */
    private CSVNodeWizardPageProvider mWizProvider;
    /**
     * Bean metadata handed to the provider; stays null when no project in the active workspace
     * defines the resolved class.
     */
    private BeanStructure mRootBean = null;
    private String   mDcId = null;

    public URLCSVNodeCustomizer() {
        super();
    }

    /**
     * Returns true only when the wizard ran and the user finished it; a provider with no pages
     * yields false without showing anything.
     */
    public boolean customizeNode(XmlContext context, Node n, XmlKey key) {
                mDefNode = n;
                mContext = context;
                mKey = key;
                mWizProvider = null;

                // resolve the bean class from the data control's method accessors
                Node dcNode = n.getParentNode().getParentNode();
                // The grandparent element must carry BeanClass and id attributes; if either is
                // absent, getNamedItemNS returns null and this line or the id lookup below throws.
                String sClass = dcNode.getAttributes().getNamedItemNS(null, "BeanClass").getNodeValue(); 
                BeanStructure rootBean = getBeanStructure(sClass);
                if (rootBean != null) {
                  // Each accessor overwrites sClass, so the class kept is that of the last
                  // accessor in iteration order; with no accessors, or no bean found, the data
                  // control's own BeanClass is looked up again below.
                  Iterator methodDefs = rootBean.getMethodAccessors().iterator();
                  Method beanMethodDef;
                  while (methodDefs.hasNext()) {
                    beanMethodDef = (Method) methodDefs.next();
                    sClass = beanMethodDef.getBeanClass();      
                  }
                }
                mRootBean = getBeanStructure(sClass);
                mDcId = dcNode.getAttributes().getNamedItemNS(null, "id").getNodeValue(); 


            // mRootBean and mDcId must already be set here, since the provider is constructed from
            // them.
            NodeWizardPageProvider provider = getWizardPageProvider();
            if (provider == null) {
                    return false;
            }
         
            provider.setContext(mContext, mKey, mDefNode, false);
            boolean commit = false;

            if (provider.getWizardPageCount() > 0) {
                Listener l = new Listener();
                // Passing false selects the reentrant wizard whose finish step is gated by the
                // provider.
                BaseWizard wizard = createWizard(false);
                WizardDialog d = initializeWizard(wizard, provider, l);
                commit = d.runDialog();
                // Runs whether or not the user finished, so listeners are detached and windows
                // released on cancel too.
                disposeWizard(d, wizard, provider, l, commit);
            }
            return commit;
    }

    public boolean isNodeCustomizable(XmlContext context, Node n, XmlKey key) {
        return true;
    }

    /**
     * With create true a plain Wizard is returned; otherwise a ReentrantWizard whose doFinish
     * calls super.doFinish only when the provider's doFinish accepts, which relies on the provider
     * being a CSVNodeWizardPageProvider.
     */
    protected BaseWizard createWizard(boolean create) {
        if (create)
            return new Wizard();
        return new ReentrantWizard() {
            protected void doFinish() {
                if (((CSVNodeWizardPageProvider)getWizardPageProvider()).doFinish(this))
                    super.doFinish();
            }
        };
    }


    /*! 
     * Returns a WizardPageProvider
     */  
    public NodeWizardPageProvider getWizardPageProvider() {
      // Built once per customizeNode call; later calls, including those from Listener and the
      // wizard's doFinish, reuse the same instance.
      if (mWizProvider == null)
        mWizProvider = new CSVNodeWizardPageProvider(mRootBean, mDefNode, mDcId);
        
      return mWizProvider;
    }
    
    
    /**
     * Searches the active project first, then every other Project child of the active workspace in
     * iteration order, returning the first definition found or null.
     */
    private BeanStructure getBeanStructure(String sClass) {
    
      BeanStructure rootBean = null;

      Project actProject = Ide.getActiveProject();
      rootBean = BeanManager.findBeanDefinition(actProject, sClass);
  
      // if we got the metainfo for the bean finish the call
      if (rootBean != null)
         return rootBean;
      
      // the bean info not available in the current project,
      // check whether we have one in all the other projects   
      Iterator projects = Ide.getActiveWorkspace().getChildren();
      if (projects == null)
          return null;
      while (projects.hasNext()) {
          Object obj = projects.next();
          if (obj instanceof Project) {
              Project proj = (Project)obj;
              // The active project was already searched above.
              if (!proj.equals(actProject)) {
                  rootBean = BeanManager.findBeanDefinition(proj, sClass);
                  if (rootBean != null) {
                      return rootBean;
                  }
              }
          }
      }
          
      return null;
  }

    /**
     * Reverses the registrations made by initializeWizard, tells the provider whether the wizard
     * finished, and only then releases the windows.
     */
    private void disposeWizard(WizardDialog d, BaseWizard wizard,
                               NodeWizardPageProvider provider,
                               Listener listener, boolean finished) {
        if (finished && mWizProvider != null)
          mWizProvider.wizardFinished();
        if (provider.getWizardListener() != null)
            wizard.removeWizardListener(provider.getWizardListener());

        WizardValidateListener wvl =
            provider.getWizardValidateListener();
        if (wvl != null) {
            for (int i = 0; i < provider.getWizardPageCount(); ++i) {
                WizardPage wp = provider.getWizardPage(i);
                if (wvl != null)
                    wp.removeWizardValidateListener(wvl);
            }
        }
        provider.removePropertyChangeListener(listener);
        provider.dispose(finished);
        // Window disposal is queued on the Swing event thread rather than done inline; an owner
        // that is not showing, such as the never-shown JFrame getParentFrame falls back to, is
        // disposed along with the dialog.
        Runnable r = new Runnable() {
            public void run() {
                d.dispose();
                if (!d.getOwner().isShowing())
                    d.getOwner().dispose();
                wizard.dispose();
                wizard.removeAll();
            }
        };
        SwingUtilities.invokeLater(r);
        mWizard = null;
    }

    private WizardDialog initializeWizard(BaseWizard wizard,
                                          NodeWizardPageProvider provider,
                                          Listener listener) {
        WizardValidateListener wvl =
            provider.getWizardValidateListener();
        boolean help = false;
        // help becomes true if any page's content has a help ID; pages are added in provider index
        // order.
        for (int i = 0; i < provider.getWizardPageCount(); ++i) {
            WizardPage wp = provider.getWizardPage(i);
            help |= HelpUtils.getHelpID(wp.getContent()) != null;
            if (wvl != null)
                wp.addWizardValidateListener(wvl);
            wizard.addPage(wp);
        }
        if (provider.getWizardListener() != null)
            wizard.addWizardListener(provider.getWizardListener());
        provider.addPropertyChangeListener(listener);
        WizardDialog d = createDialog(wizard, getParentFrame());
        wizard.setHelpAvailable(help);
        d.setWizardTitle(provider.getWizardTitle());
        d.setFinishPageIncluded(provider.isFinishPageIncluded());
        d.setWelcomeWizardPage(provider.getWelcomePage());
        if (wizard instanceof Wizard) {
            ((Wizard)wizard).setMustFinish(!provider.getCanFinish());
        }
        // Stored so Listener can reach the live wizard.
        mWizard = wizard;
        return d;
    }

    /**
     * Owner for the dialog: the frame containing the XML document's root UI component when the
     * context is Swing-based, otherwise a new JFrame that is never shown here.
     */
    private Frame getParentFrame() {
        if (getContext() instanceof SwingXmlContext) {
            SwingXmlContext sxc = (SwingXmlContext)getContext();
            Component c = sxc.getRootDocumentUIComponent();
            if (c != null) {
                Frame f = WindowUtils.parentFrame(c);
                if (f != null)
                    return f;
            }
        }
        return new JFrame();
    }

    private XmlContext getContext() {
        return mContext;
    }

    private WizardDialog createDialog(BaseWizard wizard,
                                      Frame parentFrame) {
        return new WizardDialog(wizard, parentFrame);
    }

    /**
     * Mirrors provider property changes onto the wizard: canFinish updates the must-finish flag
     * and nextEnabled updates whether the selected page may advance; other property names are
     * ignored.
     */
    private class Listener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            String name = e.getPropertyName();
            if ("canFinish".equals(name)) {
                if (mWizard instanceof Wizard) {
                    ((Wizard)mWizard).setMustFinish(!getWizardPageProvider().getCanFinish());
                }
            } else if ("nextEnabled".equals(name)) {
                WizardPage selected = mWizard.getSelectedPage();
                if (selected != null)
                    selected.setCanAdvance(getWizardPageProvider().isNextEnabled());
            }
        }
    }
}
