/*
 * Checks that a TestAppender attached to a Logback logger records events, and that contains
 * matches both a message fragment and the exact level.
 */
package mc.monacotelecom.inventory.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

class TestAppenderTest {

  @Test
  void capturesEventsAtTheChosenLevel() {
    final Logger logger = (Logger) LoggerFactory.getLogger("appender.test");
    logger.setLevel(Level.INFO);
    // Although the logger is set to INFO, the test expects the debug event logged below to be
    // captured once the appender is built with DEBUG.
    final TestAppender appender = new TestAppender(logger, Level.DEBUG);

    logger.debug("stock counted");

    // "stock" is a fragment of the logged message, so it matches at DEBUG but not at INFO.
    assertTrue(appender.contains("stock", Level.DEBUG));
    assertFalse(appender.contains("stock", Level.INFO));
    assertFalse(appender.contains("absent", Level.DEBUG));
  }
}
