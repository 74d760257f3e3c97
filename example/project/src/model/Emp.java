/*
 * Employee bean with number, name and department; setDept sets only this field and leaves the
 * department's emps list as it is.
 */
package model;

public class Emp {
  private int empno;
  private String ename;
  private Dept dept;

  public int getEmpno() {
    return empno;
  }

  public void setEmpno(int empno) {
    this.empno = empno;
  }

  public String getEname() {
    return ename;
  }

  public void setEname(String ename) {
    this.ename = ename;
  }

  public Dept getDept() {
    return dept;
  }

  public void setDept(Dept dept) {
    this.dept = dept;
  }
}
