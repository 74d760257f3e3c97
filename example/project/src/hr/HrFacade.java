/*
 * Remote component interface listing all departments or finding one by number; each call may throw
 * RemoteException.
 */
package hr;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.EJBObject;

import model.Dept;

public interface HrFacade extends EJBObject {
  List<Dept> findAllDepts() throws RemoteException;

  Dept findDept(int deptno) throws RemoteException;
}
