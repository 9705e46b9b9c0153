/*
 * Holds three sources and builds a new OrderActionViewModel on each get() call, reading every
 * source at that moment.
 */
package app.viewmodel;

import app.order2.ConfigUseCase;
import app.order2.OrderInteractor;
import app.order2.CurrentMenuUseCase;

import javax.inject.Provider;

/**
 * Supplies OrderActionViewModel from OrderInteractor, CurrentMenuUseCase and ConfigUseCase, passed
 * in that order.
 */
public final class OrderActionViewModelFactory implements Provider<OrderActionViewModel> {
  /**
   * Holds the OrderInteractor source, which is passed first.
   */
  private final Provider<OrderInteractor> contextProvider;

  /**
   * Holds the CurrentMenuUseCase source, which is passed second.
   */
  private final Provider<CurrentMenuUseCase> sessionProvider;

  /**
   * Holds the ConfigUseCase source, which is passed last.
   */
  private final Provider<ConfigUseCase> storeProvider;

  /**
   * Stores the sources without reading or checking them, so a null one shows up only in get().
   */
  public OrderActionViewModelFactory(Provider<OrderInteractor> contextProvider,
      Provider<CurrentMenuUseCase> sessionProvider, Provider<ConfigUseCase> storeProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static OrderActionViewModelFactory create(Provider<OrderInteractor> contextProvider,
      Provider<CurrentMenuUseCase> sessionProvider, Provider<ConfigUseCase> storeProvider) {
    return new OrderActionViewModelFactory(contextProvider, sessionProvider, storeProvider);
  }

  @Override
  public OrderActionViewModel get() {
    return new OrderActionViewModel(contextProvider.get(), sessionProvider.get(), storeProvider.get());
  }
}
