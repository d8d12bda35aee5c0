/*
 * Boots a Spring Boot application over the library's components and prints one line for each
 * helper: streamAll with and without a Specification, translation, getter lookup, the non-null
 * check, string and date formatting, log capture and the Lambdas fields. The rows are written in
 * one TransactionTemplate transaction and read in later ones. Each read passes the returned stream
 * to names inside the callback, so the stream is read and closed while its transaction is still
 * open.
 */
package mc.monacotelecom.inventory.common;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;

import java.io.PrintStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.persistence.EntityManager;

import mc.monacotelecom.inventory.common.nls.LocalizedMessageBuilder;
import mc.monacotelecom.inventory.common.repository.CustomRepository;

import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * A caller's Spring Boot application: it scans the library's components over in-memory H2. The
 * tests boot it, and its main, run by the README, shows each job of the library at work.
 */
@SpringBootApplication
public class ExampleApplication {

  /**
   * NoSuchMethodException is declared because GenericsHelper.getMethod throws it as a checked
   * exception.
   */
  public static void main(final String[] args) throws NoSuchMethodException {
    final PrintStream out = System.out;
    // The try-with-resources closes the context after the last line is printed. The arguments turn
    // off the banner and hide log output below WARN.
    try (ConfigurableApplicationContext context =
        SpringApplication.run(
            ExampleApplication.class,
            "--spring.main.banner-mode=off",
            "--logging.level.root=warn")) {
      final CustomRepository repository = context.getBean(CustomRepository.class);
      final EntityManager entityManager = context.getBean(EntityManager.class);
      final TransactionTemplate tx = context.getBean(TransactionTemplate.class);
      final Specification<Item> startsWithA = (root, query, cb) -> cb.like(root.get("name"), "a%");
      // This callback commits when it returns, so the three rows are stored before either read
      // transaction starts.
      tx.executeWithoutResult(
          status ->
              Stream.of("apple", "avocado", "banana")
                  .map(Item::new)
                  .forEach(entityManager::persist));
      // Only the list of names leaves the callback, never the Stream itself, because the stream
      // must be consumed before execute ends the transaction.
      out.println(
          "streamAll, like a%: "
              + tx.execute(status -> names(repository.streamAll(startsWithA, Item.class))));
      out.println(
          "streamAll, null spec: "
              + tx.execute(status -> names(repository.streamAll(null, Item.class))));
      // The tests expect this call to print Hello from the library.
      out.println(
          "translate: "
              + GenericsHelper.translate(
                  context.getBean(LocalizedMessageBuilder.class), "hello", "greeting"));
      // For the property name, the lookup finds Item's getName.
      out.println("getMethod: " + GenericsHelper.getMethod("name", Item.class).getName());
      // An Item built with a null name has no property set, while one built with apple has.
      out.println(
          "objectHasNotNullValues: empty "
              + GenericsHelper.objectHasNotNullValues(new Item(null))
              + ", filled "
              + GenericsHelper.objectHasNotNullValues(new Item("apple")));
      out.println(
          "concat, capitalize, getClassName, formatDate: "
              + String.join(
                  ", ",
                  GenericsHelper.concat("id", "order"),
                  GenericsHelper.capitalize("name"),
                  GenericsHelper.getClassName(Item.class),
                  GenericsHelper.formatDate(LocalDateTime.of(2026, 1, 2, 3, 4, 5))));

      // The cast to Logback's Logger is needed because TestAppender's constructor takes one.
      final Logger logger = (Logger) LoggerFactory.getLogger(ExampleApplication.class);
      // The appender is built before logger.info, so it is already attached when the event is
      // logged.
      final TestAppender appender = new TestAppender(logger, Level.INFO);
      logger.info("stock counted");
      out.println("TestAppender captured: " + appender.contains("stock counted", Level.INFO));

      final IllegalStateException refused = new IllegalStateException("refused");
      // For FALSE, verifyOrThrow returns false and does not throw.
      out.println("verifyOrThrow(FALSE): " + Lambdas.verifyOrThrow.test(false, refused));
      try {
        // For TRUE, verifyOrThrow throws the very exception passed in, which the catch below
        // prints.
        Lambdas.verifyOrThrow.test(true, refused);
      } catch (final IllegalStateException e) {
        out.println("verifyOrThrow(TRUE) threw: " + e.getMessage());
      }
      final List<String> applied = new ArrayList<>();
      // Only the TRUE call hands its string to applied::add, so the list prints as [TRUE].
      Lambdas.verifyAndApplyString.accept(true, applied::add, "TRUE");
      Lambdas.verifyAndApplyString.accept(false, applied::add, "FALSE");
      out.println("verifyAndApplyString applied on: " + applied);
    }
  }

  /** Reads the names of the items, sorted, and closes the stream. */
  static List<String> names(final Stream<Item> items) {
    // The try block closes the stream even if map or collect throws. Sorting keeps the printed
    // order the same whatever order the query returns.
    try (items) {
      return items.map(Item::getName).sorted().collect(Collectors.toList());
    }
  }
}
