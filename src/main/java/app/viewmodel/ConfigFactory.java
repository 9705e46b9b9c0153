package app.viewmodel;

import app.order2.OrderInteractor;

import i6.a_2;

/**
 * Supplies CurrentOrderViewModel from a single OrderInteractor source.
 */
public final class ConfigFactory implements a_2<CurrentOrderViewModel> {
  private final a_2<OrderInteractor> contextProvider;

  public ConfigFactory(a_2<OrderInteractor> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ConfigFactory create(a_2<OrderInteractor> contextProvider) {
    return new ConfigFactory(contextProvider);
  }

  @Override
  public CurrentOrderViewModel get() {
    return new CurrentOrderViewModel(contextProvider.get());
  }
}
