/*
 * Supplies a new SelectUserViewModel on each get. The three providers are only stored by the
 * constructor and by create, which forwards its arguments in the same order. None of them is asked
 * before get.
 */
package app.viewmodel;

import app.order2.FenleviaStore;
import app.order2.CashRegisterConnector;
import app.order2.LoginManager;

import javax.inject.Provider;

/**
 * Supplies SelectUserViewModel. taskProvider feeds the FenleviaStore, schedulerProvider the
 * LoginManager and callbackProvider the CashRegisterConnector.
 */
public final class SelectUserViewModelFactory implements Provider<SelectUserViewModel> {
  private final Provider<FenleviaStore> taskProvider;

  private final Provider<LoginManager> schedulerProvider;

  private final Provider<CashRegisterConnector> callbackProvider;

  public SelectUserViewModelFactory(Provider<FenleviaStore> taskProvider,
      Provider<LoginManager> schedulerProvider,
      Provider<CashRegisterConnector> callbackProvider) {
    this.taskProvider = taskProvider;
    this.schedulerProvider = schedulerProvider;
    this.callbackProvider = callbackProvider;
  }

  public static SelectUserViewModelFactory create(Provider<FenleviaStore> taskProvider,
      Provider<LoginManager> schedulerProvider,
      Provider<CashRegisterConnector> callbackProvider) {
    return new SelectUserViewModelFactory(taskProvider, schedulerProvider, callbackProvider);
  }

  @Override
  public SelectUserViewModel get() {
    // The arguments follow the view model's constructor: the FenleviaStore first, then the
    // LoginManager, then the CashRegisterConnector. Each provider is called once per get.
    return new SelectUserViewModel(taskProvider.get(), schedulerProvider.get(), callbackProvider.get());
  }
}
