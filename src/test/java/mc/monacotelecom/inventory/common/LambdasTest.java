/*
 * Checks Lambdas' functional fields. verifyOrThrow throws the exception it is given on true and
 * returns false otherwise. The verifyAndApply consumers pass their value to the consumer only on
 * true.
 */
package mc.monacotelecom.inventory.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LambdasTest {

  @Test
  void verifyOrThrowThrowsOnTrueOnly() {
    final IllegalStateException exception = new IllegalStateException("refused");
    // assertSame checks that the very exception passed in is thrown, not a wrapper.
    assertSame(
        exception,
        assertThrows(
            IllegalStateException.class, () -> Lambdas.verifyOrThrow.test(true, exception)));
    assertFalse(Lambdas.verifyOrThrow.test(false, exception));
    // A null flag is treated like false, with no NullPointerException from unboxing.
    assertFalse(Lambdas.verifyOrThrow.test(null, exception));
  }

  @Test
  void verifyAndApplyCallsTheConsumerOnTrueOnly() {
    final List<Object> applied = new ArrayList<>();
    Lambdas.verifyAndApplyObj.accept(true, applied::add, 1);
    Lambdas.verifyAndApplyObj.accept(false, applied::add, 2);
    Lambdas.verifyAndApplyString.accept(true, applied::add, "a");
    Lambdas.verifyAndApplyString.accept(null, applied::add, "b");
    // Only 1 and "a" reach the list, in the order of the calls.
    assertEquals(List.of(1, "a"), applied);
  }
}
