/*
 * Local component interface reading a balance and posting a BigDecimal amount to an account.
 */
package hr;

import java.math.BigDecimal;

import javax.ejb.EJBLocalObject;

public interface LedgerLocal extends EJBLocalObject {
  BigDecimal getBalance();

  void post(String account, BigDecimal amount);
}
