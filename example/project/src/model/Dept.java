/*
 * Department bean with a number, a name and an employee list created with the object; getEmps
 * returns that list itself, so callers add employees to it directly.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class Dept {
  private int deptno;
  private String dname;
  private List<Emp> emps = new ArrayList<Emp>();

  public int getDeptno() {
    return deptno;
  }

  public void setDeptno(int deptno) {
    this.deptno = deptno;
  }

  public String getDname() {
    return dname;
  }

  public void setDname(String dname) {
    this.dname = dname;
  }

  public List<Emp> getEmps() {
    return emps;
  }

  public Emp findEmp(int empno) {
    // Scans in list order and returns the first employee with that number; no match, or an empty
    // list, gives null.
    for (Emp e : emps) {
      if (e.getEmpno() == empno) {
        return e;
      }
    }
    return null;
  }
}
