/*
 * Shared functional constants for conditional logic: one throws a supplied exception when a flag
 * is true, and the other two pass a value to a consumer only when a flag is true.
 */
package mc.monacotelecom.inventory.common;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import org.apache.logging.log4j.util.TriConsumer;

public final class Lambdas {
  /**
   * A null check counts as false; the predicate never returns true, because a true check exits by
   * throwing.
   */
  public static final BiPredicate<Boolean, RuntimeException> verifyOrThrow =
      (check, exception) -> {
        if (Boolean.TRUE.equals(check)) {
          throw exception;
        }
        return false;
      };

  public static final TriConsumer<Boolean, Consumer<Object>, Object> verifyAndApplyObj =
      (condition, f, param) -> applyObjectIfTrue(condition, f, param);

  public static final TriConsumer<Boolean, Consumer<String>, String> verifyAndApplyString =
      (condition, f, param) -> applyStringIfTrue(condition, f, param);

  /**
   * The raw Consumer parameter is what needs the unchecked suppression; a false or null condition
   * leaves the consumer uncalled.
   */
  @SuppressWarnings("unchecked")
  private static void applyStringIfTrue(
      final Boolean condition, final Consumer f, final String param) {
    if (Boolean.TRUE.equals(condition)) {
      f.accept(param);
    }
  }

  @SuppressWarnings("unchecked")
  private static void applyObjectIfTrue(
      final Boolean condition, final Consumer f, final Object param) {
    if (Boolean.TRUE.equals(condition)) {
      f.accept(param);
    }
  }
}
