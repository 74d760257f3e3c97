/*
 * Purchase order bean with id, amount and owning customer; Customer.addPurchaseOrder sets the
 * customer, and Customer.totalAmount needs the amount set.
 */
package store;

import java.math.BigDecimal;

public class PurchaseOrder {
  private Long id;
  private BigDecimal amount;
  private Customer customer;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public BigDecimal getAmount() {
    return amount;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }
}
