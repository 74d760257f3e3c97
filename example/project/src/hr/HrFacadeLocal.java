/*
 * Local component interface with HrFacade's two finders, declaring no RemoteException.
 */
package hr;

import java.util.List;

import javax.ejb.EJBLocalObject;

import model.Dept;

public interface HrFacadeLocal extends EJBLocalObject {
  List<Dept> findAllDepts();

  Dept findDept(int deptno);
}
