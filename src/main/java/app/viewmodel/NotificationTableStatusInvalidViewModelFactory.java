/*
 * Stores three sources. On every get() it reads each one and passes them to a new
 * NotificationTableStatusInvalidViewModel, so nothing is cached between calls.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.OrderUseCase;
import app.order2.TableStatusManager;

import javax.inject.Provider;

/**
 * Supplies NotificationTableStatusInvalidViewModel. OrderSyncViewModelFactory takes the same three
 * inputs but builds OrderSyncViewModel instead.
 */
public final class NotificationTableStatusInvalidViewModelFactory implements Provider<NotificationTableStatusInvalidViewModel> {
  private final Provider<TableStatusManager> dataProvider;

  /**
   * Holds OrderUseCase, whatever its name suggests. No ConfigUseCase is involved here.
   */
  private final Provider<OrderUseCase> configProvider;

  private final Provider<Application> applicationProvider;

  public NotificationTableStatusInvalidViewModelFactory(Provider<TableStatusManager> dataProvider,
      Provider<OrderUseCase> configProvider, Provider<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
  }

  public static NotificationTableStatusInvalidViewModelFactory create(Provider<TableStatusManager> dataProvider,
      Provider<OrderUseCase> configProvider, Provider<Application> applicationProvider) {
    return new NotificationTableStatusInvalidViewModelFactory(dataProvider, configProvider, applicationProvider);
  }

  @Override
  public NotificationTableStatusInvalidViewModel get() {
    // The order is table status, order use case, then Application, matching the view model's
    // constructor. A null source fails here with a NullPointerException rather than at
    // construction.
    return new NotificationTableStatusInvalidViewModel(dataProvider.get(), configProvider.get(), applicationProvider.get());
  }
}
