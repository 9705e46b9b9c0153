package app.repository;

import android.app.Application;

import javax.inject.Provider;

public final  class ApplicationFactory implements Provider {
  private final Provider<Application> applicationProvider;

  public ApplicationFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static  ApplicationFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  @Override
  public CurrentOrderHolder get() {
    // Builds a new CurrentOrderHolder on every call, reading the Application from the held Provider
    // each time.
    return new CurrentOrderHolder(applicationProvider.get());
  }
}
