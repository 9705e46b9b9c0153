package app.repository;

import android.app.Application;

import javax.inject.Provider;

public final  class OrderTagRepositoryFactory implements Provider {
  private final Provider<Application> applicationProvider;

  public OrderTagRepositoryFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static  OrderTagRepositoryFactory create(Provider<Application> applicationProvider) {
    return new OrderTagRepositoryFactory(applicationProvider);
  }

  @Override
  public OrderTagRepository get() {
    // Builds a new OrderTagRepository on each call, reading the Application from the held Provider each
    // time.
    return new OrderTagRepository(applicationProvider.get());
  }
}
