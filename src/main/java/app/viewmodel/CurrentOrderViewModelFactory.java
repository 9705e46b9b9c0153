/*
 * Each get() reads the OrderInteractor source afresh and passes it into a new
 * CurrentOrderViewModel. The factory holds only that source and caches nothing.
 */
package app.viewmodel;

import app.order2.OrderInteractor;

import javax.inject.Provider;

/**
 * Supplies CurrentOrderViewModel from a single OrderInteractor source.
 */
public final class CurrentOrderViewModelFactory implements Provider<CurrentOrderViewModel> {
  /**
   * Holds the OrderInteractor source, whatever its name suggests.
   */
  private final Provider<OrderInteractor> contextProvider;

  public CurrentOrderViewModelFactory(Provider<OrderInteractor> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CurrentOrderViewModelFactory create(Provider<OrderInteractor> contextProvider) {
    return new CurrentOrderViewModelFactory(contextProvider);
  }

  @Override
  public CurrentOrderViewModel get() {
    return new CurrentOrderViewModel(contextProvider.get());
  }
}
