// Stand-in for Oracle's oracle.security.jazn.util.KeyStoreUtil: opens a key store file with the JDK's KeyStore.
package oracle.security.jazn.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class KeyStoreUtil {
  private KeyStoreUtil() {
  }

  /**
   * @param type the store's type, JKS or another the JDK reads
   * @param path the store's file
   * @param provider the security provider's name, or null for the first that has the type
   * @param password the store's password
   * @param create not used: the file must exist
   * @return the store
   * @throws GeneralSecurityException if the type is unknown or the password does not open the store
   * @throws IOException if the file cannot be read
   */
  public static KeyStore loadKeystore(String type, String path, String provider, String password, boolean create)
    throws GeneralSecurityException, IOException {
    KeyStore store = provider == null ? KeyStore.getInstance(type) : KeyStore.getInstance(type, provider);
    try (InputStream in = new FileInputStream(path)) {
      store.load(in, password.toCharArray());
    }
    return store;
  }
}
