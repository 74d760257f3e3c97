/*
 * Remote EJB business interface, implemented by DeptServiceBean, returning all departments.
 */
package hr;

import java.util.List;

import javax.ejb.Remote;

import model.Dept;

@Remote
public interface DeptService {
  List<Dept> findAllDepts();
}
