/*
 * Local home whose create returns a HrFacadeLocal, throwing only CreateException.
 */
package hr;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface HrFacadeLocalHome extends EJBLocalHome {
  HrFacadeLocal create() throws CreateException;
}
