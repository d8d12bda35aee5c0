package mc.monacotelecom.inventory.common;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

/** A JPA entity of the tests and the example. */
@Entity
public class Item {

  @Id @GeneratedValue private Long id;

  private String name;

  protected Item() {}

  public Item(final String name) {
    this.name = name;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
