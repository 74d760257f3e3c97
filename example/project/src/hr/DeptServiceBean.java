/*
 * Stateless bean serving both department interfaces; findAllDepts returns a new empty list.
 */
package hr;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;

import model.Dept;

@Stateless
public class DeptServiceBean implements DeptService, DeptServiceLocal {
  public List<Dept> findAllDepts() {
    return new ArrayList<Dept>();
  }
}
