// Stand-in for ADF's oracle.adfinternal.model.adapter.webservice.security.SecurityModel: the WS-Security
// settings of a service's ports and operations. updatePolicy() writes them onto each port as its POLICY
// extension, a Properties that the port's connection keeps; reset() reads them back from there.
package oracle.adfinternal.model.adapter.webservice.security;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.security.wss.config.DecryptConfigType;
import oracle.security.wss.config.EncryptConfigType;
import oracle.security.wss.config.KeyConfigType;
import oracle.security.wss.config.KeyStoreConfigType;
import oracle.security.wss.config.SamlAuthorityConfigType;
import oracle.security.wss.config.SamlTokenConfigType;
import oracle.security.wss.config.SignatureConfigType;
import oracle.security.wss.config.SubjectConfirmationMethodConfigType;
import oracle.security.wss.config.TimestampConfigType;
import oracle.security.wss.config.UsernameTokenConfigType;
import oracle.security.wss.config.VerifySignatureConfigType;
import oracle.security.wss.config.X509TokenConfigType;
import oracle.webservices.model.Component;
import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;
import oracle.webservices.model.Service;

public class SecurityModel {
  /** The extension type of a port's settings: keys "[operation/]kind" and "[operation/]kind.field[.field]". */
  public static final Object POLICY_EXTENSION_TYPE = SecurityModel.class;

  private static final Map<String, Class> KINDS = new HashMap<String, Class>();
  static {
    KINDS.put("usernameToken", UsernameTokenConfigType.class);
    KINDS.put("x509Token", X509TokenConfigType.class);
    KINDS.put("samlToken", SamlTokenConfigType.class);
    KINDS.put("signature", SignatureConfigType.class);
    KINDS.put("verifySignature", VerifySignatureConfigType.class);
    KINDS.put("encrypt", EncryptConfigType.class);
    KINDS.put("decrypt", DecryptConfigType.class);
    KINDS.put("keyStore", KeyStoreConfigType.class);
    KINDS.put("signatureKey", KeyConfigType.class);
    KINDS.put("encryptionKey", KeyConfigType.class);
  }

  private final Service _service;
  private final Map<Component, Map<String, Object>> _configs = new HashMap<Component, Map<String, Object>>();

  /**
   * @param service the service, its ports with the settings they were saved with
   */
  public SecurityModel(Service service) {
    _service = service;
    reset();
  }

  /**
   * Drops the changes: the settings are those the ports hold.
   */
  public void reset() {
    _configs.clear();
    for (Port port : _service.getPorts()) {
      Properties saved = (Properties)port.getExtension(POLICY_EXTENSION_TYPE);
      for (String key : saved == null ? new Properties().stringPropertyNames() : saved.stringPropertyNames()) {
        String[] at = key.split("/", 2);
        String kind = at[at.length - 1];
        if (KINDS.containsKey(kind)) {
          Component c = at.length == 1 ? port : operation(port, at[0]);
          if (c != null) {
            configs(c).put(kind, read(saved, key, KINDS.get(kind)));
          }
        }
      }
    }
  }

  /**
   * Writes the settings onto the ports.
   */
  public void updatePolicy() {
    for (Port port : _service.getPorts()) {
      Properties policy = new Properties();
      write(policy, "", port);
      for (Operation op : port.getOperations()) {
        write(policy, op.getOperationName() + "/", op);
      }
      port.removeExtension(POLICY_EXTENSION_TYPE);
      if (!policy.isEmpty()) {
        port.addExtension(POLICY_EXTENSION_TYPE, policy);
      }
    }
  }

  private static Operation operation(Port port, String name) {
    for (Operation op : port.getOperations()) {
      if (op.getOperationName().equals(name)) {
        return op;
      }
    }
    return null;
  }

  private void write(Properties policy, String prefix, Component c) {
    for (Map.Entry<String, Object> e : configs(c).entrySet()) {
      write(policy, prefix + e.getKey(), e.getValue());
    }
  }

