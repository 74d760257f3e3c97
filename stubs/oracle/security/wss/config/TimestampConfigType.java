// Stand-in for Oracle's oracle.security.wss.config.TimestampConfigType: a timestamp: with a creation time,
// expiring after some seconds.
package oracle.security.wss.config;

public class TimestampConfigType {
  private boolean _created;
  private long _expiry;

  public boolean isCreated() {
    return _created;
  }

  public void setCreated(boolean created) {
    _created = created;
  }

  public long getExpiry() {
    return _expiry;
  }

  public void setExpiry(long expiry) {
    _expiry = expiry;
  }
}
