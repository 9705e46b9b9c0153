/*
 * Supplies CourseRepository instances: each get reads a Scheduler and a CourseDao from the two
 * held Providers and builds a new repository, caching nothing; create only forwards to the
 * constructor.
 */
package app.repository;

import app.dao.CourseDao;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final  class CourseRepositoryFactory implements Provider {
  private final Provider<Scheduler> contextProvider;

  private final Provider<CourseDao> providerB;

  public CourseRepositoryFactory(Provider<Scheduler> contextProvider,
      Provider<CourseDao> providerB) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
  }

  public static  CourseRepositoryFactory create(Provider<Scheduler> contextProvider,
      Provider<CourseDao> providerB) {
    return new CourseRepositoryFactory(contextProvider, providerB);
  }

  @Override
  public CourseRepository get() {
    // Arguments follow the constructor's order, Scheduler first.
    return new CourseRepository(contextProvider.get(), providerB.get());
  }
}
