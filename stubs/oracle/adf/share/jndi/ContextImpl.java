// Stand-in for ADF's JNDI context over a connections.xml (oracle.adf.share.jndi): the connections of a project,
// kept as JNDI references in <project>/.adf/META-INF/connections.xml.
package oracle.adf.share.jndi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ContextImpl extends InitialContext {
  private static final String NS = "http://xmlns.oracle.com/adf/jndi";
  private final File _file;

  /**
   * @param file the connections.xml, which need not exist yet
   */
  public ContextImpl(File file) throws NamingException {
    super(true);
    _file = file;
  }

  private Document read() throws NamingException {
    if (!_file.exists()) {
      XMLDocument doc = new XMLDocument();
      doc.getDocument().appendChild(doc.createElementNS(NS, "References"));
      return doc.getDocument();
    }
    try (InputStream in = new FileInputStream(_file)) {
      DOMParser parser = new DOMParser();
      parser.setPreserveWhitespace(false);
      parser.parse(in);
      return parser.getDocument().getDocument();
    } catch (IOException | XMLParseException e) {
      throw (NamingException)new NamingException("Cannot read " + _file).initCause(e);
    }
  }

  private static Element find(Document doc, String name) {
    NodeList refs = doc.getDocumentElement().getElementsByTagNameNS("*", "Reference");
    for (int i = 0; i < refs.getLength(); i++) {
      if (((Element)refs.item(i)).getAttribute("name").equals(name)) {
        return (Element)refs.item(i);
      }
    }
    return null;
  }

  /**
   * @param name a connection's name
   * @return the connection, made again by its reference's factory
   * @throws NameNotFoundException if there is no such connection
   */
  public Object lookup(String name) throws NamingException {
    Element e = find(read(), name);
    if (e == null) {
      throw new NameNotFoundException(name);
    }
    Reference ref = new Reference(e.getAttribute("className"), e.getAttribute("factoryClass"), null);
    NodeList addrs = e.getElementsByTagNameNS("*", "StringRefAddr");
    for (int i = 0; i < addrs.getLength(); i++) {
      Element a = (Element)addrs.item(i);
      ref.add(new StringRefAddr(a.getAttribute("addrType"), a.getTextContent()));
    }
    try {
      ObjectFactory factory = (ObjectFactory)Class.forName(ref.getFactoryClassName()).getConstructor().newInstance();
      return factory.getObjectInstance(ref, new CompositeName(name), this, getEnvironment());
    } catch (NamingException e1) {
      throw e1;
    } catch (Exception e2) {
      throw (NamingException)new NamingException("Cannot make " + name).initCause(e2);
    }
  }

  public void bind(String name, Object obj) throws NamingException {
    if (find(read(), name) != null) {
      throw new NameAlreadyBoundException(name);
    }
    rebind(name, obj);
  }

  /**
   * Keeps a connection under a name, in place of the one bound there.
   * @param name the name
   * @param obj a Referenceable
   */
  public void rebind(String name, Object obj) throws NamingException {
    Document doc = read();
    Element old = find(doc, name);
    Reference ref = ((Referenceable)obj).getReference();
    Element e = doc.createElementNS(NS, "Reference");
    e.setAttribute("name", name);
    e.setAttribute("className", ref.getClassName());
    e.setAttribute("factoryClass", ref.getFactoryClassName());
    Element addrs = doc.createElementNS(NS, "RefAddresses");
    for (Enumeration<RefAddr> all = ref.getAll(); all.hasMoreElements(); ) {
      RefAddr a = all.nextElement();
      Element addr = doc.createElementNS(NS, "StringRefAddr");
      addr.setAttribute("addrType", a.getType());
      addr.setTextContent(a.getContent() == null ? "" : a.getContent().toString());
      addrs.appendChild(addr);
    }
    e.appendChild(addrs);
    if (old != null) {
      doc.getDocumentElement().replaceChild(e, old);
    } else {
      doc.getDocumentElement().appendChild(e);
    }
    write(doc);
  }

  /**
   * @param name "" for all
   * @return each connection's name and class
   */
  public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
    // This stub ignores the name argument and lists every bound connection, whereas
    // javax.naming.Context.list returns only the bindings of the named context.
    List<NameClassPair> pairs = new ArrayList<NameClassPair>();
    NodeList refs = read().getDocumentElement().getElementsByTagNameNS("*", "Reference");
    for (int i = 0; i < refs.getLength(); i++) {
      Element e = (Element)refs.item(i);
      pairs.add(new NameClassPair(e.getAttribute("name"), e.getAttribute("className")));
    }
    Enumeration<NameClassPair> all = Collections.enumeration(pairs);
    return new NamingEnumeration<NameClassPair>() {
      public boolean hasMore() {
        return all.hasMoreElements();
      }

      public NameClassPair next() {
        return all.nextElement();
      }

      public boolean hasMoreElements() {
        return all.hasMoreElements();
      }

      public NameClassPair nextElement() {
        return all.nextElement();
      }

      public void close() {
      }
    };
  }

  /**
   * @return the environment: PROVIDER_URL is the path of the connections.xml
   */
  public Hashtable<?, ?> getEnvironment() {
    Hashtable<String, Object> env = new Hashtable<String, Object>();
    env.put(Context.PROVIDER_URL, _file.getPath());
    return env;
  }

  public void close() {
  }

  private void write(Document doc) throws NamingException {
    _file.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(_file)) {
      new XMLDocument(doc).print(out);
    } catch (IOException e) {
      throw (NamingException)new NamingException("Cannot write " + _file).initCause(e);
    }
  }
}
