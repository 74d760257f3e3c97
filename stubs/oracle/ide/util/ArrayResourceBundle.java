// Stand-in for JDeveloper's oracle.ide.util.ArrayResourceBundle: a resource bundle whose entries are indexed.
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public abstract class ArrayResourceBundle extends ResourceBundle {
  /**
   * The entries. Read at each lookup: the bundles set their contents after
   * their static instance is made.
   * @return the entries, by index
   */
  protected abstract Object[] getContents();

  /**
   * @param id an index
   * @return the entry, from this bundle or from its parent
   */
  protected Object getObjectImpl(int id) {
    Object[] contents = getContents();
    if (contents != null && id >= 0 && id < contents.length && contents[id] != null) {
      return contents[id];
    }
    if (parent instanceof ArrayResourceBundle) {
      return ((ArrayResourceBundle)parent).getObjectImpl(id);
    }
    throw new MissingResourceException("No entry " + id, getClass().getName(), String.valueOf(id));
  }

  public String getStringImpl(int id) {
    return String.valueOf(getObjectImpl(id));
  }

  public char getCharImpl(int id) {
    Object o = getObjectImpl(id);
    return o instanceof Character ? (Character)o : o.toString().charAt(0);
  }

  /**
   * @param id an index
   * @return the letter after the entry's '&amp;', or its first letter
   */
  public char getMnemonicImpl(int id) {
    String s = getStringImpl(id);
    int amp = s.indexOf('&');
    return amp >= 0 && amp + 1 < s.length() ? s.charAt(amp + 1) : s.charAt(0);
  }

  public Integer getIntegerImpl(int id) {
    Object o = getObjectImpl(id);
    return o instanceof Integer ? (Integer)o : Integer.valueOf(o.toString().trim());
  }

  public String formatImpl(int id, Object[] arguments) {
    return MessageFormat.format(getStringImpl(id), arguments);
  }

  public String formatImpl(int id, Object argument0) {
    return formatImpl(id, new Object[] { argument0 });
  }

  public String formatImpl(int id, Object argument0, Object argument1) {
    return formatImpl(id, new Object[] { argument0, argument1 });
  }

  public String formatImpl(int id, Object argument0, Object argument1, Object argument2) {
    return formatImpl(id, new Object[] { argument0, argument1, argument2 });
  }

  /**
   * @param id the index of an image path, relative to the bundle's package
   * @return the image as an icon, or null if there is no such image
   */
  public Icon getIconImpl(int id) {
    URL url = getClass().getResource(getStringImpl(id));
    return url == null ? null : new ImageIcon(url);
  }

  public Image getImageImpl(int id) {
    Icon icon = getIconImpl(id);
    return icon == null ? null : ((ImageIcon)icon).getImage();
  }

  protected Object handleGetObject(String key) {
    try {
      return getObjectImpl(Integer.parseInt(key));
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public Enumeration<String> getKeys() {
    Object[] contents = getContents();
    java.util.List<String> keys = new java.util.ArrayList<String>();
    for (int i = 0; contents != null && i < contents.length; i++) {
      keys.add(String.valueOf(i));
    }
    return Collections.enumeration(keys);
  }
}
