package app.viewmodel;

import app.order2.OrderInteractor;

import i6.a_2;

/**
 * Supplies CurrentOrderViewModel from a single OrderInteractor source.
 */
public final class CurrentOrderViewModelFactory implements a_2<CurrentOrderViewModel> {
  private final a_2<OrderInteractor> contextProvider;

  public CurrentOrderViewModelFactory(a_2<OrderInteractor> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CurrentOrderViewModelFactory create(a_2<OrderInteractor> contextProvider) {
    return new CurrentOrderViewModelFactory(contextProvider);
  }

  @Override
  public CurrentOrderViewModel get() {
    return new CurrentOrderViewModel(contextProvider.get());
  }
}
