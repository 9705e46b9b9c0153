package app.repository;

import android.app.Application;

import i6.a_2;

public final  class OrderTagRepositoryFactory implements a_2 {
  private final a_2<Application> applicationProvider;

  public OrderTagRepositoryFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static  OrderTagRepositoryFactory create(a_2<Application> applicationProvider) {
    return new OrderTagRepositoryFactory(applicationProvider);
  }

  @Override
  public OrderTagRepository get() {
    // Builds a new OrderTagRepository on each call, reading the Application from the held a_2 each
    // time.
    return new OrderTagRepository(applicationProvider.get());
  }
}
