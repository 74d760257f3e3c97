// Stand-in for TopLink's oracle.toplink.tsceditor.model.session.TopLinkConfiguration: a sessions configuration,
// read from its file: <toplink-sessions> with a <session> per session, its <name> and the runtime project XML
// it loads, <primary-project>, relative to the source path.
package oracle.toplink.tsceditor.model.session;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.model.Project;
import oracle.toplink.tsceditor.model.AbstractModelObject;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TopLinkConfiguration extends AbstractModelObject {
  private final List<TopLinkMapContainer> _sessions = new ArrayList<TopLinkMapContainer>();

  /**
   * @param file the sessions configuration
   * @param project the project it belongs to
   * @throws IllegalArgumentException if the file cannot be read
   */
  public TopLinkConfiguration(File file, Project project) {
    super(file.getName());
    Element root;
    try {
      root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the sessions configuration " + file + ": " + e.getMessage(), e);
    }
    NodeList sessions = root.getElementsByTagName("session");
    for (int i = 0; i < sessions.getLength(); i++) {
      Element s = (Element)sessions.item(i);
      _sessions.add(new TopLinkMapContainer(text(s, "name"), text(s, "primary-project"), project));
    }
  }

  private static String text(Element e, String child) {
    NodeList list = e.getElementsByTagName(child);
    return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
  }

  public Iterator topLinkMapContainers() {
    return new ArrayList<TopLinkMapContainer>(_sessions).iterator();
  }

  /**
   * @return the session of that name, or null
   */
  public TopLinkMapContainer getMapContainer(String name) {
    for (TopLinkMapContainer s : _sessions) {
      if (s.getName().equals(name)) {
        return s;
      }
    }
    return null;
  }

  public String getIconKey() {
    return "toplink.sessions";
  }
}
