/*
 * Supplies a new OrderSyncViewModel on each get from three providers. The constructor and create
 * only store the providers, and none is asked until get runs. create is a static shortcut to the
 * constructor with the same argument order.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.OrderUseCase;
import app.order2.TableStatusManager;

import javax.inject.Provider;

/**
 * Takes the same three inputs as NotificationTableStatusInvalidViewModelFactory but builds OrderSyncViewModel.
 */
public final class OrderSyncViewModelFactory implements Provider<OrderSyncViewModel> {
  private final Provider<TableStatusManager> dataProvider;

  private final Provider<OrderUseCase> configProvider;

  private final Provider<Application> applicationProvider;

  public OrderSyncViewModelFactory(Provider<TableStatusManager> dataProvider,
      Provider<OrderUseCase> configProvider, Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
  }

  public static OrderSyncViewModelFactory create(Provider<TableStatusManager> dataProvider,
      Provider<OrderUseCase> configProvider, Provider<Application> applicationProvider) {
    return new OrderSyncViewModelFactory(dataProvider, configProvider, applicationProvider);
  }

  @Override
  public OrderSyncViewModel get() {
    // Each provider is asked once per call, in the view model's parameter order:
    // TableStatusManager from dataProvider, OrderUseCase from configProvider, then the
    // Application.
    return new OrderSyncViewModel(dataProvider.get(), configProvider.get(), applicationProvider.get());
  }
}
