package app.viewmodel;

import android.app.Application;

import app.order2.ConfigUseCase;
import app.order2.LoginManager;
import app.order2.OrderInteractor;
import app.order2.SettingsUseCase;

import app.util.PaymentDeviceManager;

import i6.a_2;

/**
 * Builds only PaymentViewModel. Application comes first here but last in OrderCompileViewModelFactory, so
 * each list must follow its own view model's constructor.
 */
public final class PaymentViewModelFactory implements a_2<PaymentViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<OrderInteractor> storeProvider;

  private final a_2<ConfigUseCase> authProvider;

  private final a_2<SettingsUseCase> networkProvider;

  private final a_2<PaymentDeviceManager> clockProvider;

  private final a_2<LoginManager> repositoryProvider;

  public PaymentViewModelFactory(a_2<Application> applicationProvider,
      a_2<OrderInteractor> storeProvider, a_2<ConfigUseCase> authProvider,
      a_2<SettingsUseCase> networkProvider, a_2<PaymentDeviceManager> clockProvider,
      a_2<LoginManager> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
    this.authProvider = authProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentViewModelFactory create(a_2<Application> applicationProvider,
      a_2<OrderInteractor> storeProvider, a_2<ConfigUseCase> authProvider,
      a_2<SettingsUseCase> networkProvider, a_2<PaymentDeviceManager> clockProvider,
      a_2<LoginManager> repositoryProvider) {
    return new PaymentViewModelFactory(applicationProvider, storeProvider, authProvider, networkProvider, clockProvider, repositoryProvider);
  }

  @Override
  public PaymentViewModel get() {
    return new PaymentViewModel(applicationProvider.get(), storeProvider.get(), authProvider.get(), networkProvider.get(), clockProvider.get(), repositoryProvider.get());
  }
}
