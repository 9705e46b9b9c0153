package app.viewmodel;

import android.app.Application;

import app.order2.MessageUseCase;

import i6.a_2;

/**
 * Supplies MessagesViewModel from a MessageUseCase and the Application, in that order.
 */
public final class MessagesViewModelFactory implements a_2<MessagesViewModel> {
  private final a_2<MessageUseCase> preferencesProvider;

  private final a_2<Application> applicationProvider;

  public MessagesViewModelFactory(a_2<MessageUseCase> preferencesProvider,
      a_2<Application> applicationProvider) {
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MessagesViewModelFactory create(a_2<MessageUseCase> preferencesProvider,
      a_2<Application> applicationProvider) {
    return new MessagesViewModelFactory(preferencesProvider, applicationProvider);
  }

  @Override
  public MessagesViewModel get() {
    return new MessagesViewModel(preferencesProvider.get(), applicationProvider.get());
  }
}
