/*
 * Logback appender for tests that attaches itself to a logger, keeps every event in memory, and
 * reports whether a message fragment was logged at a given level.
 */
package mc.monacotelecom.inventory.common;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import org.slf4j.LoggerFactory;

public class TestAppender extends ListAppender<ILoggingEvent> {

  public TestAppender(final Logger logger, final Level level) {
    setContext((LoggerContext) LoggerFactory.getILoggerFactory());
    logger.setLevel(level);
    logger.addAppender(this);
    // Until start() runs, the appender ignores events, so it comes last, after the context and
    // level are set.
    start();
  }

  /**
   * Matches the raw message pattern, not the text with arguments filled in, and requires the exact
   * level.
   */
  public boolean contains(final String string, final Level level) {
    return list.stream()
        .anyMatch(
            event -> event.getMessage().contains(string) && event.getLevel().equals(level));
  }
}
