/*
 * Supplies a new PaymentViewModel on each get from six providers. The constructor keeps them
 * without calling any, so a dependency is first needed only when a view model is built. create
 * takes the same arguments in the same order and just forwards them to the constructor.
 */
package app.viewmodel;

import android.app.Application;

import app.order2.ConfigUseCase;
import app.order2.LoginManager;
import app.order2.OrderInteractor;
import app.order2.SettingsUseCase;

import app.util.PaymentDeviceManager;

import javax.inject.Provider;

/**
 * Builds only PaymentViewModel. Application comes first here but last in OrderCompileViewModelFactory, so
 * each list must follow its own view model's constructor.
 */
public final class PaymentViewModelFactory implements Provider<PaymentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OrderInteractor> storeProvider;

  private final Provider<ConfigUseCase> authProvider;

  private final Provider<SettingsUseCase> networkProvider;

  private final Provider<PaymentDeviceManager> clockProvider;

  private final Provider<LoginManager> repositoryProvider;

  public PaymentViewModelFactory(Provider<Application> applicationProvider,
      Provider<OrderInteractor> storeProvider, Provider<ConfigUseCase> authProvider,
      Provider<SettingsUseCase> networkProvider, Provider<PaymentDeviceManager> clockProvider,
      Provider<LoginManager> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.storeProvider = storeProvider;
    this.authProvider = authProvider;
    this.networkProvider = networkProvider;
    this.clockProvider = clockProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PaymentViewModelFactory create(Provider<Application> applicationProvider,
      Provider<OrderInteractor> storeProvider, Provider<ConfigUseCase> authProvider,
      Provider<SettingsUseCase> networkProvider, Provider<PaymentDeviceManager> clockProvider,
      Provider<LoginManager> repositoryProvider) {
    return new PaymentViewModelFactory(applicationProvider, storeProvider, authProvider, networkProvider, clockProvider, repositoryProvider);
  }

  @Override
  public PaymentViewModel get() {
    // The providers are asked once per call, in PaymentViewModel's parameter order: Application,
    // then OrderInteractor from storeProvider, ConfigUseCase from authProvider, SettingsUseCase
    // from networkProvider, PaymentDeviceManager from clockProvider and LoginManager from
    // repositoryProvider.
    return new PaymentViewModel(applicationProvider.get(), storeProvider.get(), authProvider.get(), networkProvider.get(), clockProvider.get(), repositoryProvider.get());
  }
}
