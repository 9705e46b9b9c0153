package app.viewmodel;

import app.order2.FenleviaStore;
import app.order2.CashRegisterConnector;
import app.order2.LoginManager;

import i6.a_2;

/**
 * Supplies SelectUserViewModel. taskProvider feeds the FenleviaStore, schedulerProvider the
 * LoginManager and callbackProvider the CashRegisterConnector.
 */
public final class SelectUserViewModelFactory implements a_2<SelectUserViewModel> {
  private final a_2<FenleviaStore> taskProvider;

  private final a_2<LoginManager> schedulerProvider;

  private final a_2<CashRegisterConnector> callbackProvider;

  public SelectUserViewModelFactory(a_2<FenleviaStore> taskProvider,
      a_2<LoginManager> schedulerProvider,
      a_2<CashRegisterConnector> callbackProvider) {
    this.taskProvider = taskProvider;
    this.schedulerProvider = schedulerProvider;
    this.callbackProvider = callbackProvider;
  }

  public static SelectUserViewModelFactory create(a_2<FenleviaStore> taskProvider,
      a_2<LoginManager> schedulerProvider,
      a_2<CashRegisterConnector> callbackProvider) {
    return new SelectUserViewModelFactory(taskProvider, schedulerProvider, callbackProvider);
  }

  @Override
  public SelectUserViewModel get() {
    return new SelectUserViewModel(taskProvider.get(), schedulerProvider.get(), callbackProvider.get());
  }
}
