package app.viewmodel;

import app.order2.OrderUseCase;
import app.order2.RoomManager;
import app.order2.TableFacade;

import i6.a_2;

/**
 * Supplies MoveOrderViewModel. Here contextProvider holds OrderUseCase, not the OrderInteractor it
 * holds in CurrentOrderViewModelFactory.
 */
public final class MoveOrderViewModelFactory implements a_2<MoveOrderViewModel> {
  private final a_2<RoomManager> loaderProvider;

  private final a_2<TableFacade> registryProvider;

  private final a_2<OrderUseCase> contextProvider;

  public MoveOrderViewModelFactory(a_2<RoomManager> loaderProvider,
      a_2<TableFacade> registryProvider, a_2<OrderUseCase> contextProvider) {
    this.loaderProvider = loaderProvider;
    this.registryProvider = registryProvider;
    this.contextProvider = contextProvider;
  }

  public static MoveOrderViewModelFactory create(a_2<RoomManager> loaderProvider,
      a_2<TableFacade> registryProvider, a_2<OrderUseCase> contextProvider) {
    return new MoveOrderViewModelFactory(loaderProvider, registryProvider, contextProvider);
  }

  @Override
  public MoveOrderViewModel get() {
    return new MoveOrderViewModel(loaderProvider.get(), registryProvider.get(), contextProvider.get());
  }
}
