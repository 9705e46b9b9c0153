/*
 * Each get() reads the LoginManager source at that moment and wraps the value in a new
 * AuthViewModel. The factory keeps no state beyond that source and caches nothing.
 */
package app.viewmodel;

import app.order2.LoginManager;

import javax.inject.Provider;

/**
 * Supplies AuthViewModel from a single LoginManager source.
 */
public final class AuthViewModelFactory implements Provider<AuthViewModel> {
  private final Provider<LoginManager> repositoryProvider;

  public AuthViewModelFactory(Provider<LoginManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AuthViewModelFactory create(Provider<LoginManager> repositoryProvider) {
    return new AuthViewModelFactory(repositoryProvider);
  }

  @Override
  public AuthViewModel get() {
    // The source is read on every call, so two calls give two distinct view models.
    return new AuthViewModel(repositoryProvider.get());
  }
}
