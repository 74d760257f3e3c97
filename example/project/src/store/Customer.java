/*
 * Customer bean with id, name, note, an address and the list of its purchase orders;
 * addPurchaseOrder sets both sides of the order link, and totalAmount adds up the orders' amounts.
 */
package store;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Customer {
  private Long id;
  private String name;
  private String note;
  private Address address;
  private List<PurchaseOrder> orders = new ArrayList<PurchaseOrder>();

  public Customer() {
  }

  public Customer(String name) {
    this.name = name;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public Address getAddress() {
    return address;
  }

  public void setAddress(Address address) {
    this.address = address;
  }

  public List<PurchaseOrder> getOrders() {
    return orders;
  }

  public void addPurchaseOrder(PurchaseOrder order) {
    orders.add(order);
    // Sets the back reference so that order.getCustomer() returns this customer; adding the same
    // order twice lists it twice.
    order.setCustomer(this);
  }

  public void removePurchaseOrder(PurchaseOrder order) {
    // Removes only the first occurrence, matched by identity because PurchaseOrder does not
    // override equals.
    orders.remove(order);
  }

  public BigDecimal totalAmount(boolean openOnly) {
    // Starts from zero, so no orders give zero; every order's amount must be set, because
    // BigDecimal.add rejects null.
    BigDecimal total = BigDecimal.ZERO;
    for (PurchaseOrder o : orders) {
      total = total.add(o.getAmount());
    }
    return total;
  }
}
