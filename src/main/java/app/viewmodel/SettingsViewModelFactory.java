package app.viewmodel;

import android.app.Application;

import app.order2.SettingsUseCase;

import i6.a_2;

/**
 * Supplies SettingsViewModel. routerProvider holds the SettingsUseCase, which is passed before the
 * Application.
 */
public final class SettingsViewModelFactory implements a_2<SettingsViewModel> {
  private final a_2<SettingsUseCase> routerProvider;

  private final a_2<Application> applicationProvider;

  public SettingsViewModelFactory(a_2<SettingsUseCase> routerProvider,
      a_2<Application> applicationProvider) {
    this.routerProvider = routerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsViewModelFactory create(a_2<SettingsUseCase> routerProvider,
      a_2<Application> applicationProvider) {
    return new SettingsViewModelFactory(routerProvider, applicationProvider);
  }

  @Override
  public SettingsViewModel get() {
    return new SettingsViewModel(routerProvider.get(), applicationProvider.get());
  }
}
