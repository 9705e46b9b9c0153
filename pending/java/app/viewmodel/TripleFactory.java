package app.viewmodel;

import app.order2.ConfigUseCase;
import app.order2.OrderInteractor;
import app.order2.OrderItemManager2;

import i6.a_2;

/**
 * Supplies OrderActionViewModel from OrderInteractor, OrderItemManager2 and ConfigUseCase, passed
 * in that order.
 */
public final class TripleFactory implements a_2<OrderActionViewModel> {
  private final a_2<OrderInteractor> contextProvider;

  private final a_2<OrderItemManager2> sessionProvider;

  private final a_2<ConfigUseCase> storeProvider;

  public TripleFactory(a_2<OrderInteractor> contextProvider,
      a_2<OrderItemManager2> sessionProvider, a_2<ConfigUseCase> storeProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static TripleFactory create(a_2<OrderInteractor> contextProvider,
      a_2<OrderItemManager2> sessionProvider, a_2<ConfigUseCase> storeProvider) {
    return new TripleFactory(contextProvider, sessionProvider, storeProvider);
  }

  @Override
  public OrderActionViewModel get() {
    return new OrderActionViewModel(contextProvider.get(), sessionProvider.get(), storeProvider.get());
  }
}
