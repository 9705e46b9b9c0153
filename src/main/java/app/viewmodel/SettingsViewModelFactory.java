/*
 * Supplies a new SettingsViewModel on each get from two stored providers. create forwards to the
 * constructor, and neither provider is asked until get runs.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.SettingsUseCase;

import javax.inject.Provider;

/**
 * Supplies SettingsViewModel. routerProvider holds the SettingsUseCase, which is passed before the
 * Application.
 */
public final class SettingsViewModelFactory implements Provider<SettingsViewModel> {
  private final Provider<SettingsUseCase> routerProvider;

  private final Provider<Application> applicationProvider;

  public SettingsViewModelFactory(Provider<SettingsUseCase> routerProvider,
      Provider<Application> applicationProvider) {
    this.routerProvider = routerProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsViewModelFactory create(Provider<SettingsUseCase> routerProvider,
      Provider<Application> applicationProvider) {
    return new SettingsViewModelFactory(routerProvider, applicationProvider);
  }

  @Override
  public SettingsViewModel get() {
    // The SettingsUseCase from routerProvider comes first, matching SettingsViewModel's parameter
    // order.
    return new SettingsViewModel(routerProvider.get(), applicationProvider.get());
  }
}
