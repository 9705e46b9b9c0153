package app.viewmodel;

import app.order2.ConnectionStatusProvider;

import i6.a_2;

/**
 * Supplies SplashViewModel from a ConnectionStatusProvider source.
 */
public final class SplashViewModelFactory implements a_2<SplashViewModel> {
  private final a_2<ConnectionStatusProvider> reportProvider;

  public SplashViewModelFactory(a_2<ConnectionStatusProvider> reportProvider) {
    this.reportProvider = reportProvider;
  }

  public static SplashViewModelFactory create(a_2<ConnectionStatusProvider> reportProvider) {
    return new SplashViewModelFactory(reportProvider);
  }

  @Override
  public SplashViewModel get() {
    return new SplashViewModel(reportProvider.get());
  }
}
