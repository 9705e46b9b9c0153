/*
 * Wraps one provider and builds a new SplashViewModel from it on each get. create only forwards to
 * the constructor.
 */
package app.viewmodel;

import app.order2.ConnectionStatusProvider;

import javax.inject.Provider;

/**
 * Supplies SplashViewModel from a ConnectionStatusProvider source.
 */
public final class SplashViewModelFactory implements Provider<SplashViewModel> {
  private final Provider<ConnectionStatusProvider> reportProvider;

  public SplashViewModelFactory(Provider<ConnectionStatusProvider> reportProvider) {
    this.reportProvider = reportProvider;
  }

  public static SplashViewModelFactory create(Provider<ConnectionStatusProvider> reportProvider) {
    return new SplashViewModelFactory(reportProvider);
  }

  @Override
  public SplashViewModel get() {
    // reportProvider is asked on every call, not at construction.
    return new SplashViewModel(reportProvider.get());
  }
}
