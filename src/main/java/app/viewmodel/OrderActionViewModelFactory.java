package app.viewmodel;

import app.order2.ConfigUseCase;
import app.order2.OrderInteractor;
import app.order2.CurrentMenuUseCase;

import i6.a_2;

/**
 * Supplies OrderActionViewModel from OrderInteractor, CurrentMenuUseCase and ConfigUseCase, passed
 * in that order.
 */
public final class OrderActionViewModelFactory implements a_2<OrderActionViewModel> {
  private final a_2<OrderInteractor> contextProvider;

  private final a_2<CurrentMenuUseCase> sessionProvider;

  private final a_2<ConfigUseCase> storeProvider;

  public OrderActionViewModelFactory(a_2<OrderInteractor> contextProvider,
      a_2<CurrentMenuUseCase> sessionProvider, a_2<ConfigUseCase> storeProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static OrderActionViewModelFactory create(a_2<OrderInteractor> contextProvider,
      a_2<CurrentMenuUseCase> sessionProvider, a_2<ConfigUseCase> storeProvider) {
    return new OrderActionViewModelFactory(contextProvider, sessionProvider, storeProvider);
  }

  @Override
  public OrderActionViewModel get() {
    return new OrderActionViewModel(contextProvider.get(), sessionProvider.get(), storeProvider.get());
  }
}
