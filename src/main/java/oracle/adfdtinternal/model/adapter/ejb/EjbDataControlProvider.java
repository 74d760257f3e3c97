/*
 * Turns either a wizard-built SessionElement or a bean node from the IDE into a data control
 * structure, and then prepares a client project to call that bean. createDefinition picks a
 * business interface class, records the bean's runtime settings as a detached ejb-definition
 * element, and hands the class to the inherited buildStructure. configureClientProject later reads
 * those same attributes back from an EjbDefinition's metadata. From them it adds a matching EJB
 * reference to the client's web.xml if one is missing, adds libraries in one batch, and may
 * configure an EJB 3.0 client file. The fields _isSessionElement and _interfaceType are set during
 * createDefinition and read by getRuntimeSettings, so the interface type must be settled before
 * the runtime element is built.
 */
package oracle.adfdtinternal.model.adapter.ejb;

import java.io.IOException;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import oracle.adf.model.adapter.DTContext;
import oracle.adfdtinternal.model.adapter.ejb.resource.EjbDataControlArb;
import oracle.adfdtinternal.model.adapter.generic.BeanDataControlProvider;
import oracle.adfinternal.model.adapter.ejb.EjbDefinition;
import oracle.adfinternal.model.adapter.generic.DataControlStructure;
import oracle.adfinternal.model.adapter.generic.DataControlStructureImpl;
import oracle.adfinternal.model.adapter.generic.DataControlStructureProvider;
import oracle.binding.meta.StructureDefinition;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.SessionContainer;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdeveloper.engine.ClassEngine;
import oracle.jdeveloper.engine.EngineUtils;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.EjbLocalRef;
import oracle.jdeveloper.xml.j2ee.EjbRef;
import oracle.jdeveloper.xml.j2ee.ejb.Session;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Extends the bean provider so that structure building is inherited; this class only supplies EJB
 * interface selection, the runtime metadata and the client project setup.
 */
public class EjbDataControlProvider extends BeanDataControlProvider implements DataControlStructureProvider
{
  public EjbDataControlProvider()
  {
    super();
  }

  /**
   * Returns null when the context has no "jdev_context", when the value is neither a
   * SessionElement nor a Node, when no EJB engine matches the node, or when no business interface
   * is found or chosen. Otherwise the result is named by the short class name of the chosen
   * business interface.
   */
  public DataControlStructure createDefinition(Object value,
                                               DTContext dtContext)
  {
    // The IDE context supplies the project used for engine lookup and structure building.
    Context jdevContext = (Context)dtContext.get("jdev_context");
    if (jdevContext == null)
      return null;
    Project project = jdevContext.getProject();
    Namespace namespace;
    ClassEngine businessEngine;
    org.w3c.dom.Node runtimeInformation;
    EjbEngine engine = null;
    if (value instanceof SessionElement)
    {
      // This flag lives on the instance, so it always reflects the most recent call and is shared
      // with the branch below.
      _isSessionElement = true;
      namespace = ((SessionElement)value).getNamespace();
      // The wizard pages have already stored the interface choice in this namespace;
      // getRuntimeSettings reads it through _interfaceType.
      _interfaceType =  EjbInterfaceChooser.getInterfaceType(namespace);
    }
    else if (value instanceof Node)
    {
      _isSessionElement = false;
      namespace = new Namespace();
      EjbModuleEngine ejbModuleEngine =
        EjbAppManager.getEjbModuleEngine(project);
      if (ejbModuleEngine != null)
        engine = ejbModuleEngine.getEjbEngine((Node)value);
      if (engine == null)
        return null;
    }
    else
      return null;

    if (_isSessionElement) // Bean does not exist in the project.
    {
      // For the wizard path, both the interface name and the project come from the namespace, and
      // CmpProperties.getProject returns the project the wizard stored there. That project can
      // differ from the context project used for buildStructure below.
      String classFqn = EjbInterfaceChooser.getInterfaceName(namespace);
      businessEngine =
          new ClassEngine(CmpProperties.getProject(namespace),
                          classFqn);
      runtimeInformation =
        getRuntimeSettings(EjbInterfaceChooser.getSession(namespace),
                           classFqn,
                           namespace);
    }
    else
    {
      // This call may open the interface chooser dialog when the bean has both a local and a
      // remote interface, and it sets _interfaceType before getRuntimeSettings runs.
      businessEngine = getBusinessInterface(engine, namespace);
      if (businessEngine == null)
        return null;

      runtimeInformation = getRuntimeSettings(engine,
                                              businessEngine.getClassName());
    }

    // The structure is built from the business interface class alone; the runtime element travels
    // beside it in the result.
    StructureDefinition structure = buildStructure(project, businessEngine);

    return new DataControlStructureImpl(
      EngineUtils.getShortName(businessEngine.getClassName()),
      runtimeInformation,
      structure);
  }

