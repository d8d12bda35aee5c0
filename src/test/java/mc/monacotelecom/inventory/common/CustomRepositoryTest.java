/*
 * Checks that CustomRepository.streamAll returns only the entities a JPA Specification matches,
 * and all of them when the specification is null, inside a test transaction that Spring rolls back
 * afterwards.
 */
package mc.monacotelecom.inventory.common;

import static mc.monacotelecom.inventory.common.ExampleApplication.names;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Stream;

import javax.persistence.EntityManager;

import mc.monacotelecom.inventory.common.repository.CustomRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest
@Transactional
class CustomRepositoryTest {

  @Autowired private CustomRepository repository;

  @Autowired private EntityManager entityManager;

  @Test
  void streamsTheRowsThatTheSpecKeepsAndEveryRowForANullSpec() {
    // The rows are persisted in the test's own transaction, which streamAll also runs in.
    Stream.of("apple", "avocado", "banana").map(Item::new).forEach(entityManager::persist);
    // The LIKE pattern a% keeps names that begin with a, so apple and avocado pass and banana does
    // not.
    final Specification<Item> startsWithA = (root, query, cb) -> cb.like(root.get("name"), "a%");

    // names sorts the result, so the order the query returns rows in does not matter.
    assertEquals(List.of("apple", "avocado"), names(repository.streamAll(startsWithA, Item.class)));
    // A null specification applies no filter, so all three persisted rows come back.
    assertEquals(3, names(repository.streamAll(null, Item.class)).size());
  }
}
