package app.viewmodel;

import app.order2.LoginManager;

import i6.a_2;

/**
 * Supplies AuthViewModel from a single LoginManager source.
 */
public final class AuthViewModelFactory implements a_2<AuthViewModel> {
  private final a_2<LoginManager> repositoryProvider;

  public AuthViewModelFactory(a_2<LoginManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AuthViewModelFactory create(a_2<LoginManager> repositoryProvider) {
    return new AuthViewModelFactory(repositoryProvider);
  }

  @Override
  public AuthViewModel get() {
    return new AuthViewModel(repositoryProvider.get());
  }
}
