/*
 * Local home creating LedgerLocal components; a failed creation throws CreateException.
 */
package hr;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LedgerLocalHome extends EJBLocalHome {
  LedgerLocal create() throws CreateException;
}
