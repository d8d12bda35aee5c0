/*
 * Tests GenericsHelper's static helpers: translation through the LocalizedMessageBuilder bean,
 * getter lookup by property name, the check that any property is non-null, and name, class and
 * date formatting. Base and Child supply an inherited Boolean property read through an is-getter.
 * They also supply a getter whose letter after get stays lowercase.
 */
package mc.monacotelecom.inventory.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;

import mc.monacotelecom.inventory.common.nls.LocalizedMessageBuilder;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.NoSuchMessageException;

@SpringBootTest
class GenericsHelperTest {

  static class Base {
    private Boolean active;

    public Boolean isActive() {
      return active;
    }
  }

  static class Child extends Base {
    private String name;
    private String code;

    public String getName() {
      return name;
    }

    public String getcode() {
      return code;
    }
  }

  @Autowired private LocalizedMessageBuilder messageBuilder;

  @Test
  void translatesAPrefixedCodeAndRefusesAnUnknownOne() {
    // With the extra argument greeting the code resolves to a message. With hello alone it does
    // not, and NoSuchMessageException is thrown.
    assertEquals(
        "Hello from the library", GenericsHelper.translate(messageBuilder, "hello", "greeting"));
    assertThrows(
        NoSuchMessageException.class, () -> GenericsHelper.translate(messageBuilder, "hello"));
  }

  @Test
  void findsEachGetterFormOrThrows() throws NoSuchMethodException {
    // Each getter form is found: getName, getcode with its lowercase c, and isActive inherited
    // from Base. There is no getter for size, so that lookup throws.
    assertEquals("getName", GenericsHelper.getMethod("name", Child.class).getName());
    assertEquals("getcode", GenericsHelper.getMethod("code", Child.class).getName());
    assertEquals("isActive", GenericsHelper.getMethod("active", Child.class).getName());
    assertThrows(NoSuchMethodException.class, () -> GenericsHelper.getMethod("size", Child.class));
  }

  @Test
  void tellsWhetherAnyPropertyIncludingInheritedOnesIsSet() {
    final Child child = new Child();
    // A fresh Child has every field null, so the check is false. Setting the inherited active
    // field to false, which is not null, makes it true.
    assertFalse(GenericsHelper.objectHasNotNullValues(child));
    ((Base) child).active = false;
    assertTrue(GenericsHelper.objectHasNotNullValues(child));
    final NullPointerException refused =
        assertThrows(NullPointerException.class, () -> GenericsHelper.objectHasNotNullValues(null));
    // A null argument is refused with a message that names the parameter object.
    assertEquals("object is marked non-null but is null", refused.getMessage());
  }

  @Test
  void formatsNamesAndDates() {
    // The later argument comes first, joined by a dot, so id and order give order.id. A single
    // argument comes back unchanged.
    assertEquals("order.id", GenericsHelper.concat("id", "order"));
    assertEquals("id", GenericsHelper.concat("id"));
    assertEquals("", GenericsHelper.capitalize(""));
    assertEquals("Name", GenericsHelper.capitalize("name"));
    // The class name is lowercased, and the $ of the nested class is kept.
    assertEquals("genericshelpertest$child", GenericsHelper.getClassName(Child.class));
    // The date is printed as year-month-day, then a 24-hour time, with each field zero-padded.
    assertEquals(
        "2026-01-02 03:04:05", GenericsHelper.formatDate(LocalDateTime.of(2026, 1, 2, 3, 4, 5)));
    // A string with non-ASCII letters is expected back unchanged.
    assertEquals("Grüße", GenericsHelper.changeEncoding("Grüße"));
  }
}
