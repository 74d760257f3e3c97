/*
 * Local business interface with DeptService's one finder, also implemented by DeptServiceBean.
 */
package hr;

import java.util.List;

import javax.ejb.Local;

import model.Dept;

@Local
public interface DeptServiceLocal {
  List<Dept> findAllDepts();
}
