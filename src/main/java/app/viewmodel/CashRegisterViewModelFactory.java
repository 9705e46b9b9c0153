package app.viewmodel;

import app.order2.CashRegisterConnector;
import app.order2.LoginManager;

import i6.a_2;

/**
 * Supplies CashRegisterViewModel. firstProvider feeds the CashRegisterConnector and secondProvider
 * the LoginManager, in the view model's argument order.
 */
public final class CashRegisterViewModelFactory implements a_2<CashRegisterViewModel> {
  private final a_2<CashRegisterConnector> firstProvider;

  private final a_2<LoginManager> secondProvider;

  public CashRegisterViewModelFactory(a_2<CashRegisterConnector> firstProvider,
      a_2<LoginManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CashRegisterViewModelFactory create(a_2<CashRegisterConnector> firstProvider,
      a_2<LoginManager> secondProvider) {
    return new CashRegisterViewModelFactory(firstProvider, secondProvider);
  }

  @Override
  public CashRegisterViewModel get() {
    return new CashRegisterViewModel(firstProvider.get(), secondProvider.get());
  }
}