  /**
   * Accepts three cases: a stateless session container, a Java source node whose EJB 3.0 engine
   * reports type 1 (the code getRuntimeSettings writes as "Session"), and any SessionElement from
   * the wizard. The source-node case looks in the IDE's active project, not in a passed context.
   */
  public boolean canCreateDefinition(Object value)
  {

    // is it a Stateless session bean
    if (value instanceof SessionContainer)
    {
      SessionContainer sc = (SessionContainer) value;
      if ("Stateless".equals(sc.getSessionEngine().getSessionType()))
        return true;
    }
    if(value instanceof JavaSourceNode)
    {
      //To check if its EJB3.0 session bean
      EjbModuleEngine moduleEngine = EjbAppManager.getEjbModuleEngine(Ide.getActiveProject());
      EjbEngine engine= moduleEngine == null ? null :
                                                moduleEngine.getEjb30Engine((JavaSourceNode)value);
      if(engine!=null && 1 ==
                                               engine.getEjbType())
          return true;
    }

    // is it an element in the Create Data Control dialog
    if (value instanceof SessionElement)
    {
      return true;
    }

    // not a handled case
    return false;
  }

  /**
   * Reads the metadata written by getRuntimeSettings. It expects exactly one child node, the
   * ejb-definition element. Metadata of any other shape, or a missing jdev_context, leaves only
   * the base class configuration in place.
   */
  public void configureClientProject(Object o, DTContext dtContext)
  {
    super.configureClientProject(o, dtContext);

    if (o instanceof EjbDefinition)
    {
      Context jdevContext = (Context)dtContext.get("jdev_context");
      if (jdevContext != null)
      {
        EjbDefinition dcd = (EjbDefinition)o;
        org.w3c.dom.Node node = dcd.getMetadata();
        if (node != null)
        {
          NodeList nl = node.getChildNodes();
          if (nl != null && nl.getLength() == 1)
          {
            node = nl.item(0);
            if (node != null)
            {
              NamedNodeMap attrs = node.getAttributes();
              if (attrs != null)
              {
                String ejbVersion = null;
                String interfaceType = null;
                String ejbName = null;
                String ejbType = null;
                String businessInterface = null;
                org.w3c.dom.Node item ;

                item = attrs.getNamedItem("ejb-version");
                ejbVersion = (item != null) ? item.getNodeValue() : null;

                item = attrs.getNamedItem("ejb-interface-type");
                interfaceType = (item != null) ? item.getNodeValue() : null;

                final Project clientProject = jdevContext.getProject();
                // "3.0" is compared with the version string that EjbUtils.getEjbVersionNumFromId
                // wrote into the element.
                final boolean isEjb30 = "3.0".equals(ejbVersion);
                // References are written for every EJB 3.0 bean and for older beans only when they
                // are local. Older remote beans skip to the library setup.
                if (isEjb30 || "local".equals(interfaceType))
                {
                  item = attrs.getNamedItem("ejb-name");
                  ejbName = (item != null) ? item.getNodeValue() : null;

                  item = attrs.getNamedItem("ejb-type");
                  ejbType = (item != null) ? item.getNodeValue() : null;

                  item = attrs.getNamedItem("ejb-business-interface");
                  businessInterface = (item != null) ? item.getNodeValue() : null;

                  try
                  {
                    // findOrCreateIn may create the web.xml node for a client that has none yet.
                    WebAppNode webAppNode =
                      WebAppNode.findOrCreateIn(clientProject, true, false);
                    if (webAppNode != null)
                    {
                      WebApp webApp = webAppNode.getWebApp();
                      if (webApp != null)
                      {
                        // A reference that has the same business interface and ejb-link counts as
                        // present, so configuring the same bean twice adds no duplicate entry.
                        boolean foundRef = false;

                        if (isEjb30)
                        {
                          if ("local".equals(interfaceType))
                          {
                            ElementList localRefList = webApp.getEjbLocalRefs();
                            for (Iterator it = localRefList.iterator();
                                 it.hasNext();)
                            {
                              EjbLocalRef ref = (EjbLocalRef)it.next();
                              if (businessInterface.equals(ref.getLocal()) && ejbName.equals(ref.getEjbLink()))
                              {
                                foundRef = true;
                                break;
                              }
                            }

                            if (!foundRef)
                            {
                              EjbLocalRef ref  = webApp.createEjbLocalRef();
                              ref.setEjbLink(ejbName);
                              ref.setLocal(businessInterface);
                              ref.setEjbRefType(ejbType);
                              // For example, ejb-name "OrderFacade" gives the reference name
                              // "ejb/local/OrderFacade".
                              ref.setEjbRefName("ejb/local/" + ejbName);
                              localRefList.add(ref);
                            }
                          }
                          else
                          {
                            ElementList remoteRefList = webApp.getEjbRefs();
                            for (Iterator it = remoteRefList.iterator(); it.hasNext();)
                            {
                              EjbRef ref = (EjbRef)it.next();
                              if (businessInterface.equals(ref.getRemote()) && ejbName.equals(ref.getEjbLink()))
                              {
                                foundRef = true;
                                break;
                              }
                            }

                            if (!foundRef)
                            {
                              EjbRef ref  = webApp.createEjbRef();
                              ref.setEjbLink(ejbName);
                              ref.setRemote(businessInterface);
                              ref.setEjbRefType(ejbType);
                              // Remote references use the shorter prefix, so "OrderFacade" becomes
                              // "ejb/OrderFacade".
                              ref.setEjbRefName("ejb/" + ejbName);
                              remoteRefList.add(ref);
                            }
                          }
                        }
                        else
                        {
                          // Pre-3.0 local beans also get the local home interface, read from the
                          // attribute that getRuntimeSettings writes only on the local branch.
                          ElementList localRefList = webApp.getEjbLocalRefs();
                          for (Iterator it = localRefList.iterator(); it.hasNext();)
                          {
                            EjbLocalRef ref = (EjbLocalRef)it.next();
                            if (businessInterface.equals(ref.getLocal()) && ejbName.equals(ref.getEjbLink()))
                            {
                              foundRef = true;
                              break;
                            }
                          }

                          if (!foundRef)
                          {
                            EjbLocalRef ref  = webApp.createEjbLocalRef();
                            ref.setEjbLink(ejbName);
                            ref.setLocal(businessInterface);
                            item = attrs.getNamedItem("ejb-local-home-interface");
                            ref.setLocalHome((item != null) ? item.getNodeValue() : null);
                            ref.setEjbRefType(ejbType);
                            ref.setEjbRefName("ejb/local/" + ejbName);
                            localRefList.add(ref);
                          }
                        }

                        // The web.xml is committed only when a reference was added, so an
                        // unchanged file is not rewritten.
                        if (!foundRef)
                        {
                          webAppNode.commit();
                        }
                      }
                    }
                  }
                  catch (DeployException e) { }
                  catch (IOException e) { }
                }

                // Library changes run through applyBatchChanges as one batch for the project.
                clientProject.applyBatchChanges(
                  new Runnable()
                  {
                    public void run()
                    {
                      JProjectLibraries libraries = JProjectLibraries.getInstance(clientProject);
                      boolean addedLibrary = false;
                      // The addLibrary call sits before the "||", so each library is always
                      // requested and addedLibrary ends true if any of them was newly added.
                      if (isEjb30)
                      {
                        addedLibrary = (libraries.addLibrary("EJB 3.0") || addedLibrary);
                        addedLibrary = (libraries.addLibrary("TopLink") || addedLibrary);
                        addedLibrary = (libraries.addLibrary("J2EE") || addedLibrary);
                      }
                      else
                      {
                        addedLibrary = (libraries.addLibrary("J2EE") || addedLibrary);
                      }
                      addedLibrary = (libraries.addLibrary("Oracle9 iAS") || addedLibrary);
                      // The embedded client library is added only when some other library was
                      // newly added, and its own result does not affect whether the message
                      // appears.
                      if (addedLibrary)
                      {
                            libraries.addLibrary("Embedded OC4J Client");

                      }
                      if ( addedLibrary)
                      {
                        // The information dialog is posted with invokeLater so that it runs on the
                        // Swing event thread, after this batch has finished.
                        SwingUtilities.invokeLater(new Runnable()
                          {
                            public void run()
                            {
                              MessageDialog.information(null,
                                EjbDataControlArb.getString(EjbDataControlArb.EMBEDDED_OC4J_CLIENT_MSG),
                                EjbDataControlArb.getString(EjbDataControlArb.EMBEDDED_OC4J_CLIENT_MSG_TITLE), null);
                            }
                          });
                      }
                    }
                  }
                );
                if (isEjb30)
                {
                  // Only when the context node is Java source is that file's URL passed to the
                  // module engine for EJB 3.0 client setup.
                  Node node1 = jdevContext.getNode();
                  if (node1 instanceof JavaSourceNode )
                  {
                    EjbModuleEngine ejbModuleEngine = EjbAppManager.getEjbModuleEngine(clientProject);
                    if (ejbModuleEngine != null)
                      ejbModuleEngine.configEjb30Client(node1.getURL());
                  }

                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Wizard path: the EJB type is fixed at 1, which the switch below writes as "Session", and the
   * version id comes from the namespace.
   */
  private
  org.w3c.dom.Node getRuntimeSettings(Session sessionBean,
                                      String businessInterfaceFqn,
                                      Namespace namespace)
  {
    return getRuntimeSettings(sessionBean.getEjbName(),
                              1,
                              EjbInterfaceChooser.getEjbVersionId(namespace),
                              sessionBean.getHome(),
                              sessionBean.getLocalHome(),
                              businessInterfaceFqn);
  }

  /**
   * IDE path: the type, version and home interfaces all come from the bean's engine.
   */
  private
  org.w3c.dom.Node getRuntimeSettings(EjbEngine ejbEngine,
                                      String businessInterfaceFqn)
  {
    return
      getRuntimeSettings(ejbEngine.getEjbName(),
                         ejbEngine.getEjbType(),
                         ejbEngine.getEjbVersionId(),
                         ejbEngine.getHome(),
                         ejbEngine.getLocalHome(),
                         businessInterfaceFqn);
  }

  /**
   * Builds an ejb-definition element in the adapter namespace. The element is never appended to
   * its document. Empty values are left out by assignAttr, so configureClientProject later reads
   * them as null.
   */
  private
  org.w3c.dom.Node getRuntimeSettings(String ejbName,
                                      int    ejbType,
                                      int    ejbVersionId,
                                      String homeInterfaceFqnStringJ2ee,
                                      String localHomeInterfaceJ2ee,
                                      String businessInterfaceName)
  {
    XMLDocument      document = new XMLDocument();
    Element root = document.createElementNS("http://xmlns.oracle.com/adfm/adapter/ejb", "ejb-definition");
    assignAttr(root, "ejb-version",
               EjbUtils.getEjbVersionNumFromId(ejbVersionId));
    assignAttr(root, "ejb-name", ejbName);
    String ejbTypeString = null;
    // Type 1 maps to "Session" and 2 to "Entity"; any other value, including an unknown one, maps
    // to "MessageDriven".
    switch (ejbType)
    {
      case 1:
        ejbTypeString = "Session";
        break;
      case 2:
        ejbTypeString = "Entity";
        break;
      default:
        ejbTypeString = "MessageDriven";
        break;
    }

    assignAttr(root, "ejb-type", ejbTypeString);
    // An interface type of 2 gives "remote" with the home interface. Any other value, 8 included,
    // gives "local" with the local home interface.
    if (_interfaceType == 2)
    {

      assignAttr(root,
                 "ejb-interface-type",
                 "remote");
      assignAttr(root,
                 "ejb-home-interface", homeInterfaceFqnStringJ2ee);
    }
    else
    {
      assignAttr(root,
                 "ejb-interface-type",
                 "local");
      assignAttr(root,
                 "ejb-local-home-interface", localHomeInterfaceJ2ee);
    }
    assignAttr(root,
               "ejb-business-interface", businessInterfaceName);

    // The default namespace is declared explicitly, so it appears when the element is serialized.
    root.setAttributeNS("http://www.w3.org/2000/xmlns/",
                        "xmlns", "http://xmlns.oracle.com/adfm/adapter/ejb");
    return root;
  }

  private
  void assignAttr(Element root, String attrName, String attrValue)
  {
    // Null and empty strings are skipped, so the element never carries an empty attribute.
    if (ModelUtil.hasLength(attrValue))
    {
      root.setAttributeNS(null, attrName, attrValue);
    }
  }

  /**
   * Stores the engine and version id in the namespace for the chooser, picks the interface name,
   * and records the chosen type in _interfaceType. Returns null when the bean has neither
   * interface or the user picks none.
   */
  private
  ClassEngine getBusinessInterface(EjbEngine ejbEngine, Namespace namespace)
  {
    String fqnRemote = ejbEngine.getRemote();
    String fqnLocal  = ejbEngine.getLocal();
    String fqn;

    EjbInterfaceChooser.setEjbEngine(namespace, ejbEngine);
    EjbInterfaceChooser.setEjbVersionId(namespace,
                                        ejbEngine.getEjbVersionId());

    // both interfaces present: let the user choose
    if (ModelUtil.hasLength(fqnRemote) && ModelUtil.hasLength(fqnLocal))
    {
      // The chooser writes both the interface name and the interface type into the namespace; an
      // empty name is treated as no choice.
      new EjbInterfaceChooser().invoke(namespace);
      fqn = EjbInterfaceChooser.getInterfaceName(namespace);
      if (!ModelUtil.hasLength(fqn))
        return null;
    }
    else if (ModelUtil.hasLength(fqnLocal))
    {
      fqn = fqnLocal;
      // A local-only bean is given type 8 and a remote-only bean type 2, so that
      // getRuntimeSettings writes "local" or "remote" without asking the user.
      EjbInterfaceChooser.setInterfaceType(namespace, 8);
    }
    else if (ModelUtil.hasLength(fqnRemote))
    {
      fqn = fqnRemote;
      EjbInterfaceChooser.setInterfaceType(namespace, 2);
    }
    else
    {
      return null;
    }

    _interfaceType =  EjbInterfaceChooser.getInterfaceType(namespace);
    // With version id 4, a ClassEngine is built from the chosen name in the bean's project. Other
    // versions take the engine's own local engine for type 8 and its remote engine for any other
    // type.
    if ( ejbEngine.getEjbVersionId() == 4)
    {
      return new ClassEngine(ejbEngine.getProject(), fqn);
    }
    else {
     return
      (_interfaceType == 8) ?
      ejbEngine.getLocalEngine() :
        ejbEngine.getRemoteEngine();
    }
  }
 /**
  * Set by createDefinition and read only within that same call.
  */
 private boolean _isSessionElement;
 /**
  * Holds 2 or 8 once it has been taken from the namespace; getRuntimeSettings reads it to choose
  * between the remote and local attributes.
  */
 private int _interfaceType;
}