  private static void write(Properties policy, String key, Object bean) {
    policy.setProperty(key, "true");
    for (Field f : bean.getClass().getDeclaredFields()) {
      f.setAccessible(true);
      Object value;
      try {
        value = f.get(bean);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
      String name = key + "." + f.getName().substring(1);
      if (value != null && value.getClass().getPackage() == KeyConfigType.class.getPackage()) {
        write(policy, name, value);
      } else if (value != null) {
        policy.setProperty(name, value.toString());
      }
    }
  }

  private static Object read(Properties policy, String key, Class type) {
    try {
      Object bean = type.getConstructor().newInstance();
      for (Field f : type.getDeclaredFields()) {
        String name = key + "." + f.getName().substring(1);
        if (policy.containsKey(name)) {
          String text = policy.getProperty(name);
          f.setAccessible(true);
          f.set(bean, f.getType() == String.class ? text : f.getType() == boolean.class ? Boolean.valueOf(text) :
                      f.getType() == long.class ? Long.valueOf(text) : read(policy, name, f.getType()));
        }
      }
      return bean;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private Map<String, Object> configs(Component c) {
    return _configs.computeIfAbsent(c, k -> new HashMap<String, Object>());
  }

  private Object get(Component c, String kind, boolean create) {
    if (create && !configs(c).containsKey(kind)) {
      configs(c).put(kind, read(new Properties(), kind, KINDS.get(kind)));
    }
    return configs(c).get(kind);
  }

  private void clear(Component c, String kind) {
    configs(c).remove(kind);
  }

  public UsernameTokenConfigType getUsernameToken(Component c, boolean create) {
    return (UsernameTokenConfigType)get(c, "usernameToken", create);
  }

  public X509TokenConfigType getX509TokenConfig(Component c, boolean create) {
    return (X509TokenConfigType)get(c, "x509Token", create);
  }

  public SamlTokenConfigType getSamlTokenConfig(Component c, boolean create) {
    return (SamlTokenConfigType)get(c, "samlToken", create);
  }

  /**
   * Drops the component's username, X509 and SAML tokens.
   */
  public void clearAuthenticationTokens(Component c) {
    clear(c, "usernameToken");
    clear(c, "x509Token");
    clear(c, "samlToken");
  }

  public SubjectConfirmationMethodConfigType newSubjectConfirmationConfig() {
    return new SubjectConfirmationMethodConfigType();
  }

  public SamlAuthorityConfigType newSamlAuthorityConfig() {
    return new SamlAuthorityConfigType();
  }

  public TimestampConfigType newTimeStampConfig() {
    return new TimestampConfigType();
  }

  public KeyConfigType newKeyConfig() {
    return new KeyConfigType();
  }

  public SignatureConfigType getSignatureConfig(Component c, boolean create) {
    return (SignatureConfigType)get(c, "signature", create);
  }

  public void clearSignatureConfig(Component c) {
    clear(c, "signature");
  }

  public VerifySignatureConfigType getVerifySignatureConfig(Component c, boolean create) {
    return (VerifySignatureConfigType)get(c, "verifySignature", create);
  }

  public void clearVerifySignatureConfig(Component c) {
    clear(c, "verifySignature");
  }

  public EncryptConfigType getEncryptConfig(Component c, boolean create) {
    return (EncryptConfigType)get(c, "encrypt", create);
  }

  public void clearEncryptConfig(Component c) {
    clear(c, "encrypt");
  }

  public DecryptConfigType getDecryptConfig(Component c, boolean create) {
    return (DecryptConfigType)get(c, "decrypt", create);
  }

  public void clearDecryptConfig(Component c) {
    clear(c, "decrypt");
  }

  public KeyStoreConfigType getKeyStoreConfig(Component c, boolean create) {
    return (KeyStoreConfigType)get(c, "keyStore", create);
  }

  public void clearKeyStoreConfig(Component c) {
    clear(c, "keyStore");
  }

  public KeyConfigType getSignatureKey(Component c, boolean create) {
    return (KeyConfigType)get(c, "signatureKey", create);
  }

  public void clearSignatureKey(Component c) {
    clear(c, "signatureKey");
  }

  public KeyConfigType getEncryptionKey(Component c, boolean create) {
    return (KeyConfigType)get(c, "encryptionKey", create);
  }

  public void clearEncryptionKey(Component c) {
    clear(c, "encryptionKey");
  }
}
