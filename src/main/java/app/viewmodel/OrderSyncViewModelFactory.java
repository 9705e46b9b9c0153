package app.viewmodel;

import android.app.Application;

import app.order2.OrderUseCase;
import app.order2.TableStatusManager;

import i6.a_2;

/**
 * Takes the same three inputs as NotificationTableStatusInvalidViewModelFactory but builds OrderSyncViewModel.
 */
public final class OrderSyncViewModelFactory implements a_2<OrderSyncViewModel> {
  private final a_2<TableStatusManager> dataProvider;

  private final a_2<OrderUseCase> configProvider;

  private final a_2<Application> applicationProvider;

  public OrderSyncViewModelFactory(a_2<TableStatusManager> dataProvider,
      a_2<OrderUseCase> configProvider, a_2<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
  }

  public static OrderSyncViewModelFactory create(a_2<TableStatusManager> dataProvider,
      a_2<OrderUseCase> configProvider, a_2<Application> applicationProvider) {
    return new OrderSyncViewModelFactory(dataProvider, configProvider, applicationProvider);
  }

  @Override
  public OrderSyncViewModel get() {
    return new OrderSyncViewModel(dataProvider.get(), configProvider.get(), applicationProvider.get());
  }
}
