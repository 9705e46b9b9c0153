/*
 * Each get() reads the room manager, table facade and order use case sources, in that order, and
 * passes them to a new MoveOrderViewModel. No instance is kept between calls.
 */
package app.viewmodel;

import app.order2.OrderUseCase;
import app.order2.RoomManager;
import app.order2.TableFacade;

import javax.inject.Provider;

/**
 * Supplies MoveOrderViewModel. Here contextProvider holds OrderUseCase, not the OrderInteractor it
 * holds in CurrentOrderViewModelFactory.
 */
public final class MoveOrderViewModelFactory implements Provider<MoveOrderViewModel> {
  /**
   * Holds the RoomManager source, which is passed first.
   */
  private final Provider<RoomManager> loaderProvider;

  /**
   * Holds the TableFacade source, which is passed second.
   */
  private final Provider<TableFacade> registryProvider;

  private final Provider<OrderUseCase> contextProvider;

  public MoveOrderViewModelFactory(Provider<RoomManager> loaderProvider,
      Provider<TableFacade> registryProvider, Provider<OrderUseCase> contextProvider) {
    this.loaderProvider = loaderProvider;
    this.registryProvider = registryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Forwards to the constructor with the same argument order and adds no checks.
   */
  public static MoveOrderViewModelFactory create(Provider<RoomManager> loaderProvider,
      Provider<TableFacade> registryProvider, Provider<OrderUseCase> contextProvider) {
    return new MoveOrderViewModelFactory(loaderProvider, registryProvider, contextProvider);
  }

  @Override
  public MoveOrderViewModel get() {
    return new MoveOrderViewModel(loaderProvider.get(), registryProvider.get(), contextProvider.get());
  }
}
