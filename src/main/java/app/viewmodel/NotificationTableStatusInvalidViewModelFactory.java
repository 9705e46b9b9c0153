package app.viewmodel;

import android.app.Application;

import app.order2.OrderUseCase;
import app.order2.TableStatusManager;

import i6.a_2;

/**
 * Supplies NotificationTableStatusInvalidViewModel. OrderSyncViewModelFactory takes the same three
 * inputs but builds OrderSyncViewModel instead.
 */
public final class NotificationTableStatusInvalidViewModelFactory implements a_2<NotificationTableStatusInvalidViewModel> {
  private final a_2<TableStatusManager> dataProvider;

  private final a_2<OrderUseCase> configProvider;

  private final a_2<Application> applicationProvider;

  public NotificationTableStatusInvalidViewModelFactory(a_2<TableStatusManager> dataProvider,
      a_2<OrderUseCase> configProvider, a_2<Application> applicationProvider) {
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
  }

  public static NotificationTableStatusInvalidViewModelFactory create(a_2<TableStatusManager> dataProvider,
      a_2<OrderUseCase> configProvider, a_2<Application> applicationProvider) {
    return new NotificationTableStatusInvalidViewModelFactory(dataProvider, configProvider, applicationProvider);
  }

  @Override
  public NotificationTableStatusInvalidViewModel get() {
    return new NotificationTableStatusInvalidViewModel(dataProvider.get(), configProvider.get(), applicationProvider.get());
  }
}
