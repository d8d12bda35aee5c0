/*
 * Spring component that runs a JPA criteria query for an entity class, filtered by an optional
 * Spring Data Specification, and returns the rows as a stream.
 */
package mc.monacotelecom.inventory.common.repository;

import java.util.Objects;
import java.util.stream.Stream;

import javax.persistence.EntityManager;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class CustomRepository {

  private final EntityManager entityManager;

  @Transactional
  public <T> Stream<T> streamAll(final Specification<T> spec, final Class<T> classz) {
    final CriteriaBuilder cb = entityManager.getCriteriaBuilder();
    final CriteriaQuery<T> query = cb.createQuery(classz);
    final Root<T> root = query.from(classz);

    // A null spec leaves the query without a where clause, so every row of the entity is returned.
    if (Objects.nonNull(spec)) {
      query.where(spec.toPredicate(root, query, cb));
    }
    return entityManager.createQuery(query).getResultStream();
  }

  public CustomRepository(final EntityManager entityManager) {
    this.entityManager = entityManager;
  }
}
