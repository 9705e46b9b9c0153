/*
 * Holds two sources. On each get() it reads both and builds a new CashRegisterViewModel, so every
 * caller receives its own instance.
 */
package app.viewmodel;

import app.order2.CashRegisterConnector;
import app.order2.LoginManager;

import javax.inject.Provider;

/**
 * Supplies CashRegisterViewModel. firstProvider feeds the CashRegisterConnector and secondProvider
 * the LoginManager, in the view model's argument order.
 */
public final class CashRegisterViewModelFactory implements Provider<CashRegisterViewModel> {
  private final Provider<CashRegisterConnector> firstProvider;

  private final Provider<LoginManager> secondProvider;

  public CashRegisterViewModelFactory(Provider<CashRegisterConnector> firstProvider,
      Provider<LoginManager> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static CashRegisterViewModelFactory create(Provider<CashRegisterConnector> firstProvider,
      Provider<LoginManager> secondProvider) {
    return new CashRegisterViewModelFactory(firstProvider, secondProvider);
  }

  @Override
  public CashRegisterViewModel get() {
    // The connector is read before the login manager. Both reads happen on every call, so nothing
    // fetched here is kept between calls. Keep this order matched to CashRegisterViewModel's
    // constructor.
    return new CashRegisterViewModel(firstProvider.get(), secondProvider.get());
  }
}
