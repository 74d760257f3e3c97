// Stand-in for Oracle's oracle.bali.xml.model.XmlModel: an XML document being edited, whose listeners hear
// each change made through it.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import oracle.bali.xml.dom.NodeChangeDetails;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.event.XmlModelAdapter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlModel {
  private static final Map<Document, XmlModel> _models = new WeakHashMap<Document, XmlModel>();

  private final List<XmlModelAdapter> _listeners = new ArrayList<XmlModelAdapter>();
  private final ReentrantReadWriteLock _lock = new ReentrantReadWriteLock();

  private XmlModel() {
  }

  /**
   * @param doc a document
   * @return a new model of it, the one changes to the document go through from now on
   */
  static synchronized XmlModel open(Document doc) {
    XmlModel model = new XmlModel();
    _models.put(doc, model);
    return model;
  }

  /**
   * @param doc a document
   * @return the model of the document, a new one if it has none
   */
  public static synchronized XmlModel forDocument(Document doc) {
    XmlModel model = _models.get(doc);
    return model != null ? model : open(doc);
  }

  public void addModelListener(XmlModelAdapter listener) {
    _listeners.add(listener);
  }

  public void acquireReadLock() {
    _lock.readLock().lock();
  }

  public void releaseReadLock() {
    _lock.readLock().unlock();
  }

  /**
   * Gives a new node the settings its grammar requires: none here.
   */
  public void initializeNewNode(Node node, XmlKey key) {
  }

  /**
   * Sets or removes an attribute and tells the listeners.
   * @param e the element
   * @param namespace the attribute's namespace, null for none
   * @param name its local name
   * @param value its value; null removes it
   */
  public void setAttribute(Element e, String namespace, String name, String value) {
    String prior = e.hasAttributeNS(namespace, name) ? e.getAttributeNS(namespace, name) : null;
    if (value == null) {
      e.removeAttributeNS(namespace, name);
    } else {
      e.setAttributeNS(namespace, name, value);
    }
    XmlModelEvent event =
      new XmlModelEvent(this, new NodeChangeDetails(e, new QualifiedName(namespace, name), prior), false);
    for (XmlModelAdapter l : new ArrayList<XmlModelAdapter>(_listeners)) {
      l.modelChanged(event);
    }
  }
}
