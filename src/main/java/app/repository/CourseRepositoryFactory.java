package app.repository;

import app.dao.CourseDao;

import io.reactivex.Scheduler;

import i6.a_2;

public final  class CourseRepositoryFactory implements a_2 {
  private final a_2<Scheduler> contextProvider;

  private final a_2<CourseDao> providerB;

  public CourseRepositoryFactory(a_2<Scheduler> contextProvider,
      a_2<CourseDao> providerB) {
    this.contextProvider = contextProvider;
    this.providerB = providerB;
  }

  public static  CourseRepositoryFactory create(a_2<Scheduler> contextProvider,
      a_2<CourseDao> providerB) {
    return new CourseRepositoryFactory(contextProvider, providerB);
  }

  @Override
  public CourseRepository get() {
    // Each call returns a new CourseRepository and reads both sources anew, so callers never share
    // a repository through this factory.
    return new CourseRepository(contextProvider.get(), providerB.get());
  }
}
