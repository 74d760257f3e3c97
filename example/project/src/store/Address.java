/*
 * Address bean with a Long id, street and city; the no-argument constructor leaves all three null,
 * and the two-argument one sets street and city but leaves id null.
 */
package store;

public class Address {
  private Long id;
  private String street;
  private String city;

  public Address() {
  }

  public Address(String street, String city) {
    this.street = street;
    this.city = city;
  }

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getStreet() {
    return street;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }
}
