/*
 * Exposes a total, returned as BigDecimal.ZERO, and a pay method taking an employee and an amount.
 */
package model;

import java.math.BigDecimal;

public class Payroll {
  public BigDecimal getTotal() {
    return BigDecimal.ZERO;
  }

  public void pay(Emp emp, BigDecimal amount) {
  }
}
