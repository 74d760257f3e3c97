/*
 * Remote home interface whose create returns a HrFacade remote component.
 */
package hr;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface HrFacadeHome extends EJBHome {
  HrFacade create() throws RemoteException, CreateException;
}
