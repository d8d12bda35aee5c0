/*
 * Static reflection and string helpers: getter lookup by field name, field collection up the class
 * hierarchy, and a check that combines the two to see whether any getter returns a non-null value.
 * It also formats dates and builds dotted message keys, which it resolves through a
 * LocalizedMessageBuilder.
 */
package mc.monacotelecom.inventory.common;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.NonNull;

import mc.monacotelecom.inventory.common.nls.LocalizedMessageBuilder;

public final class GenericsHelper {

  private GenericsHelper() {}

  /**
   * Tries getX, then get plus the unchanged name, then isX, so field "name" checks getName,
   * getname and isName; only public methods are found, and the last lookup's NoSuchMethodException
   * propagates.
   */
  public static Method getMethod(final String fieldName, final Class<?> classz)
      throws NoSuchMethodException {
    Method method;
    try {
      method = classz.getMethod("get" + capitalize(fieldName));
    } catch (final NoSuchMethodException nme) {
      try {
        method = classz.getMethod("get" + fieldName);
      } catch (final NoSuchMethodException nme_) {
        method = classz.getMethod("is" + capitalize(fieldName));
      }
    }
    return method;
  }

  /**
   * Only the first prefix is used, so concat("code", "errors", "x") gives "errors.code"; with no
   * prefix the name is returned unchanged.
   */
  public static String concat(final String fieldName, final String... prefix) {
    return prefix.length > 0 ? String.format("%s.%s", prefix[0], fieldName) : fieldName;
  }

  public static String formatDate(final LocalDateTime localDateTime) {
    return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(localDateTime);
  }

  public static String capitalize(final String s) {
    return s.isEmpty() ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
  }

  /**
   * Lowercases the fully qualified name and keeps the part after the last dot, so a.b.OrderItem
   * gives "orderitem".
   */
  public static String getClassName(final Class<?> classz) {
    final String[] elements = classz.getName().toLowerCase().split("[.]");
    return elements[elements.length - 1];
  }

  public static String translate(
      final LocalizedMessageBuilder messageBuilder, final String code, final String... prefix) {
    return changeEncoding(messageBuilder.getLocalizedMessage(concat(code, prefix), new Object[0]));
  }

  public static String changeEncoding(final String text) {
    return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
  }

  public static List<Field> getFields(final Class<?> clazz) {
    final List<Field> fields = new ArrayList<>();
    // Walks every superclass, collecting declared fields of any visibility, static ones included,
    // with subclass fields first.
    for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
      fields.addAll(Arrays.asList(c.getDeclaredFields()));
    }
    return fields;
  }

  /** Returns true if the getter of at least one field returns a non-null value. */
  public static <T> boolean objectHasNotNullValues(final @NonNull T object) {
    final Class<?> classz = object.getClass();
    return getFields(classz).stream()
        .map(Field::getName)
        .map(
            fieldName -> {
              // A field with no matching getter, or a getter that throws, is printed to stderr and
              // counted as null; anyMatch stops at the first non-null value.
              try {
                return getMethod(fieldName, classz).invoke(object);
              } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
              }
              return null;
            })
        .anyMatch(Objects::nonNull);
  }
}
