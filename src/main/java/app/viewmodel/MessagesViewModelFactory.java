/*
 * Each get() reads the MessageUseCase and Application sources and builds a new MessagesViewModel.
 * Nothing is cached between calls.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.MessageUseCase;

import javax.inject.Provider;

/**
 * Supplies MessagesViewModel from a MessageUseCase and the Application, in that order.
 */
public final class MessagesViewModelFactory implements Provider<MessagesViewModel> {
  /**
   * Holds the MessageUseCase source, whatever its name suggests.
   */
  private final Provider<MessageUseCase> preferencesProvider;

  private final Provider<Application> applicationProvider;

  public MessagesViewModelFactory(Provider<MessageUseCase> preferencesProvider,
      Provider<Application> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MessagesViewModelFactory create(Provider<MessageUseCase> preferencesProvider,
      Provider<Application> applicationProvider) {
    return new MessagesViewModelFactory(preferencesProvider, applicationProvider);
  }

  @Override
  public MessagesViewModel get() {
    // The use case goes first and the Application second, matching MessagesViewModel's parameter
    // order.
    return new MessagesViewModel(preferencesProvider.get(), applicationProvider.get());
  }
}
