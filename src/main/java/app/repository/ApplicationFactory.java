package app.repository;

import android.app.Application;

import i6.a_2;

public final  class ApplicationFactory implements a_2 {
  private final a_2<Application> applicationProvider;

  public ApplicationFactory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static  ApplicationFactory create(
      a_2<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  @Override
  public CurrentOrderHolder get() {
    // Builds a new CurrentOrderHolder on every call, reading the Application from the held a_2
    // each time.
    return new CurrentOrderHolder(applicationProvider.get());
  }
}
